/*
 * Composite row that inflates its own layout into itself, shows an icon and a label read from the
 * MeRowView XML attributes, and hosts one swappable child view inside an inner frame container.
 * The icon is hidden whenever no drawable is set, and the container holds at most the last view
 * passed to addRecycleView.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

public class MeRowView extends LinearLayout {

    FrameLayout fl_container;
    ImageView iv_icon;
    TextView tv_name;

    private Drawable icon;
    private String text;

    public MeRowView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MeRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MeRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        // Inflating with attachToRoot true adds the layout's views to this row and returns the row
        // itself, so the three lookups below search this view's own tree and must run after
        // inflation.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_me_row, this, true);
        fl_container = view.findViewById(R.id.fl_container);
        iv_icon = view.findViewById(R.id.iv_image);
        tv_name = view.findViewById(R.id.tv_name);

        // A missing meRowIcon or meRowText attribute leaves the field null, so a row built in code
        // starts with its icon GONE and an empty label.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MeRowView);
        if (ta != null) {
            icon = ta.getDrawable(R.styleable.MeRowView_meRowIcon);
            text = ta.getString(R.styleable.MeRowView_meRowText);
            // Recycle only after both reads, because the TypedArray can no longer be used once
            // recycled.
            ta.recycle();
        }

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setIcon(icon);
        tv_name.setText(text);

    }

    /**
     * A null drawable sets the image to GONE rather than INVISIBLE, so the label moves into the
     * space the icon used.
     */
    public void setIcon(Drawable icon){
        this.icon = icon;
        if(iv_icon != null && icon != null){
            iv_icon.setVisibility(VISIBLE);
            iv_icon.setImageDrawable(icon);
        }else{
            iv_icon.setVisibility(GONE);
        }
    }

    public void setText(String text){
        this.text = text;
        if(tv_name != null){
            tv_name.setText(text);
        }
    }

    /**
     * Clearing first means each call replaces the earlier content instead of stacking views in the
     * frame.
     */
    public void addRecycleView(View view) {
        fl_container.removeAllViews();
        fl_container.addView(view);
    }

    public void removeViews() {
        fl_container.removeAllViews();
    }
}
