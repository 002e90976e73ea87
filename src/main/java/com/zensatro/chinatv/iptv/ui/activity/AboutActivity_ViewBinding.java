/*
 * Connects AboutActivity's view fields to its layout and routes taps on four views to onClick; the
 * constructor binds and unbind releases. Each lookup uses findRequiredViewAsType, which throws if
 * the id is missing or the view has another type, and names the field in its message. unbind may
 * run only once: a second call throws IllegalStateException.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;

/** ButterKnife's binding of AboutActivity's @BindView fields and @OnClick method (the class its annotation processor makes). */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;
    // A single debouncing listener serves all four clickable views, so onClick receives the tapped
    // view and has to tell the four apart itself.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    target.tvChannelInfo = Utils.findRequiredViewAsType(source, R.id.tv_channelInfo, "field 'tvChannelInfo'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvLatest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'tvLatest'", TextView.class);
    // Listeners are attached only after all ten lookups succeed, so a failing lookup leaves no
    // listener set.
    target.back.setOnClickListener(click);
    target.rlUpdate.setOnClickListener(click);
    target.rlAgreement.setOnClickListener(click);
    target.rlPrivacy.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above. The view fields stay
    // assigned; only the four listeners are removed.
    this.target = null;
    target.back.setOnClickListener(null);
    target.rlUpdate.setOnClickListener(null);
    target.rlAgreement.setOnClickListener(null);
    target.rlPrivacy.setOnClickListener(null);
  }
}
