/*
 * CommonDialog calls this after its base handles an orientation change.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

public interface OnDialogOrientationChangeListener {
    void onChanged(boolean isLandscape, CommonDialog dialog);
}
