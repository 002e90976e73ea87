/*
 * Binds the fragment's edit bar and its two buttons from a root view, and routes both button
 * clicks to the fragment's onClick through debounced listeners. unbind undoes all of this once.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;

public class VodHistoryListFragment_ViewBinding implements Unbinder {
  private VodHistoryListFragment bindingTarget;

  private View selectAllView;

  private View deleteView;

  @UiThread
  public VodHistoryListFragment_ViewBinding(VodHistoryListFragment target, View source) {
    this.bindingTarget = target;
    // Each lookup is required, so a layout without the id fails here with the quoted field name in
    // the error message.
    target.llEdit = Utils.findRequiredViewAsType(source  , R.id.ll_edit  , "field 'llEdit'"  , LinearLayout.class);
    View view = Utils.findRequiredView(source  , R.id.btn_select_all  , "field 'btnSelectAll' and method 'onClick'");
    target.btnSelectAll = Utils.castView(view  , R.id.btn_select_all  , "field 'btnSelectAll'"  , Button.class);
    this.selectAllView = view;
    // Both buttons share target.onClick, which tells them apart by view id. The debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source  , R.id.btn_delete  , "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view  , R.id.btn_delete  , "field 'btnDelete'"  , Button.class);
    this.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VodHistoryListFragment target = this.bindingTarget;
    // A second unbind throws. Detaching the listeners stops the views from calling into the
    // fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bindingTarget = null;
    target.llEdit = null;
    target.btnSelectAll = null;
    target.btnDelete = null;
    this.selectAllView.setOnClickListener(null);
    this.selectAllView = null;
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
  }
}
