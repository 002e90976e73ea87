/*
 * Builds and shows a configurable dialog fragment whose settings live in a CommonDialogController
 * instead of in the fragment itself. A Builder collects options, create() makes a new CommonDialog
 * and copies them into that dialog's controller, and the dialog's overrides of the
 * AbsDialogFragment hooks read them back. When the view is bound, onBindViewHolder registers click
 * ids and sets up an optional RecyclerView with its adapter and item listener, then hands the
 * holder to a bind listener. show() only works on a dialog from the Builder, since it needs the
 * activity the Builder stored, and it adds the fragment under the controller's tag.
 */
package com.zensatro.chinatv.iptv.widget.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.util.TelneRiaLogger;

import java.lang.ref.WeakReference;

/**
 * 一个通用的Dialog
 *
 */

public class CommonDialog extends AbsDialogFragment {
    //数据配置
    private CommonDialogController mController;
    //实际的数据持有者
    private CommonDialogViewHolder mViewHolder;

    /**
     * Null until onBindViewHolder has run, because the holder is created there from the inflated
     * view.
     */
    public CommonDialogViewHolder getViewHolder() {
        return mViewHolder;
    }

    {
        // Created in an instance initializer so the controller already exists when
        // Builder.create() writes options into it, before any lifecycle hook reads them.
        mController = new CommonDialogController();
    }

    @Override
    public int getLayoutResId() {
        return mController.getLayoutResId();
    }

    @Override
    public View getLayoutView() {
        return mController.getLayoutView();
    }

    @Override
    public void onBindViewHolder(View view) {
        // The holder is also kept in mViewHolder so callers can reach the dialog's views later
        // through getViewHolder().
        CommonDialogViewHolder viewHolder = mViewHolder = new CommonDialogViewHolder(view, this);
        int[] ids = mController.getClickViewResIds();
        // A null or empty id array from the Builder means no click ids are registered.
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                viewHolder.addOnClickListener(id);
            }
        }
        int recyclerId = mController.getRecyclerViewResId();
        // A positive id, given together with the adapter through setListAdapter, is needed for
        // list setup; the default 0 skips it.
        if (recyclerId > 0) {
            // The cast assumes the id names a RecyclerView; when the lookup gives null, the list
            // setup is skipped.
            RecyclerView recyclerView = (RecyclerView) viewHolder.findView(recyclerId);
            if (recyclerView != null) {
                // A layout manager from the Builder wins; otherwise a vertical, non-reversed
                // LinearLayoutManager on the application context is used.
                if (getLayoutManager() != null) {
                    recyclerView.setLayoutManager(getLayoutManager());
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext().getApplicationContext(), RecyclerView.VERTICAL, false));
                }
                recyclerView.setHasFixedSize(false);
                // With no item animator, adapter notifications redraw rows without change
                // animations.
                recyclerView.setItemAnimator(null);
                @SuppressWarnings("rawtypes") CommonDialogAdapter adapter = getListAdapter();
                if (adapter != null) {
                    // The adapter gets this dialog before it is attached so its row click handler
                    // can pass the dialog on to the item listener.
                    adapter.setDialog(this);
                    recyclerView.setAdapter(adapter);
                    adapter.setListener(getItemViewClickListener());
                }
            }
        }
        // Runs last, so the bind listener sees the holder with click ids, layout manager and
        // adapter already in place.
        if (this.mController.getHolderBindListener() != null) {
            this.mController.getHolderBindListener().bindView(viewHolder);
        }
    }

    @Override
    protected void onOrientationChanged(boolean landscape) {
        // The base handling runs first; the listener then gets the new orientation and this
        // dialog.
        super.onOrientationChanged(landscape);
        if (this.mController.getOrientationChangeListener() != null) {
            this.mController.getOrientationChangeListener().onChanged(landscape, this);
        }
    }

    @Override
    public int getDialogWidth() {
        return mController.getDialogWidth();
    }

    @Override
    public int getDialogHeight() {
        return mController.getDialogHeight();
    }

    @Override
    protected float getDialogScreenWidthBias() {
        return mController.getDialogWidthScreenBias();
    }

    @Override
    protected float getDialogScreenHeightBias() {
        return mController.getDialogHeightScreenBias();
    }

    @Override
    public float getDimAmount() {
        // Only a positive amount overrides: setDimAmount(0.5f) gives 0.5, while an unset Builder
        // leaves 0 and the base class value is returned.
        if (mController.getDimAmount() > 0) {
            return mController.getDimAmount();
        }
        return super.getDimAmount();
    }

    @Override
    public int getShowGravity() {
        // Same rule as the dim amount: gravity 0 from an unset Builder falls back to the base
        // gravity.
        if (mController.getGravity() > 0) {return mController.getGravity();}
        return super.getShowGravity();
    }

    @Override
    protected boolean isDialogCancelable() {
        // The Builder copies its flag as is and defaults to false, so the dialog is not cancelable
        // unless setCancelable(true) was called.
        return mController.isCancelable();
    }

    @Override
    protected boolean isDialogCancelableOutside() {
        // Defaults to false in the same way unless setCancelableOutside(true) was called.
        return mController.isCancelableOutSide();
    }

    @Override
    protected int getDialogAnimResId() {
        return mController.getAnimResId();
    }

    @Override
    protected String getFragmentTag() {
        // Never empty for a dialog from the Builder, which puts a fixed default tag in place of a
        // null or empty one.
        return mController.getTag();
    }

    @Override
    protected DialogInterface.OnDismissListener getOnDismissListener() {
        return mController.getDismissListener();
    }

    @Override
    public DialogInterface.OnCancelListener getCancelListener() {
        return mController.getCancelListener();
    }

    @Override
    public DialogInterface.OnShowListener getOnShowListener() {
        return mController.getShowListener();
    }

    /**
     * Returns null when no activity was given or it has been collected, since the controller holds
     * it only weakly.
     */
    private FragmentActivity getShowHostAct() {
        if (mController == null) {
            return null;
        }
        return mController.getContext();
    }

    public void show() {
        FragmentActivity act = getShowHostAct();
        // Nothing is shown when the host activity is missing, destroyed or finishing; the call
        // just returns.
        if (act == null || act.isDestroyed() || act.isFinishing()) {
            return;
        }
        try {
            FragmentManager fm = act.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The fragment is added only when it is not attached yet and no fragment already holds
            // the tag, so calling show() again does not add a second copy.
            if (!isAdded() && fm.findFragmentByTag(mController.getTag()) == null) {
                ft.add(this, mController.getTag());
            }
            ft.show(this);
            // Committing with state loss allowed keeps show() from throwing once the activity has
            // saved its state; any other exception is caught and logged.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TelneRiaLogger.error(e);
        }
    }

    @Override
    public DialogInterface.OnKeyListener getKeyListener() {
        return mController.getKeyListener();
    }

    /**
     * Exposes the click listener given to the Builder; this class stores it but does not call it
     * itself.
     */
    public OnViewClickListener getViewOnClickListener() {
        return mController.getOnClickListener();
    }

    public OnItemViewClickListener getItemViewClickListener() {
        return mController.getItemViewClickListener();
    }

    public CommonDialogAdapter getListAdapter() {
        return mController.getListAdapter();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mController.getLayoutManager();
    }

    /**
     * Collects options in fields until create(); numbers left at 0 and references left null count
     * as unset, and each create() call gives a new dialog with the same options.
     */
    public static class Builder {
        public int layoutResId;
        public int dialogWidth;
        public int dialogHeight;
        public float dialogScreenHeightBias;
        public float dialogScreenWidthBias;
        public int animResId;
        public boolean isCancelableOutSide;
        public boolean isCancelable;
        public View layoutView;
        public float dimAmount;
        public int gravity;
        public String tag;
        /**
         * Held weakly so a Builder kept around does not stop the activity from being garbage
         * collected.
         */
        private WeakReference<FragmentActivity> contextRef;
        public RecyclerView.LayoutManager layoutManager;
        public DialogInterface.OnShowListener showListener;
        @SuppressWarnings("rawtypes") public CommonDialogAdapter listAdapter;
        public int recyclerViewResId;
        public OnDialogOrientationChangeListener orientationChangeListener;
        public OnItemViewClickListener itemViewClickListener;
        public int[] clickViewResIds;
        public DialogInterface.OnDismissListener dismissListener;
        public OnViewHolderBindListener holderBindListener;
        public OnViewClickListener clickListener;
        public DialogInterface.OnKeyListener keyListener;
        public DialogInterface.OnCancelListener cancelListener;

        public Builder setLayoutResId(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setLayoutView(View layoutView) {
            this.layoutView = layoutView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDialogWidth(int dialogWidth) {
            this.dialogWidth = dialogWidth;
            return this;
        }

        public Builder setDialogHeight(int dialogHeight) {
            this.dialogHeight = dialogHeight;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            isCancelableOutSide = cancelableOutside;
            return this;
        }

        public Builder setShowGravity(int g) {
            this.gravity = g;
            return this;
        }

        /**
         * Private, so outside code must use the constructor that takes an activity.
         */
        private Builder() {
        }

        public Builder setOnViewHolderBindListener(OnViewHolderBindListener listener) {
            this.holderBindListener = listener;
            return this;
        }

        /**
         * Stores the array as given; a second call replaces the ids instead of adding to them.
         */
        public Builder addOnClick(int... ids) {
            this.clickViewResIds = ids;
            return this;
        }

        /**
         * Writes the same field as setOnDismissListener, so the later of the two calls wins.
         */
        public Builder setDismissListener(DialogInterface.OnDismissListener mDismissListener) {
            this.dismissListener = mDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
            this.keyListener = keyListener;
            return this;
        }

        public Builder(@NonNull FragmentActivity context) {
            if (context == null) {
                throw new IllegalArgumentException("FragmentManager is null !");
            }
            this.contextRef = new WeakReference<>(context);
        }

        public Builder setOnClickListener(OnViewClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setAnim(@StyleRes int animRes) {
            this.animResId = animRes;
            return this;
        }

        public Builder setScreenWidthBias(float bias) {
            this.dialogScreenWidthBias = bias;
            return this;
        }

        public Builder setScreenHeightBias(float bias) {
            this.dialogScreenHeightBias = bias;
            return this;
        }

        /**
         * The id must be positive for CommonDialog to find the RecyclerView and attach this
         * adapter.
         */
        public Builder setListAdapter(int recyclerViewResId, CommonDialogAdapter a) {
            this.recyclerViewResId = recyclerViewResId;
            this.listAdapter = a;
            return this;
        }

        public Builder setListLayoutManager(RecyclerView.LayoutManager lm) {
            this.layoutManager = lm;
            return this;
        }

        public Builder setItemListOnClickListener(OnItemViewClickListener listener) {
            this.itemViewClickListener = listener;
            return this;
        }

        public Builder setOrientationChangeListener(OnDialogOrientationChangeListener orientationChangeListener) {
            this.orientationChangeListener = orientationChangeListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public CommonDialog create() {
            // The new dialog's initializer has already made its controller, which apply() then
            // fills in.
            CommonDialog dialog = new CommonDialog();
            CommonDialogController commonDialogController = dialog.mController;
            this.apply(commonDialogController);
            return dialog;
        }

        private void apply(CommonDialogController commonDialogController) {
            if (commonDialogController != null) {
                // Layout, size and screen bias are copied only when positive or non-null;
                // everything below is copied as is, so 0 and null reach the controller and its
                // readers pick the fallback.
                if (layoutResId > 0) {commonDialogController.setLayoutResId(layoutResId);}
                if (layoutView != null) {commonDialogController.setLayoutView(layoutView);}
                if (dialogWidth > 0) {commonDialogController.setDialogWidth(dialogWidth);}
                if (dialogHeight > 0) {commonDialogController.setDialogHeight(dialogHeight);}
                if (dialogScreenWidthBias > 0) {commonDialogController.setDialogWidthScreenBias(dialogScreenWidthBias);}
                if (dialogScreenHeightBias > 0) {commonDialogController.setDialogHeightScreenBias(dialogScreenHeightBias);}
                commonDialogController.setDimAmount(dimAmount);
                commonDialogController.setGravity(gravity);
                // A Builder made by the private constructor has no reference, so the controller
                // reports no activity and show() returns without showing.
                commonDialogController.setContext(contextRef == null ? null : contextRef.get());
                commonDialogController.setCancelableOutSide(isCancelableOutSide);
                commonDialogController.setCancelable(isCancelable);
                commonDialogController.setAnimResId(animResId);
                commonDialogController.setCancelListener(cancelListener);
                // A null or empty tag becomes one shared fixed tag, so show() will not add a
                // second untagged dialog while another one is still in the fragment manager.
                commonDialogController.setTag(TextUtils.isEmpty(tag) ? "OxDialog" : tag);
                commonDialogController.setClickViewResIds(clickViewResIds);
                commonDialogController.setDismissListener(dismissListener);
                commonDialogController.setKeyListener(keyListener);
                commonDialogController.setHolderBindListener(holderBindListener);
                commonDialogController.setOnClickListener(clickListener);
                commonDialogController.setRecyclerViewResId(recyclerViewResId);
                commonDialogController.setListAdapter(listAdapter);
                commonDialogController.setItemViewClickListener(itemViewClickListener);
                commonDialogController.setLayoutManager(layoutManager);
                commonDialogController.setOrientationChangeListener(orientationChangeListener);
                commonDialogController.setShowListener(showListener);
            }
        }
    }
}
