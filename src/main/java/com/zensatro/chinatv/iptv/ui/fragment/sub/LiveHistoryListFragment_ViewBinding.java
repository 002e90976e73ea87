/*
 * Binds the fragment's two buttons and edit bar from the source view and routes both button clicks
 * to the fragment's onClick. The button views are kept so unbind can detach their listeners.
 * unbind clears the fragment fields and may run only once.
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

public class LiveHistoryListFragment_ViewBinding implements Unbinder {
  private LiveHistoryListFragment target;

  private View view;

  private View view2;

  @UiThread
  public LiveHistoryListFragment_ViewBinding(final LiveHistoryListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onClick'");
    target.btnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    this.view = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second call throw instead of touching views that were already
   * released. The listeners are removed before the view references are dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveHistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectAll = null;
    target.btnDelete = null;
    target.llEdit = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
