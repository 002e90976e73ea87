/*
 * Confirmation dialog that asks whether to log out and reports the choice through a
 * LogoutListener. newInstance applies the dialog theme, and onCreateView inflates the layout and
 * makes the window cover the whole screen over a translucent background. bindButtons then wires
 * the two buttons. setOnLogoutListener must be called before either button is clicked, because
 * both handlers call the listener and then dismiss the dialog.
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

public class LogoutDialog extends BaseDialogFragment {
    private Button logoutButton;
    private Button cancelButton;
    private LogoutListener logoutListener;

    public static LogoutDialog newInstance() {
        LogoutDialog updateDialog = new LogoutDialog();
        // Style 0 keeps the normal dialog frame style and only swaps in the theme.
        updateDialog.setStyle(0, R.style.ExitFullScreenDialogTheme);
        return updateDialog;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View view = inflater.inflate(R.layout.layout_logout_view, null);

        // Get the Window for the dialog
        Window win = getDialog().getWindow();

        // 設定背景顏色
        win.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_60)));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // The display cutout mode exists only from API 28, so it is set only there, letting
        // content extend into the cutout area.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            //延伸显示区域到刘海
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        win.setAttributes(lp);

        // translucent navigation bar, draw system bar backgrounds, layout fullscreen
        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These layout flags let the content draw behind the status and navigation bars while
        // keeping insets stable.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        win.getDecorView().setSystemUiVisibility(flags);

        bindButtons(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void bindButtons(View view) {

        logoutButton = view.findViewById(R.id.logout_button);
        cancelButton = view.findViewById(R.id.cancel_button);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // attached.
                logoutListener.onLogout();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutListener.cancel();
                dismiss();
            }
        });
    }


    public void setOnLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    /**
     * Callback for the two buttons: onLogout for confirm, and cancel for closing without logging
     * out.
     */
    public interface LogoutListener {
        public void onLogout();
        public void cancel();
    }
}
