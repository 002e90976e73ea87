/*
 * Butter Knife view binding for SearchListFragment: the constructor looks up each annotated view
 * by id in source and assigns it to the matching field, and unbind clears those fields again.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

public class SearchListFragment_ViewBinding implements Unbinder {
    private SearchListFragment target;

    @UiThread
    public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is not found or the view
        // is of a different type, and the quoted field name is used in that message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SafeRecyclerView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refreshFooter, "field 'refreshFooter'", CircleFooter.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.e_iv_image, "field 'ivImage'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Nulling target before the fields are cleared makes a second unbind throw instead of
        // running twice. Clearing the fields drops the fragment's references to the views of its
        // former layout.
        SearchListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvList = null;
        target.llLoading = null;
        target.refreshFooter = null;
        target.srlRefresh = null;
        target.ivImage = null;
        target.tvHint = null;
        target.llNoData = null;
    }
}
