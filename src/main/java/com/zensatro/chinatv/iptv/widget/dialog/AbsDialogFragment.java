/*
 * Base dialog fragment that takes its content from a subclass and then configures the dialog
 * window through overridable hooks. onCreateView supplies the content and hands it to
 * onBindViewHolder; onViewCreated wires the cancel rules, back key, show callback, outside-touch
 * dismissal and window animation; onStart sets background, gravity and dim; onResume sizes the
 * window and installs the dismiss and cancel listeners. Subclasses change behavior by overriding
 * the hooks near the end, whose defaults give a centered, transparent, content-wrapping dialog
 * that ignores back but closes on an outside touch.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;

abstract class AbsDialogFragment extends AppCompatDialogFragment {

    private static final String TAG = "OxDialog";

    /**
     * Set in onCreateView; stays null if the subclass supplies neither a positive layout id nor a
     * view.
     */
    protected View mContentView;

    public abstract int getLayoutResId();

    public abstract View getLayoutView();

    public abstract void onBindViewHolder(View contentView);

    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AbsDialogFragmentBaseStyle);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflation uses the container only for layout params since attach is false; a non-null
        // getLayoutView then replaces any inflated view, so the view wins when both are given, and
        // onBindViewHolder receives null when neither is.
        if (getLayoutResId() > 0) {
            mContentView = inflater.inflate(getLayoutResId(), container, false);
        }
        if (getLayoutView() != null) {
            mContentView = getLayoutView();
        }
        onBindViewHolder(mContentView);
        return mContentView;
    }

    // True when the touch lies outside the dialog's decor view, allowing for the window touch slop.
    private boolean isOutOfBounds(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The slop lets touches just past the edge count as inside: with slop 16 and a decor view
        // 600 wide, x = 616 is inside and x = 617 is outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getDialog().getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Both flags come from the hooks; the key and touch listeners below call the same
            // hooks again on each event.
            dialog.setCancelable(isDialogCancelable());
            dialog.setCanceledOnTouchOutside(isDialogCancelableOutside());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // For every back key event the optional key listener is told first; a
                    // non-cancelable dialog then consumes the key, while a cancelable one is
                    // dismissed and the event is left unconsumed.
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (getKeyListener() != null) {
                            getKeyListener().onKey(dialog, keyCode, event);
                        }
                        if (!isDialogCancelable()) {
                            return true;
                        }
                        dismissAllowingStateLoss();
                    }
                    return false;
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (getOnShowListener() != null) {
                        getOnShowListener().onShow(dialog);
                    }
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            // Dismisses only when the touch is outside and the hook allows it; an
                            // exception, such as from a null dialog, is printed and the touch is
                            // left to normal handling.
                            if (isOutOfBounds(getContext(), event) && isDialogCancelableOutside()) {
                                dismissAllowingStateLoss();
                                return true;
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        return false;
                    }
                });
                // A positive resource id from the hook selects the animation; zero or negative
                // falls back to the shared default style.
                if (getDialogAnimResId() > 0) {
                    window.setWindowAnimations(getDialogAnimResId());
                } else {
                    window.setWindowAnimations(R.style.CommonDialogDefaultAnimStyle);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expects the dialog to exist by now; the attributes are read, changed and written back so
        // gravity and dim take effect.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(getWindowBackground());
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = getShowGravity();
            lp.dimAmount = getDimAmount();
            window.setAttributes(lp);
        }
    }

    /**
     * Returns false when the fragment has no dialog, instead of throwing.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onResume() {
        super.onResume();

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            int width;
            // A screen fraction beats a fixed size: on a 1080 px wide screen with bias 0.8, width
            // is (int)(864 + 0.5) = 864, the 0.5 rounding to nearest. Any non-positive fixed size,
            // including MATCH_PARENT, ends as WRAP_CONTENT.
            if (getDialogScreenWidthBias() > 0 && getContext() != null) {
                width = (int) ((getScreenWidth(getContext().getApplicationContext()) * getDialogScreenWidthBias()) + 0.5f);
            } else if (getDialogWidth() > 0) {
                width = getDialogWidth();
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int height;
            if (getDialogScreenHeightBias() > 0 && getContext() != null) {
                height = (int) ((getScreenHeight(getContext().getApplicationContext()) * getDialogScreenHeightBias()) + 0.5f);
            } else if (getDialogHeight() > 0) {
                height = getDialogHeight();
            } else {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            dialogWindow.setLayout(width, height);
            TelneRiaLogger.debugTagged(TAG, "width:" + width + ",height:" + height);
        }

        // Runs on every resume and replaces whatever dismiss listener the dialog had, routing
        // dismissal through this class's onDismiss and so to getOnDismissListener.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AbsDialogFragment.this.onDismiss(dialog);
            }
        });
        // Likewise replaces the cancel listener: the optional hook is told, then the dialog is
        // dismissed, which reaches the dismiss listener above.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getCancelListener() != null) {
                    getCancelListener().onCancel(dialog);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, is reported as false.
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        onOrientationChanged(isLandscape);
    }

    /**
     * The base class handles the dismissal first, then the optional listener from
     * getOnDismissListener is told.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getOnDismissListener() != null) {
            getOnDismissListener().onDismiss(dialog);
        }
    }

    protected void onOrientationChanged(boolean isLandscape) {

    }

    /**
     * With these defaults the back key is consumed without closing, while a touch outside still
     * closes the dialog.
     */
    protected boolean isDialogCancelable() {
        return false;
    }

    protected boolean isDialogCancelableOutside() {
        return true;
    }

    public DialogInterface.OnKeyListener getKeyListener() {
        return null;
    }

    public DialogInterface.OnCancelListener getCancelListener() {
        return null;
    }


    /**
     * Both screen helpers read the application context's display metrics and return 0 for a null
     * context.
     */
    public static int getScreenWidth(Context context) {
        if (context != null) {
            Context appContext = context.getApplicationContext();
            return appContext.getResources().getDisplayMetrics().widthPixels;
        }
        return 0;
    }

    public static int getScreenHeight(Context context) {
        if (context != null) {
            Context appContext = context.getApplicationContext();
            return appContext.getResources().getDisplayMetrics().heightPixels;
        }
        return 0;
    }

    protected int getDialogAnimResId() {
        return 0;
    }

    protected int getShowGravity() {
        return Gravity.CENTER;
    }

    protected Drawable getWindowBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    protected float getDimAmount() {
        return 0.4f;
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * A bias is a fraction of the screen size; only positive values are used, otherwise the fixed
     * size or WRAP_CONTENT applies.
     */
    protected float getDialogScreenWidthBias() {
        return 0;
    }

    protected float getDialogScreenHeightBias() {
        return 0;
    }

    /**
     * Every subclass that keeps this default is shown under the same tag by show(FragmentManager).
     */
    protected String getFragmentTag() {
        return TAG;
    }

    protected void show(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }

    protected DialogInterface.OnDismissListener getOnDismissListener() {
        return null;
    }

    public DialogInterface.OnShowListener getOnShowListener() {
        return null;
    }

}
