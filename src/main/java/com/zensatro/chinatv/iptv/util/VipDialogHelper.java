/*
 * Shows a HideModuleDialog with the module's pop-up picture; tapping the image hands the module's
 * package name, download URL and launch URL to CoreExtKt.launchOrInstallApp, while the close
 * button does nothing extra here.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zensatro.chinatv.iptv.model.bean.ModuleBean;
import com.zensatro.chinatv.iptv.widget.dialog.HideModuleDialog;

public class VipDialogHelper {

    public static void showHideModuleDialog(Context context, final ModuleBean moduleBean, FragmentManager fragmentManager) {
        HideModuleDialog dialog = new HideModuleDialog();
        dialog.setPicUrl(moduleBean.getMobilePopPic());
        dialog.setClickListener(new HideModuleDialog.OnClickDialogListener() {
            @Override
            public void onImgClick() {
                CoreExtKt.launchOrInstallApp(context, moduleBean.getPackageName(), moduleBean.getDownloadUrl(),
                        moduleBean.getLaunchUrl());
            }

            @Override
            public void onCloseClick() {

            }
        });
        // The tag lets the FragmentManager find this dialog later.
        dialog.show(fragmentManager, "HideModuleDialog");
    }
}
