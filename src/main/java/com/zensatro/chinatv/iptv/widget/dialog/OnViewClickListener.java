/*
 * Click callback receiving the clicked view and its CommonDialog.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

import android.view.View;

public interface OnViewClickListener {
    void click(View v, CommonDialog dialog);
}
