/*
 * Shrinks pages as they move away from the centre and shifts each one toward the middle. The
 * centred page keeps full size, and pages at or beyond one page width off get minScale.
 */
package com.zensatro.chinatv.iptv.widget.ultraviewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;

public class ScaleTransformer implements IBaseTransformer{
    private static final float MIN_SCALE = 0.942F;
    private float minScale = MIN_SCALE;

    public ScaleTransformer() {
    }

    public ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = 0F;
        // Inside (-1, 1), scale rises linearly toward 1 at the centre. For example, at position
        // 0.5 with minScale 0.942 it is 0.942 + 0.5 × 0.058 = 0.971.
        if (Float.compare(position, -1F) > 0 && Float.compare(position, 1F) < 0) {
            if (Float.compare(position, 0F) == 0) {
                scale = 1F;
            } else {
                scale = minScale + (1F - Math.abs(position)) * (1F - minScale);
            }
        } else {
            scale = minScale;
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (Float.compare(scale, 1F) != 0) {
            float width = page.getWidth();
            // Shrinking around the pivot leaves a gap on each side. With width 1000 and scale
            // 0.971 the offset is 14.5, and a page on the right is moved 14.5 to the left.
            float translateOffset = (width - scale * width) / 2F;
            page.setTranslationX(position > 0F ? -translateOffset : translateOffset);
        } else {
            page.setTranslationX(0F);
        }
    }
}
