/*
 * Shows a full-width cast-device picker anchored to the bottom of the screen. showDialog builds
 * and shows a separate CommonDialog, kept in the dialog field. Its view-holder callback binds the
 * views and calls setupList, which schedules refreshDevices once, 3000 ms later. refreshDevices
 * reads DeviceManager's device list, removes duplicates, and then either fills the adapter and
 * cancels pending HandlerUtils tasks or shows the empty-state layout. Tapping a row selects that
 * device in DeviceManager, notifies the CastDeviceSelectListener and dismisses; the close button
 * dismisses and cancels the pending refresh.
 */
package com.zensatro.chinatv.iptv.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.ui.activity.WebActivity;
import com.zensatro.chinatv.iptv.ui.adapter.CastDeviceListAdapter;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialog;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialogViewHolder;
import com.telneria.playersdk.utils.HandlerUtils;
import com.yanbo.lib_screen.entity.RemoteQueue;
import com.yanbo.lib_screen.manager.DeviceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CastDevicesDialog extends CommonDialog {
    private Context context;
    private CommonDialog dialog;
    private RecyclerView deviceList;
    private LinearLayout noDataLayout;
    private TextView tipsView;
    private CastDeviceListAdapter deviceAdapter;
    private CastDeviceSelectListener itemClickListener;
    private List<RemoteQueue> devices = new ArrayList<>();
    /**
     * One shared instance is posted in setupList, so HandlerUtils.cancel(refreshTask) can match
     * and remove that same Runnable on close or once devices are found.
     */
    private Runnable refreshTask = () -> refreshDevices();

    /**
     * mContext must be a FragmentActivity, or the cast below throws ClassCastException. height
     * sets the dialog height, and the width is always the full screen width.
     */
    public void showDialog(Context mContext, int height, CastDeviceSelectListener onItemClickListener) {
        this.context = mContext;
        this.itemClickListener = onItemClickListener;
        dialog = new Builder((FragmentActivity) mContext)
                .setTag("CastDevicesDialog")
                .setLayoutResId(R.layout.dialog_cast_devices)
                .setShowGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setCancelableOutside(false)
                .setDimAmount(0.4f)
                .setAnim(R.style.CommonDialogDefaultAnimStyle)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setDialogHeight(height)
                .setOnViewHolderBindListener(holder -> {
                    // The layout views exist only once the holder is bound, so setupList, which
                    // needs deviceList, runs from here rather than directly from showDialog.
                    bindViews(holder);
                })
                .addOnClick(R.id.iv_close, R.id.fl_tv_download)
                .setOnClickListener((view, dialog1) -> handleButtonClick(mContext, view, dialog1))
                .create();
        dialog.show();
    }

    private void bindViews(CommonDialogViewHolder holder) {
        deviceList = (RecyclerView) holder.findView(R.id.rv_device_list);
        noDataLayout = (LinearLayout) holder.findView(R.id.ll_no_cast_device);
        tipsView = (TextView) holder.findView(R.id.tv_cast_devices);
        TextView tvTvDownloadText = (TextView) holder.findView(R.id.tv_tv_download_text);
        // The download label is replaced only when ChannelUtils.isPromote() is true; the null
        // check lets binding continue if the layout has no such view.
        if (tvTvDownloadText != null && ChannelUtils.isPromote()) {
            tvTvDownloadText.setText("电视端打开DemoPlay，大屏观看 看剧更爽");
        }
        setupList();
    }

    /**
     * Only the two ids registered with addOnClick reach this switch; any other id falls through
     * and does nothing.
     */
    private void handleButtonClick(Context mContext, View view, CommonDialog dialog1) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_close:
                // Both the general cancel and the specific cancel run after dismiss, so a refresh
                // still waiting on its delay cannot touch the closed dialog's views.
                dialog.dismiss();
                HandlerUtils.cancelAll();
                HandlerUtils.cancel(refreshTask);
                break;
            case R.id.fl_tv_download:
                // Opens the download page in WebActivity and leaves the dialog open.
                WebActivity.start(mContext, "https://www.tvapp.example", "星河影视");
                break;
        }
    }

    /**
     * deviceList must already be bound by bindViews, or the first line throws
     * NullPointerException.
     */
    public void setupList() {
        deviceList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new CastDeviceListAdapter();
        deviceList.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RemoteQueue rq = (RemoteQueue) adapter.getItem(position);
                // The device is selected in DeviceManager before the listener is called, so the
                // listener already sees it as the chosen device.
                DeviceManager.getInstance().selectDevice(rq);
                if (itemClickListener != null) {
                    itemClickListener.onDeviceSelected(rq);
                }
                dialog.dismiss();
            }
        });
        // This is the only post: refreshDevices does not schedule itself again, so the list is
        // filled from a single snapshot taken 3 s after setup.
        HandlerUtils.postDelayed(refreshTask, 3000);
    }

    private void refreshDevices() {
        if (!devices.isEmpty()) {
            devices.clear();
        }
        // removeDuplicates returns either a new empty list or the same list object DeviceManager
        // returned, rewritten in place, so devices is never null after this line.
        devices = removeDuplicates(DeviceManager.getInstance().getDeviceList());
        if (devices != null && devices.size() > 0) {
            ViewVisibilityUtils.hide(noDataLayout);
            ViewVisibilityUtils.show(deviceList);
            deviceAdapter.setList(devices);
            // Pending tasks are cancelled once at least one device is shown.
            HandlerUtils.cancelAll();
            HandlerUtils.cancel(refreshTask);
        } else {
            ViewVisibilityUtils.show(noDataLayout);
            tipsView.setText("未找到可投屏的设备");
            ViewVisibilityUtils.hide(deviceList);
        }
    }

    /**
     * 将List中重复的数据剔除
     *
     * @param originalList 原始数据
     */
    private List<RemoteQueue> removeDuplicates(List<RemoteQueue> originalList) {
        // A null or empty input yields a new empty list, so the caller never receives null.
        if (originalList == null || originalList.size()==0 ) {
            return new ArrayList<>();
        }

        // 创建一个 Set 来存储不重复的数据
        Set<RemoteQueue> uniqueSet = new HashSet<>(originalList);
        // 清除原始 List 的数据，然后将 Set 数据添加回 List
        originalList.clear();
        // The caller's list is cleared and refilled, so the de-duplicated result replaces its old
        // contents.
        originalList.addAll(uniqueSet);

        return originalList;
    }

    /**
     * 定义投屏设备选择回调监听
     */
    public interface CastDeviceSelectListener {
        /**
         * Called with the tapped device after DeviceManager.selectDevice and before the dialog is
         * dismissed.
         */
        void onDeviceSelected(RemoteQueue item);
    }

}
