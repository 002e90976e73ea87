package com.zensatro.chinatv.iptv.ui.detail.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: keeps the host context in mContext and shows itself once; a dialog
 * already added is not added again.
 */
public class BaseDialogFragment extends DialogFragment {

    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void showSelf(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null || isAdded() || fragmentManager.isStateSaved()) {
            return;
        }
        show(fragmentManager, tag);
    }
}
