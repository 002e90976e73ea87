/*
 * Binds the views of InputEmailActivity's layout to its annotated fields, routes clicks on the
 * back and next views to its onClick, and undoes all of this in unbind. The constructor looks up
 * each id under source with Butter Knife's required-view helpers, which fail if a view is missing
 * or has the wrong type. It keeps the two clickable views so their listeners can be cleared later.
 * unbind may run only once: it nulls target first, so a second call throws.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;

public class InputEmailActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a repeated unbind.
     */
    private InputEmailActivity target;
    /**
     * Held only so unbind can remove the click listener it installed.
     */
    private View backView;
    private View btnNextView;

    @UiThread
    public InputEmailActivity_ViewBinding(final InputEmailActivity target, View source) {
        this.target = target;

        target.tvErrEmail = Utils.findRequiredViewAsType(source, R.id.tv_err_email, "field 'tvErrEmail'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
        target.benefit1 = Utils.findRequiredViewAsType(source, R.id.benefit1, "field 'benefit1'", LinearLayout.class);
        target.benefit2 = Utils.findRequiredViewAsType(source, R.id.benefit2, "field 'benefit2'", LinearLayout.class);
        target.benefit3 = Utils.findRequiredViewAsType(source, R.id.benefit3, "field 'benefit3'", LinearLayout.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        // The same local is reused for the Next button, with the same lookup, cast and listener
        // steps as for back.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvScdl = Utils.findRequiredViewAsType(source, R.id.scdl, "field 'tvScdl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputEmailActivity target = this.target;
        // A null target means unbind already ran; calling it again is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.tvErrEmail = null;
        target.back = null;
        target.title = null;
        target.topView = null;
        target.benefit1 = null;
        target.benefit2 = null;
        target.benefit3 = null;
        target.edtEmail = null;
        target.btnNext = null;
        target.tvTips = null;
        target.tvScdl = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
