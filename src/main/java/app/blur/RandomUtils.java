/*
 * Crops a screenshot to a view, blurs it with RenderScript's intrinsic blur and sets the result as
 * the view's background. Each call creates its own RenderScript context and destroys it at the
 * end.
 */
package app.blur;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

/**
 * Blurred backgrounds of the alerts: the part of the screenshot behind the view, blurred.
 */
public final class RandomUtils {
    private RandomUtils() {
    }

    /** The screenshot is shifted by the view's left edge and yOffset, so what lies behind the view lands at its origin. */
    public static void blurBackground(Bitmap screenshot, View view, Context context, Resources resources, int yOffset) {
        // The crop uses the measured size, so a view with a zero measured size makes createBitmap
        // throw.
        Bitmap background = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(background);
        canvas.translate(-(float) view.getLeft(), -(float) yOffset);
        canvas.drawBitmap(screenshot, 0.0F, 0.0F, null);
        RenderScript renderScript = RenderScript.create(context);
        Allocation allocation = Allocation.createFromBitmap(renderScript, background);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, allocation.getElement());
        blur.setInput(allocation);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blur.setRadius(25.0f);
        // Input and output are the same allocation, so the blur overwrites the pixels in place,
        // and copyTo then brings them back into the bitmap.
        blur.forEach(allocation);
        allocation.copyTo(background);
        view.setBackground(new BitmapDrawable(resources, background));
        renderScript.destroy();
    }
}
