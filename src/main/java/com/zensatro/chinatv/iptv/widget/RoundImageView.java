/*
 * Crops its image to a pill shape, which is a circle when the view is square, and gives it a 2 dp
 * outline when none was set. The shape is applied in the three-argument constructor, which the
 * other two reach with null attributes and a zero default style.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Round (circle-cropped) image, e.g. the user's head picture; the ring colour is set with
 * setStrokeColor.
 */
public class RoundImageView extends ShapeableImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        // A stroke width from XML attributes is kept; otherwise 2 dp is converted to pixels by
        // display density.
        if (getStrokeWidth() <= 0) {
            setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }
    }
}
