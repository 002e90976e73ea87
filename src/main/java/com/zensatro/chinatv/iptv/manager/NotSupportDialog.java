/*
 * Builds its whole view in code: a dark vertical column holding a centered message and an exit
 * button. The dialog cannot be cancelled, and the button dismisses it and finishes the hosting
 * activity.
 */
package com.zensatro.chinatv.iptv.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment;

/**
 * Shown when the service is not offered in the user's region; the only way out is to leave the
 * app.
 */
public class NotSupportDialog extends BaseDialogFragment {

    public static NotSupportDialog newInstance() {
        return new NotSupportDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With cancel turned off, back presses and outside taps leave the dialog up, so the exit
        // button is the way out.
        setCancelable(false);
        // Converts 24 dp to pixels; at density 2.0 this gives 48 px of padding on each side.
        int pad = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.parseColor("#141414"));
        TextView message = new TextView(inflater.getContext());
        message.setText("当前地区暂不支持使用本服务");
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
        Button exit = new Button(inflater.getContext());
        exit.setText("退出");
        exit.setOnClickListener(v -> {
            // Allowing state loss keeps the dismiss from throwing after the activity has saved its
            // state. The null check covers a fragment that is no longer attached.
            dismissAllowingStateLoss();
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        layout.addView(exit);
        return layout;
    }
}
