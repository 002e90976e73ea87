/*
 * Builds a vertical list of three DecoderTypeData entries and stores the tapped entry's type as an
 * int through toInt. initData calls setList on the adapter that initViews created, so initViews
 * has to run first or that call hits null.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.telneria.playersdk.api.DecoderType;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.DecoderTypeData;
import com.zensatro.chinatv.iptv.ui.adapter.DecoderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Decoder setting: the three decoder types; a tap saves the type (UserSettings.setDecode), which
 * the players read when they start.
 */
public class DecoderActivity extends BaseNewActivity {

    private DecoderAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_decoder;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.txt_title)).setText("解码方式");
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DecoderAdapter();
        rvList.setAdapter(adapter);
        // After saving, notifyDataSetChanged rebinds every row so the list can redraw against the
        // new stored value.
        adapter.setOnItemClickListener((a, view, position) -> {
            // The item is used without a null check, so position must fall inside the list.
            DecoderTypeData item = adapter.getItem(position);
            {
                UserSettings.getInstance().setDecode(item.getType().toInt());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        List<DecoderTypeData> list = new ArrayList<>();
        // The order of these calls sets the row order: position 0 is intelligent, 1 is hardware
        // and 2 is software.
        list.add(new DecoderTypeData(DecoderType.INTELLIGENT_DECODER, "智能解码"));
        list.add(new DecoderTypeData(DecoderType.HARDWARE, "硬件解码"));
        list.add(new DecoderTypeData(DecoderType.SOFTWARE, "软件解码"));
        adapter.setList(list);
    }
}
