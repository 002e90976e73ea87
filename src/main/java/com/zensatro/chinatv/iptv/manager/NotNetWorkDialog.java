/*
 * No-network dialog offering retry, exit and download actions, each reported through
 * OnNetworkActionListener before the dialog's own handling. setCancelable(false) in onCreateView
 * means back presses and outside taps do not close it, so a button or the caller has to end it.
 */
package com.zensatro.chinatv.iptv.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.ui.activity.DownloadActivity;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;

public class NotNetWorkDialog extends BaseDialogFragment {

    private OnNetworkActionListener listener;
    private Button retryButton;
    private Button exitButton;
    private LinearLayout downloadLayout;

    public static NotNetWorkDialog newInstance() {
        NotNetWorkDialog exitDialog = new NotNetWorkDialog();
        exitDialog.setStyle(0, R.style.ExitFullScreenDialogTheme);
        return exitDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_not_network, null);

        exitButton = (Button) view.findViewById(R.id.btn_exit);
        retryButton = (Button) view.findViewById(R.id.btn_retry);
        downloadLayout = view.findViewById(R.id.ll_to_download);

        // Back presses and outside touches leave the dialog open.
        setCancelable(false);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Retry only notifies the listener and leaves the dialog on screen, so the caller
                // decides when to dismiss it.
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExit();
                }

                // The listener runs first so it can react before the activity finishes and the
                // process is killed.
                getActivity().finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

                dismiss();
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDownload();
                }

                // Opens DownloadActivity after the listener runs, even when no listener is set,
                // and leaves this dialog open.
                ActivityNavigator.startActivity(mContext, DownloadActivity.class);
            }
        });



        return view;
    }

    /** -------------------------------- 事件相关 --------------------------------*/
    public void setOnNetworkActionListener(OnNetworkActionListener listener) {
        this.listener = listener;
    }

    public interface OnNetworkActionListener {
        void onRetry();

        void onExit();

        void onDownload();
    }

}
