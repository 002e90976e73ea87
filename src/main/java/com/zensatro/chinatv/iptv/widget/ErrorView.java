/*
 * Shows a vertical, centred error page with an icon above a hint text. It starts with a default
 * error image and message. Each setter records the resource ID it is given, then applies it to the
 * child view.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mob.app.streamflixtv.brave.retreat.R;

public class ErrorView extends LinearLayout{
    private int icon;
    private int textResId;
    private int textColorId;

    ImageView iv_icon;
    TextView tv_name;
    FrameLayout fl_container;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the layout's children are added under this view and the returned
        // view is this layout itself, so the lookups below search those children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_error_page,this,true);
        fl_container = view.findViewById(R.id.fl_container);
        iv_icon = view.findViewById(R.id.e_iv_image);
        tv_name = view.findViewById(R.id.tv_hint);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = R.mipmap.page_error;
        textResId = R.string.page_error_no_exist;
        // The defaults go through the setters, not only the fields, so the child views actually
        // display them; the field assignments above hold the same values.
        setIcon(R.mipmap.page_error);
        setText(R.string.page_error_no_exist);
    }

    public void setIcon(int resId) {
        this.icon = resId;
        if (iv_icon != null) iv_icon.setImageResource(resId);
    }

    public void setText(int resId) {
        this.textResId = resId;
        if (tv_name != null) tv_name.setText(getResources().getString(resId));
    }

    public void setTextColor(int resId) {
        this.textColorId = resId;
        if (tv_name != null) tv_name.setTextColor(getResources().getColor(resId));
    }
}
