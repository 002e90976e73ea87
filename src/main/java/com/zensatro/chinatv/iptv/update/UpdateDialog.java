/*
 * Shows an available update described by an UpdateInfo, lets the user start or decline it, and
 * reports the display and upgrade clicks to EventTracker. setInfo must be called before the dialog
 * is shown, since initViews and trackEvent read info without checking it. The update type decides
 * the behaviour: type 1 shows both buttons and closes on either, while type 3 hides cancel, blocks
 * cancellation and stays open after upgrade. Button presses go to the UpdateDialogListener set
 * with setOnUpdateDialogListener.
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
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.model.bean.UpdateInfo;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment;
import com.zensatro.chinatv.iptv.util.AesUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateDialog extends BaseDialogFragment {

    private Button upgradeButton;
    private Button cancelButton;
    private TextView updateTipText;
    private TextView versionText;
    private TextView versionTipText;

    /**
     * Set by setInfo before showing, then read when the view is built and on every upgrade click.
     */
    private UpdateInfo info;
    private UpdateDialogListener updateListener;


    public static UpdateDialog newInstance() {
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setStyle(STYLE_NORMAL, R.style.ExitFullScreenDialogTheme);
        return updateDialog;
    }

    public void setInfo(UpdateInfo i) {
        info = i;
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
        // Makes the window fill the screen over a translucent background, extends it into the
        // short-edge cutout on API 28 and later, and lays content out behind the system bars.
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

        versionTipText.setText("发现新版本");

        // Prefixes the version with v, so 2.1.0 shows as v2.1.0. An empty version leaves the
        // layout's text in place.
        if (!TextUtils.isEmpty(info.getVersion())) {
            versionText.setText("v" + info.getVersion());
        }
        // A literal backslash-n takes priority over slash-n; only the first form that matches is
        // converted to line breaks.
        if (!TextUtils.isEmpty(info.getDescription())) {
            if (info.getDescription().contains("\\n")) {
                updateTipText.setText(info.getDescription().replace("\\n", "\n"));
            } else if (info.getDescription().contains("/n")) {
                updateTipText.setText(info.getDescription().replace("/n", "\n"));
            } else {
                updateTipText.setText(info.getDescription());
            }
        }
        // type 1: optional update, type 3: forced update
        if (info.getType() == 1) {
            upgradeButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        } else if (info.getType() == 3) {
            upgradeButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            // Back press and outside touch are ignored for a forced update.
            setCancelable(false);
        }

        // For a type other than 1 or 3, both buttons keep the layout's visibility, and an upgrade
        // click only records the event without calling the listener or closing.
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the type check, so every press is counted, including repeated
                // presses on a forced update.
                trackEvent("update_click");
                // Type 1 reports onUpgrade and closes the dialog. Type 3 reports onUpgrade and stays
                // open, so the user cannot leave a forced update.
                if (info != null && info.getType() == 1) {
                    updateListener.onUpgrade();
                    dismiss();
                }else if (info != null && info.getType() == 3) {
                    updateListener.onUpgrade();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check here and in the upgrade handler, so
                // it must be registered before the dialog is shown.
                updateListener.cancel();
                dismiss();
            }
        });

        // Display is recorded each time the view is created, so recreating the view records it
        // again.
        trackEvent("update_display");
    }


    /**
     * Each event carries the installed version name and the offered version, which again needs
     * info to be non-null.
     */
    private void trackEvent(String event) {
        Map<String, Object> params = new HashMap<>();
        params.put("version_now", AesUtil.getVersionName(getActivity()));
        params.put("version_update", info.getVersion());
        EventTracker.onEvent(event, params);
    }

    public void setOnUpdateDialogListener(UpdateDialogListener listener) {
        updateListener = listener;
    }

    public interface UpdateDialogListener {
        public void onUpgrade();

        public void onSkip();

        public void cancel();
    }

}
