/*
 * Connects a SearchHistoryFragment to its inflated layout: each view is looked up by ID in the
 * source view, cast to its field type and stored in the fragment. The clear-history button and
 * both refresh controls get debouncing listeners that all call the fragment's single onClick,
 * which tells them apart by view ID. unbind nulls every bound field and removes the three
 * listeners, and it throws if called a second time.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.FlowLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeat call.
     */
    private SearchHistoryFragment target;
    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewClearHistoryBtn;
    private View viewIvRefresh;
    private View viewTvRefresh;

    @UiThread
    public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
        this.target = target;
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        // findRequiredView throws if the layout lacks this ID, and the description string is used
        // in that error.
        View view = Utils.findRequiredView(source, R.id.clear_history_btn, "field 'clearHistoryBtn' and method 'onClick'");
        target.clearHistoryBtn = Utils.castView(view, R.id.clear_history_btn, "field 'clearHistoryBtn'", ImageView.class);
        this.viewClearHistoryBtn = view;
        // Debounced, so a rapid repeat tap that arrives before the main thread re-enables clicks
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'searchHistoryView'", FlowLayout.class);
        target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'searchHistoryLayout'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
        target.tvRefresh = Utils.castView(view2, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        this.viewTvRefresh = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_refresh and iv_refresh share one branch in onClick, so either control advances the
        // hot-search page.
        View view3 = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
        target.ivRefresh = Utils.castView(view3, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        this.viewIvRefresh = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.rlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'rlHotSearch'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryFragment target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvHistory = null;
        target.clearHistoryBtn = null;
        target.searchHistoryView = null;
        target.searchHistoryLayout = null;
        target.tvRefresh = null;
        target.ivRefresh = null;
        target.rvHotSearch = null;
        target.rlHotSearch = null;
        // Removing the listeners drops the views' references back to the fragment.
        this.viewClearHistoryBtn.setOnClickListener(null);
        this.viewClearHistoryBtn = null;
        this.viewTvRefresh.setOnClickListener(null);
        this.viewTvRefresh = null;
        this.viewIvRefresh.setOnClickListener(null);
        this.viewIvRefresh = null;
    }
}
