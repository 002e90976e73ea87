/*
 * Connects a MeFragment to its inflated layout. The constructor looks up each view by ID in the
 * source view, casts it to the field's type and stores it in the fragment. It also routes taps on
 * the head image and the nickname to the fragment's onClick through debouncing listeners. unbind
 * undoes this by nulling every bound field and detaching both listeners, and it may run only once.
 * The source view must contain every ID used here.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.MeJfView;
import com.zensatro.chinatv.iptv.widget.MeRowView;
import com.zensatro.chinatv.iptv.widget.MeVipView;
import com.zensatro.chinatv.iptv.widget.RoundImageView;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that a second unbind can be detected; null means the bindings are
     * already cleared.
     */
    private MeFragment target;
    /**
     * The two clickable views are kept here only so that unbind can remove their listeners.
     */
    private View viewIvHead;
    private View viewTvNickname;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the ID is missing, and this description string names the
        // field and method in that error message.
        View view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        this.viewIvHead = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
        target.tvNickname = Utils.castView(view2, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        this.viewTvNickname = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are bound without listeners; findRequiredViewAsType combines the
        // lookup and the type cast done in two steps above.
        target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tvBenefit'", TextView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.mrWatchlistHistory = Utils.findRequiredViewAsType(source, R.id.mr_watchlist_history, "field 'mrWatchlistHistory'", MeRowView.class);
        target.clHeadLayout = Utils.findRequiredViewAsType(source, R.id.cl_head_layout, "field 'clHeadLayout'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_setting_list, "field 'rvList'", SafeRecyclerView.class);
        target.vipView = Utils.findRequiredViewAsType(source, R.id.vip_view, "field 'vipView'", MeVipView.class);
        target.vipViewLabel = Utils.findRequiredViewAsType(source, R.id.iv_avatar_label, "field 'vipViewLabel'", ImageView.class);
        target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
        target.ivTvDownload = Utils.findRequiredViewAsType(source, R.id.iv_tv_download, "field 'ivTvDownload'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.jfView = Utils.findRequiredViewAsType(source, R.id.jf_view, "field 'jfView'", MeJfView.class);
        target.tvVipExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_time, "field 'tvVipExpireTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call fail the null check
        // above.
        this.target = null;
        target.ivHead = null;
        target.tvNickname = null;
        target.tvBenefit = null;
        target.llUserInfo = null;
        target.mrWatchlistHistory = null;
        target.clHeadLayout = null;
        target.rvList = null;
        target.vipView = null;
        target.vipViewLabel = null;
        target.ivContact = null;
        target.ivTvDownload = null;
        target.ivSetting = null;
        target.jfView = null;
        target.tvVipExpireTime = null;
        // Detaching the listeners drops the anonymous classes' reference to the fragment, so these
        // views no longer call back into it.
        this.viewIvHead.setOnClickListener(null);
        this.viewIvHead = null;
        this.viewTvNickname.setOnClickListener(null);
        this.viewTvNickname = null;
    }
}
