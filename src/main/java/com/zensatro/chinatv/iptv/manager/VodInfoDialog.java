/*
 * Shows a bottom sheet with a title's name, director, actors and description, filled in when the
 * dialog binds its views and closed by its close icon.
 */
package com.zensatro.chinatv.iptv.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialog;

public class VodInfoDialog extends CommonDialog {
    private Context context;
    private com.zensatro.chinatv.iptv.widget.dialog.CommonDialog dialog;

    public VodInfoDialog() {
    }

    /**
     * context must be a FragmentActivity for the builder cast; the text arguments may be null or
     * empty and are only read when the views bind.
     */
    public void showDialog(Context context, int dialogHeight,
                           String name, String director, String actor, String description) {
        this.context = context;

        dialog = new com.zensatro.chinatv.iptv.widget.dialog.CommonDialog.Builder((FragmentActivity) context)
                .setTag("VodInfoDialog")
                .setLayoutResId(R.layout.dialog_vod_info)
                .setShowGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setDimAmount(0.4f)
                .setAnim(R.style.CommonDialogDefaultAnimStyle)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setDialogHeight(dialogHeight)
                .setOnViewHolderBindListener(holder -> {
                    TextView vodName = holder.findView(R.id.tv_name);
                    // A null or empty name gives an empty title.
                    vodName.setText(!TextUtils.isEmpty(name) ? name : "");
                    TextView vodDirector = holder.findView(R.id.tv_director);
                    // The director and actor rows keep their label prefix even when empty: a null
                    // director shows just 导演：, while X shows 导演：X.
                    vodDirector.setText(!TextUtils.isEmpty(director) ? "导演：" + director : "导演：");
                    TextView vodActor = holder.findView(R.id.tv_actor);
                    vodActor.setText(!TextUtils.isEmpty(actor) ? "演员：" + actor : "演员：");
                    TextView vodDescription = holder.findView(R.id.tv_desc);
                    // A null or empty description falls back to a fixed placeholder; a description
                    // of only spaces passes the isEmpty check and ends up blank after trim
                    // instead.
                    vodDescription.setText(!TextUtils.isEmpty(description) ? description.trim() : "暂无简介");
                })
                .addOnClick(R.id.iv_close)
                .setOnClickListener((view, dialog) -> onCloseClick(view, dialog))
                .create();
        dialog.show();
    }

    /**
     * Dismisses the stored dialog and ignores the callback's own dialog argument.
     */
    private void onCloseClick(View view, CommonDialog dialog) {
        this.dialog.dismiss();
    }
}
