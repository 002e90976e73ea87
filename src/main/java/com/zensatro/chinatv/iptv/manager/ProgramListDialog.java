/*
 * Shows a bottom-sheet programme guide for one channel over five days, with tabs to switch days,
 * and turns a tap on an airing or finished programme into a live or catch-up request.
 * showProgramList builds the dialog, and its bind callback runs bindViews. bindViews builds the
 * day tabs, and setupRecycler then resolves selectedDate and starts the first fetch. fetchRunnable
 * loads the guide off the main thread and posts it to handler, which parses it, installs a fresh
 * adapter and scrolls. The tab listener, the worker and the handler share selectedDate,
 * selectedWeek and selectedPosition, and a reply is used only if its date still equals
 * selectedDate.
 */
package com.zensatro.chinatv.iptv.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.pagedata.DateInfo;
import com.zensatro.chinatv.iptv.model.pagedata.Program;
import com.zensatro.chinatv.iptv.ui.adapter.ProgramListAdapter;
import com.zensatro.chinatv.iptv.ui.fragment.LiveFragment;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.util.EpgManager;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialog;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialogViewHolder;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgramListDialog extends CommonDialog {
    private Context context;
    private CommonDialog dialog;
    /**
     * Index of the programme marked as playing in the shown day's list, or -1 after the user goes
     * back to live; a value of 0 or less makes the handler scroll by the current time instead.
     */
    private int selectedPosition = 0;
    /**
     * Day in yyyyMMdd form, as taken from DateInfo.getUseDate and passed to the guide fetch; it
     * also tells current replies apart from stale ones.
     */
    private String selectedDate;
    /**
     * Weekday label exactly as shown on the tabs, matched by string equality to choose the initial
     * tab and day.
     */
    private String selectedWeek;
    private String channelId;
    private RecyclerView programRecyclerView;
    private ProgramListAdapter programAdapter;
    private List<DateInfo> dayList = new ArrayList<>();
    private List<Program> programList = new ArrayList<>();

    private ProgramSelectListener programListener;

    public interface ProgramSelectListener {
        void onPlaybackRequested(long startTime, long endTime); // 点击回看节目回调
        void onLiveRequested(); // 点击直播回调
    }

    /**
     * week should be one of the tab labels, or null, for a day to be preselected; position is the
     * programme index to mark and scroll to. mContext is cast to FragmentActivity, so any other
     * Context throws ClassCastException.
     */
    public void showProgramList(Context mContext, int height, String name, String id,String week, int position, ProgramSelectListener listener) {
        this.context = mContext;
        // No week yet (the first channel started without a tap in the list) means today.
        this.selectedWeek = week != null ? week : mContext.getString(R.string.today);
        this.selectedPosition = position;
        this.channelId = id;
        this.programListener = listener;

        // programRecyclerView and the tabs are set up only inside the bind callback, which also
        // starts the first fetch through setupDateTabs and setupRecycler.
        dialog = new CommonDialog.Builder((FragmentActivity) mContext)
                .setTag("ProgramListDialog")
                .setLayoutResId(R.layout.dialog_program_list)
                .setShowGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setDimAmount(0.4f)
                .setAnim(R.style.CommonDialogDefaultAnimStyle)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setDialogHeight(height)
                .setOnViewHolderBindListener(holder -> {
                    bindViews(name, holder);
                })
                .addOnClick(R.id.iv_close)
                .setOnClickListener((view, dialog) -> {
                    onCloseClicked(view, dialog);
                })
                .create();

        dialog.show();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String value = msg.getData().getString("value");
            // Each tab change starts a new thread, so replies can arrive out of order. For
            // example, tap day A and then day B: if A's reply comes last, its date is A while
            // selectedDate is B, and the reply is dropped.
            if (!TextUtils.equals(msg.getData().getString("date"), selectedDate)) return;
            Log.i("playEpg", "请求结果为-->" + value);
            // Expected shape is data -> channelId -> programs. If value is null or any level is
            // missing, the exception is caught and programList is emptied.
            try {
                JSONObject programData = new JSONObject(value);
                JSONObject json = programData.getJSONObject("data");
                JSONObject detailInfo = json.getJSONObject(channelId);
                JSONArray programs = detailInfo.getJSONArray("programs");
                programList = new Gson().fromJson(programs.toString(), new TypeToken<List<Program>>(){}.getType());

            }catch (Exception e){
                programList = new ArrayList<>();
            }

            // A new adapter is built for every accepted reply, so the marked index, the marked day
            // and the click handler match the day being shown.
            programAdapter = new ProgramListAdapter();
            programRecyclerView.setAdapter(programAdapter);

            programAdapter.setCurrentPlayIndex(selectedPosition);
            programAdapter.setCurrentPlayDate(selectedWeek);
            programAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clock is taken in whole seconds, so programme start and end times are
                    // treated as epoch seconds. With now = 1000, a programme from 900 to 1100 goes
                    // live, one from 700 to 900 goes to catch-up, and one from 1100 to 1200
                    // matches neither branch, so the tap is ignored.
                    long nowTime = System.currentTimeMillis() / 1000;
                    Program program = programList.get(position);
                    if (nowTime >= program.getStartTime() && nowTime <= program.getEndTime()) {
                        // 点击直播回调
                        if (programListener != null) programListener.onLiveRequested();
                        // -1 clears the playback mark and the list stays open; LiveFragment's
                        // static setters still receive the day label and the tapped position.
                        selectedPosition = -1;
                        programAdapter.setCurrentPlayIndex(-1);
                        programAdapter.setCurrentPlayDate(selectedWeek);
                        LiveFragment.setCurrentPlayDate(selectedWeek);
                        LiveFragment.setCurrentPlayProgram(position);

                    } else if (nowTime > program.getEndTime()) {
                        // 跳转回看
                        if (programListener != null) programListener.onPlaybackRequested(program.getStartTime(), program.getEndTime());
                        // The catch-up position is kept so that a later reply can mark it and
                        // scroll to it.
                        selectedPosition = position;
                        programAdapter.setCurrentPlayIndex(position);
                        programAdapter.setCurrentPlayDate(selectedWeek);
                        LiveFragment.setCurrentPlayDate(selectedWeek);
                        LiveFragment.setCurrentPlayProgram(position);

                        //关闭节目单
                        dialog.dismiss();
                    }
                }
            });
            // The field list is handed over, so programList.get(position) in the click handler
            // indexes the same items the adapter shows.
            programAdapter.setList(programList);


            if (programList.size() > 0) {
                //优先滚动到已选中的节目
                if (selectedPosition > 0) {
                    if (selectedPosition > 2) {
                        programRecyclerView.scrollToPosition(selectedPosition - 2);
                    } else {
                        programRecyclerView.scrollToPosition(selectedPosition);
                    }
                } else {
                    //如果是今天，滚动到当前时间
                    if (selectedDate.equals(DateUtils3.getCurrentDate())) {
                        for (int i = 0; i < programList.size(); i++) {
                            Program bean = programList.get(i);
                            long nowTime = System.currentTimeMillis() / 1000;
                            if (nowTime >= bean.getStartTime() && nowTime <= bean.getEndTime()) {
                                if (i > 2) programRecyclerView.scrollToPosition(i - 2);
                            }
                        }

                    } else {
                        //非今天重置回到顶部
                        programRecyclerView.scrollToPosition(0);
                    }
                }

            }
        }
    };

    /**
     * Runs on a worker thread and reads selectedDate when it starts. The response goes to handler
     * under the key "value", with the requested date under the key "date".
     */
    Runnable fetchRunnable = new Runnable() {
        @Override
        public void run() {
            // selectedDate is copied once, so the request and the "date" tag agree even if a tab
            // change rewrites the field during the fetch.
            String date = selectedDate;
            String datas = EpgManager.getInstance().fetchEpgJson(context, channelId, date);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", datas);
            bundle.putString("date", date);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    };

    private void bindViews(String name, CommonDialogViewHolder holder) {
        programRecyclerView = holder.findView(R.id.rv_program);

        TextView tvName = holder.findView(R.id.tv_name);
        tvName.setText(name);

        TabLayout mTbLayout = holder.findView(R.id.tb_layout);
        setupDateTabs(mTbLayout);
    }

    private void onCloseClicked(View view, CommonDialog dialog) {
        this.dialog.dismiss();
    }

    private void setupDateTabs(TabLayout mTbLayout) {
        // Builds five consecutive days ending today: start four days back and step forward one day
        // after each tab. Tab i and dayList entry i describe the same day, which the tab listener
        // relies on.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -4);

        for (int i = 0; i < 5; i++) {
            long timeInMillis = calendar.getTimeInMillis();
            String weekStr = DateUtils3.formatRelativeWeekday(timeInMillis);
            String showDateStr = DateUtils3.format2(timeInMillis, "MM-dd");
            String useDateStr = DateUtils3.format2(timeInMillis, "yyyyMMdd");

            dayList.add(new DateInfo(weekStr, showDateStr, useDateStr));

            mTbLayout.addTab(mTbLayout.newTab().setText(weekStr));

            calendar.add(Calendar.DAY_OF_MONTH, 1);

            // This selection happens before the listener below is attached, so it starts no fetch;
            // setupRecycler starts the single fetch for the initial day. If no label matches, no
            // tab is selected here.
            if (!TextUtils.isEmpty(selectedWeek) && selectedWeek.equals(weekStr)) {
                mTbLayout.selectTab(mTbLayout.getTabAt(i));
            }
        }
        // Must run after dayList is filled, because setupRecycler looks selectedWeek up in it.
        setupRecycler();
        mTbLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("TAG", "tab:" + tab.getPosition());
                // Both fields change before the thread starts, so fetchRunnable requests the new
                // day and the handler accepts only that day's reply.
                selectedWeek = dayList.get(tab.getPosition()).getWeek();
                selectedDate = dayList.get(tab.getPosition()).getUseDate();
                new Thread(fetchRunnable).start();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupRecycler() {
        programRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        int decorationSize = ScreenUtils.dipToPx(14.3f);
        programRecyclerView.addItemDecoration(new SimpleListItemSpacDecoration(decorationSize));

        // The "today" label maps straight to the current date. Any other label is searched for in
        // dayList, and today is used when it is not among the five tabs.
        if (selectedWeek != null && selectedWeek.equals(context.getString(R.string.today))) {
            selectedDate = DateUtils3.getCurrentDate();
        } else {
            int index = -1;
            for (int i = 0; i < dayList.size(); i++) {
                if (dayList.get(i).getWeek().equals(selectedWeek)) {
                    index = i;
                    break;
                }
            }
            // 未匹配到日期时使用今天
            selectedDate = index >= 0 ? dayList.get(index).getUseDate() : DateUtils3.getCurrentDate();
        }

        new Thread(fetchRunnable).start();
    }

    public void setOnProgramClickListener(ProgramSelectListener programListener) {
        this.programListener = programListener;
    }
}
