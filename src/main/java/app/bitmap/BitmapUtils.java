/*
 * A stateless static helper that draws a view through a Canvas into a new ARGB_8888 bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screenshots of laid-out views, used as the blurred backgrounds of the alerts.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Draws the view into a bitmap of its size; a view not laid out yet gives a 1x1 bitmap. */
    public static Bitmap capture(View view) {
        // createBitmap rejects a zero width or height, which is why each side has a floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
