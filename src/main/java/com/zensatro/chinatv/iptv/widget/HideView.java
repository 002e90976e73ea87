/*
 * Shows a clickable, vertical, centred panel that inflates its layout and displays one image
 * loaded from a URL through ImageLoader3. Taps on the inflated view are forwarded to an optional
 * OnPicClickListener.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;

public class HideView extends LinearLayout{
    private String icon;

    ImageView iv_icon;
    private OnPicClickListener listener;

    public HideView(Context context) {
        super(context);
        init(context);
    }

    public HideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_hide_page,this,true);
        iv_icon = view.findViewById(R.id.h_iv_image);
        setClickable(true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setImage(icon);
        // The inflated view is this panel itself (attachToRoot is true), so the whole panel takes
        // the tap. The listener field is read at click time, so it may be registered after
        // construction.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onImgClick();
            }
        });
    }


    /**
     * Stores the URL and, once the image view exists, hands it to ImageLoader3 with the flag
     * argument set to true.
     */
    public void setImage(String url) {
        this.icon = url;
        if (iv_icon != null) {
            ImageLoader3.load(iv_icon, url, true);
        }
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    public interface OnPicClickListener {
        void onImgClick();
    }
}
