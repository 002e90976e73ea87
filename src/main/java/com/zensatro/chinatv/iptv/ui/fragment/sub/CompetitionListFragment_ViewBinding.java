/*
 * Binds a CompetitionListFragment's fields to views in an inflated layout. The constructor looks
 * up each view by id, casts it to the field's type and stores it on the target, then registers a
 * debounced click listener on the back-to-today row that calls target.onClick(). unbind() undoes
 * all of this and may run only once per binding.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.CircleHeader;

public class CompetitionListFragment_ViewBinding implements Unbinder {
	private CompetitionListFragment target;

	/**
	 * Holds the back-to-today row apart from the target's field so unbind() can remove its
	 * listener after the target reference is cleared.
	 */
	private View backTodayView;
	
	@UiThread
	public CompetitionListFragment_ViewBinding(final CompetitionListFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleHeader.class);
		target.header = ((CircleHeader) view);
		view = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
		target.rvList = ((RecyclerView) view);
		view = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", CircleFooter.class);
		target.footer = ((CircleFooter) view);
		view = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.refreshLayout = ((SmartRefreshLayout) view);
		view = Utils.findRequiredViewAsType(source, R.id.iv_back_today, "field 'ivBackToday'", ImageView.class);
		target.ivBackToday = ((ImageView) view);

		// Looked up uncast first because the same view both fills the llBackToday field and takes
		// the click listener, so the error text names both.
		view = Utils.findRequiredView(source, R.id.ll_back_today, "field 'llBackToday' and method 'onClick'");
		target.llBackToday = Utils.castView(view, R.id.ll_back_today, "field 'llBackToday'", LinearLayout.class);
		backTodayView = view;


		// ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
		// so one tap calls onClick() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
                target.onClick();
			}
		});

		view = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
		target.llLoading = ((LinearLayout) view);
	}

	@Override
	@CallSuper
	public void unbind() {
		CompetitionListFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first makes a second unbind() call reach the null check above and
		// throw.
		this.target = null;

		target.header = null;
		target.rvList = null;
		target.footer = null;
		target.refreshLayout = null;
		target.ivBackToday = null;
		target.llBackToday = null;
		target.llLoading = null;

		// The anonymous listener captures the fragment, so it is detached here along with the
		// field references.
		backTodayView.setOnClickListener(null);
		backTodayView = null;
	}
}
