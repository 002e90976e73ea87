/*
 * Shows a warning that cannot be cancelled, asking the user to turn off a VPN, with a five-second
 * countdown that then ends the app. The handler is created on the main looper in onCreate.
 * onCreateView inflates the layout and starts the countdown, and onDestroy drops any countdown
 * step still pending.
 */
package com.zensatro.chinatv.iptv.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment;

public class VpnWarningDialog extends BaseDialogFragment {
    private TextView vpnWarningView;
    private TextView countdownView;
    /**
     * Bound to the main looper, so countdown steps run on the UI thread and can update the views.
     */
    private Handler handler;
    /**
     * Seconds left; reset to 5 whenever the countdown starts.
     */
    private int countdown = 5;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        super.onCreate(savedInstance);
        View contentView = inflater.inflate(R.layout.layout_vpn_warning, null);
        vpnWarningView = contentView.findViewById(R.id.tv_vpn_warning);
        countdownView = contentView.findViewById(R.id.tv_countdown);
        
        // Back presses and outside taps cannot close the warning, so only the countdown ends it.
        setCancelable(false);
        if (vpnWarningView != null) {
            vpnWarningView.setText("请关闭VPN软件再进入");
        }
        
        startCountdown();
        
        return contentView;
    }
    
    /**
     * Shows 5 at once, then each 1000 ms step decrements: 4, 3, 2 and 1 are shown and the step
     * reposts itself, and at 0, about five seconds in, the app is shut down instead.
     */
    private void startCountdown() {
        countdown = 5;
        updateCountdownText();
        
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdown--;
                if (countdown > 0) {
                    updateCountdownText();
                    handler.postDelayed(this, 1000);
                } else {
                    // When there is an activity it is finished and the process is killed, so the
                    // dismiss below is reached only when the fragment has no activity.
                    if (getActivity() != null) {
                        getActivity().finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                    dismiss();
                }
            }
        }, 1000);
    }
    
    private void updateCountdownText() {
        if (countdownView != null) {
            countdownView.setText(countdown + "秒后自动退出");
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending step so the countdown cannot fire after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
