package app.ui.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A subclass of {@link Drawable} that contains a {@link Paint} member and
 * provides functions for interacting with that Paint (setting its color and
 * so on).
 */
public abstract class ColoredDrawable extends Drawable {
    /**
     * ARGB with 0xff alpha, so the default grey is fully opaque.
     */
    static final int defaultColor = 0xffaaaaaa;
    protected Paint paint = new Paint();

    /**
     * Subclasses draw with this filled, antialiased paint, so setColor, setAlpha and
     * setColorFilter take effect on their next draw.
     */
    protected ColoredDrawable() {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(defaultColor);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * Always reports translucent, because subclasses may vary the paint alpha while drawing.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
