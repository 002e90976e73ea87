/*
 * Full-screen confirmation dialog with two buttons that reports the user's choice through a
 * ResetDialogListener. A caller builds it with newInstance, registers the listener with
 * setOnBtnClickListener, then shows it. onCreateView styles the host window and initViews wires
 * the buttons. Each button first calls its listener method and then dismisses the dialog, so the
 * listener runs while the dialog is still attached.
 */
package com.zensatro.chinatv.iptv.update;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment;

public class ResetChannelGroupDialog extends BaseDialogFragment {
    private Button sureButton;
    private Button cancelButton;

    private ResetDialogListener callback;

    /**
     * Applies the full-screen theme here because a DialogFragment's style must be set before its
     * dialog is created.
     */
    public static ResetChannelGroupDialog newInstance() {
        ResetChannelGroupDialog updateDialog = new ResetChannelGroupDialog();
        updateDialog.setStyle(STYLE_NORMAL, R.style.ExitFullScreenDialogTheme);
        return updateDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_reset_channel_group_view, null);
        // Stretches the window to fill the screen over a translucent background. It allows drawing
        // into the short-edge display cutout on API 28 and later, and LAYOUT_STABLE with
        // LAYOUT_FULLSCREEN lets content lay out behind the status bar.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_60)));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        final int cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // The cutout field only exists from Android P, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = cutoutMode;
        }

        win.setAttributes(lp);

        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        final int visbility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        win.getDecorView().setSystemUiVisibility(visbility);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void initViews(View view) {
        sureButton = (Button) view.findViewById(R.id.btn_sure);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        // Both handlers call the listener without a null check, so setOnBtnClickListener must run
        // before the user can press a button.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSure();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
                dismiss();
            }
        });
    }

    public void setOnBtnClickListener(ResetDialogListener listener) {
        callback = listener;
    }

    public interface ResetDialogListener {
        public void onSure();

        public void cancel();
    }

}
