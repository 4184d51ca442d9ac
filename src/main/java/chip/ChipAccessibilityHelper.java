/*
 * Exposes a chip to accessibility services as up to two virtual views: id 0 for the chip body and
 * id 1 for its close icon. getVisibleVirtualViews decides which ids exist, and
 * onPopulateNodeForVirtualView fills the node for each id.
 */
package chip;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touch.VirtualViewTouchHelper;

public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {

    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.EMPTY_BOUNDS;
        Chip chip = this.chip;
        // Id 1 is listed only when the chip has a close icon that the drawable shows and a click
        // listener is set, so an icon with no action is never exposed.
        if (chip.hasCloseIcon() && chip.chipDrawable != null && chip.chipDrawable.closeIconVisible && chip.onCloseIconClickListener != null) {
            arrayList.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Any id other than 1 gets an empty description and empty bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            // Null or empty chip text becomes "" before formatting, and trim strips whitespace
            // left at the ends of the formatted string.
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, text).trim());
        }
        // The close icon node covers only the icon's touch bounds, offers a click action and is
        // enabled exactly when the chip is.
        accessibilityNodeInfo.setBoundsInParent(Chip.closeIconTouchBoundsOf(chip));
        node.addAction(NodeAction.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
