/*
 * Holds the options of one CommonDialog, written once by Builder.apply() when create() runs and
 * read back by the dialog's overrides and its view binding. It only stores values, so each
 * setting's meaning comes from its reader: CommonDialog treats dim amount and gravity of 0 or less
 * as unset, and passes size and bias straight to its base class. For listeners, the adapter and
 * the click id array, null means none. Only the activity is wrapped, in a weak reference, so the
 * controller does not keep it alive.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

final class CommonDialogController {
    /**
     * Stays 0 unless the Builder got a positive id, and is handed to the base class as is.
     */
    private int layoutResId;
    private int dialogWidth;
    private int dialogHeight;
    /**
     * Ready-made content view; stays null unless one was given to the Builder.
     */
    private View layoutView;
    /**
     * Only a positive value overrides the base dim amount in CommonDialog.
     */
    private float dimAmount;
    /**
     * Only a positive value overrides the base show gravity.
     */
    private int gravity;
    /**
     * Tag used by show(); the Builder always sets it, putting a default in place of null or empty.
     */
    private String tag;
    private float dialogWidthScreenBias;
    private float dialogHeightScreenBias;
    /**
     * Host activity for show(), held weakly; it reads as null when none was given or it has been
     * collected.
     */
    private WeakReference<FragmentActivity> mContextRef;
    private boolean isCancelableOutSide;
    /**
     * Copied from the Builder as is, so false unless setCancelable(true) was used.
     */
    private boolean isCancelable;
    private int animResId;
    /**
     * Id of the RecyclerView to fill; list setup runs only when it is positive.
     */
    private int recyclerViewResId;
    /**
     * Optional; when null, CommonDialog creates a vertical LinearLayoutManager while binding.
     */
    private RecyclerView.LayoutManager layoutManager;
    @SuppressWarnings("rawtypes") private CommonDialogAdapter listAdapter;
    private OnDialogOrientationChangeListener orientationChangeListener;
    private OnItemViewClickListener itemViewClickListener;
    /**
     * Ids given to addOnClick, kept as the same array; null means no click ids.
     */
    private int[] clickViewResIds;
    private DialogInterface.OnDismissListener dismissListener;
    private OnViewHolderBindListener holderBindListener;
    private OnViewClickListener onClickListener;
    private DialogInterface.OnKeyListener keyListener;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnShowListener showListener;

    public CommonDialogController() { }

    public FragmentActivity getContext() {
        // Null either when setContext was never called or when the activity has been collected.
        return mContextRef == null ? null : mContextRef.get();
    }

    public void setContext(FragmentActivity context) {
        // A null activity is still wrapped, so getContext then returns null rather than failing.
        this.mContextRef = new WeakReference<>(context);
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public View getLayoutView() {
        return layoutView;
    }

    public void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    public float getDialogWidthScreenBias() {
        return dialogWidthScreenBias;
    }

    public void setDialogWidthScreenBias(float dialogWidthScreenBias) {
        this.dialogWidthScreenBias = dialogWidthScreenBias;
    }

    public float getDialogHeightScreenBias() {
        return dialogHeightScreenBias;
    }

    public void setDialogHeightScreenBias(float dialogHeightScreenBias) {
        this.dialogHeightScreenBias = dialogHeightScreenBias;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public boolean isCancelableOutSide() {
        return isCancelableOutSide;
    }

    public void setCancelableOutSide(boolean cancelableOutSide) {
        isCancelableOutSide = cancelableOutSide;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public int getAnimResId() {
        return animResId;
    }

    public void setAnimResId(int animResId) {
        this.animResId = animResId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRecyclerViewResId() {
        return recyclerViewResId;
    }

    public void setRecyclerViewResId(int recyclerViewResId) {
        this.recyclerViewResId = recyclerViewResId;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @SuppressWarnings("rawtypes")
    public CommonDialogAdapter getListAdapter() {
        return listAdapter;
    }

    public void setListAdapter(@SuppressWarnings("rawtypes") CommonDialogAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    public OnItemViewClickListener getItemViewClickListener() {
        return itemViewClickListener;
    }

    public void setItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public DialogInterface.OnKeyListener getKeyListener() {
        return keyListener;
    }

    public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public OnViewHolderBindListener getHolderBindListener() {
        return holderBindListener;
    }

    public void setHolderBindListener(OnViewHolderBindListener listener) {
        this.holderBindListener = listener;
    }

    public OnDialogOrientationChangeListener getOrientationChangeListener() {
        return orientationChangeListener;
    }

    public void setOrientationChangeListener(OnDialogOrientationChangeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }

    public DialogInterface.OnShowListener getShowListener() {
        return showListener;
    }

    public void setShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    public int[] getClickViewResIds() {
        return clickViewResIds;
    }

    public void setClickViewResIds(int[] clickViewResIds) {
        this.clickViewResIds = clickViewResIds;
    }

    public OnViewClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnViewClickListener onViewClickListener) {
        this.onClickListener = onViewClickListener;
    }

}
