/*
 * Stacks pages on API 21 and later: the page on the left grows and is held in place while its
 * right edge is clipped away, and the incoming page sits underneath. On earlier versions it falls
 * back to ScaleTransformer's scaling.
 */
package com.zensatro.chinatv.iptv.widget.ultraviewpager.transformer;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class StackTransformer extends ScaleTransformer{
    @Override
    public void transformPage(@NonNull View page, float position) {
        // setTranslationZ and setClipBounds are only called here. Below 21 the parent's scaling is
        // used instead.
        if (Build.VERSION.SDK_INT >= 21) {
            int pageWidth = page.getWidth();
            if (position < -1.0f) { // [-Infinity,-1)
                // This page is way off-screen to the left.

            } else if (position <= 0.0f) { // [-1,0]
                Rect rect = new Rect();
                page.getDrawingRect(rect);
                // Exactly -1 resets scale, translation and depth, and clips to the full drawing
                // rect.
                if (position == -1) {
                    page.setScaleX(1);
                    page.setScaleY(1);
                    page.setTranslationX(0);
                    page.setTranslationZ(0f);
                    page.setClipBounds(rect);
                } else {
                    // At position -0.5, scale is 1.05, translationX is 0.5 × width, which cancels
                    // the scroll, and the clip's right edge becomes half its width.
                    float scaleFactor = 1.0f - 0.1f * position;
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setTranslationX(-position * pageWidth);
                    page.setTranslationZ(0f);
                    rect.right = (int) (rect.right * (1 + position));
                    page.setClipBounds(rect);
                }

            } else if (position > 1) { // (1,+Infinity]
                // This page is way off-screen to the right.

            } else { // (0,1]
                // Exactly 1 restores normal size and placement.
                if (position == 1) {
                    page.setScaleX(1);
                    page.setScaleY(1);
                    page.setTranslationZ(0);
                    page.setTranslationX(0);
                } else {
                    // Negative Z draws this page below the left one, and the opposite translation
                    // holds it in place while the top page is clipped away over it.
                    page.setTranslationZ(-1f);
                    page.setTranslationX(-position * pageWidth);
                }

            }
        } else {
            super.transformPage(page, position);
        }
    }
}
