/*
 * Turns the adapter and the handle's Y position into a main and a secondary label.
 */
package com.zensatro.chinatv.iptv.widget.fastscroller;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

public interface ITimeLineFloatLabelCreator {

    Pair<String,String> createFloatLabel(RecyclerView.Adapter<?> adapter, float viewY);
}
