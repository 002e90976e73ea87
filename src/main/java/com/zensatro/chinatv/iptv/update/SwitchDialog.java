/*
 * Non-cancellable notice dialog that shows caller-supplied text and offers a single upgrade
 * button. The caller creates it with newInstance, then passes the text with setInfo and the
 * listener with setOnUpdateDialogListener before showing it, because initViews reads both fields
 * when the view is built. The window is stretched to full screen with the same flags as the other
 * dialogs in this package. Pressing the button notifies the listener, if one is set, and then
 * dismisses the dialog.
 */
package com.zensatro.chinatv.iptv.update;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment;

public class SwitchDialog extends BaseDialogFragment {
    private Button upgradeButton;
    private Button cancelButton;
    private TextView updateTipText;
    private TextView versionText;
    private TextView versionTipText;

    private SwitchDialogListener updateListener;

    public static SwitchDialog newInstance() {
        SwitchDialog updateDialog = new SwitchDialog();
        updateDialog.setStyle(STYLE_NORMAL, R.style.ExitFullScreenDialogTheme);
        return updateDialog;
    }

    /**
     * Message body, read only once in initViews, so setting it after the view exists does not
     * change the shown text.
     */
    private String info;
    public void setInfo(String i)
    {
        info= i;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_upgrade_view, null);
        // Makes the window fill the screen over a translucent background and lets it extend into
        // the short-edge cutout on API 28 and later. It also keeps content laid out behind the
        // system bars.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_60)));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        final int cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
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
        versionText = (TextView) view.findViewById(R.id.tv_version);
        updateTipText = (TextView) view.findViewById(R.id.tv_update_tip);
        versionTipText = (TextView) view.findViewById(R.id.tv_version_tip);
        upgradeButton = (Button) view.findViewById(R.id.upgrade_button);
        cancelButton = (Button) view.findViewById(R.id.cancel_button);

        // The header text is fixed and the version line is hidden; only the body comes from info.
        versionTipText.setText("发现新版本");

        versionText.setVisibility(View.GONE);


        // Turns a literal backslash-n or slash-n sequence into a real line break, but only the
        // first form found is replaced, so "a\\nb/nc" becomes a, a line break, then "b/nc". Null
        // or empty info leaves the layout's own text.
        if (!TextUtils.isEmpty(info)) {
            if (info.contains("\\n")) {
                updateTipText.setText(info.replace("\\n", "\n"));
            } else if (info.contains("/n")) {
                updateTipText.setText(info.replace("/n", "\n"));
            } else {
                updateTipText.setText(info);
            }
        }
        // Only the upgrade button is offered, and back press or outside touch cannot close the
        // dialog, so that button is the only way out.
        upgradeButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setCancelable(false);

        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateListener != null) {
                    updateListener.onUpgrade();
                }
                dismiss();
            }
        });
    }

    public void setOnUpdateDialogListener(SwitchDialogListener listener) {
        updateListener = listener;
    }

    public interface SwitchDialogListener {
        public void onUpgrade();
    }

}
