/*
 * Connects SearchVodListFragment's view fields to the views of its inflated layout and later
 * clears them. The constructor fills seven fields from the root view by id, and unbind nulls the
 * same seven fields, so each instance serves one inflated view and unbind may succeed only once.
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

public class SearchVodListFragment_ViewBinding implements Unbinder {
  private SearchVodListFragment target;

  @UiThread
  public SearchVodListFragment_ViewBinding(SearchVodListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field; the image view is found by the e_iv_image id, which differs
    // from its field name.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SafeRecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refreshFooter, "field 'refreshFooter'", CircleFooter.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.e_iv_image, "field 'ivImage'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVodListFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
