/*
 * Supplies view outlines for two kinds: kind 0 gives a rounded rectangle whose bottom edge extends
 * below the view, and any other kind copies the outline of a chip's drawable. The stored view must
 * be a NestedScrollView for kind 0 and a material Chip for any other kind, or the cast throws.
 */
package app.finetuning;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.Chip;

import com.google.android.material.chip.ChipDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View view;

    public RoundOutlineProvider(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(outline, "outline");
                // The radius comes from the stored scroll view's resources while the size comes
                // from the view passed in, so a view 300 px tall with a 24 px radius gets a
                // rectangle 324 px tall.
                float radius = ((NestedScrollView) this.view).getContext().getResources().getDimension(2131100143);
                // Extends below the view so only the top corners appear rounded
                outline.setRoundRect(0, (int) 0, view.getWidth(), (int) (((float) view.getHeight()) + radius), radius);
                return;
            default:
                ChipDrawable drawable = (ChipDrawable) ((Chip) this.view).getChipDrawable();
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                }
                // When the chip has no drawable, the outline is made fully transparent, so the
                // view casts no visible shadow.
                outline.setAlpha(0.0f);
                return;
        }
    }

}
