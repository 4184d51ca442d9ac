/*
 * Accessibility delegate for a sliding pane that reports it under the SlidingPaneLayout class name
 * and hides ignored children from accessibility services. onInitializeAccessibilityNodeInfo lets
 * the default delegate fill a scratch copy of the node, copies chosen properties onto the real
 * node, then sets the source, parent and child links itself so only visible, non-ignored children
 * appear. onRequestSendAccessibilityEvent drops events from ignored children before they reach the
 * default delegate.
 */
package app.slidingpane;

import app.viewcompat.ViewAccessibilityHelper;
import app.viewcompat.ViewCompatHelper;
import app.viewcompat.AccessibilityDelegateBase;

import app.viewcompat.accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateBase {
    public final SlidingPane layout;
    /**
     * Reused bounds buffer, so each node-info pass copies screen bounds without creating a new
     * Rect.
     */
    public final Rect tempRect = new Rect();

    public SlidingPaneAccessibilityDelegate(SlidingPane slidingPane) {
        this.layout = slidingPane;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        // The default delegate fills this copy, and only the properties listed below are copied
        // back; any child or parent links it adds stay on the copy.
        AccessibilityNodeInfo accessibilityNodeInfoObtain = AccessibilityNodeInfo.obtain(accessibilityNodeInfo);
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoObtain);
        Rect rect = this.tempRect;
        accessibilityNodeInfoObtain.getBoundsInScreen(rect);
        accessibilityNodeInfo.setBoundsInScreen(rect);
        accessibilityNodeInfo.setVisibleToUser(accessibilityNodeInfoObtain.isVisibleToUser());
        accessibilityNodeInfo.setPackageName(accessibilityNodeInfoObtain.getPackageName());
        nodeInfo.setClassName(accessibilityNodeInfoObtain.getClassName());
        accessibilityNodeInfo.setContentDescription(accessibilityNodeInfoObtain.getContentDescription());
        accessibilityNodeInfo.setEnabled(accessibilityNodeInfoObtain.isEnabled());
        accessibilityNodeInfo.setClickable(accessibilityNodeInfoObtain.isClickable());
        accessibilityNodeInfo.setFocusable(accessibilityNodeInfoObtain.isFocusable());
        accessibilityNodeInfo.setFocused(accessibilityNodeInfoObtain.isFocused());
        accessibilityNodeInfo.setAccessibilityFocused(accessibilityNodeInfoObtain.isAccessibilityFocused());
        accessibilityNodeInfo.setSelected(accessibilityNodeInfoObtain.isSelected());
        accessibilityNodeInfo.setLongClickable(accessibilityNodeInfoObtain.isLongClickable());
        nodeInfo.addActions(accessibilityNodeInfoObtain.getActions());
        accessibilityNodeInfo.setMovementGranularities(accessibilityNodeInfoObtain.getMovementGranularities());
        // The copy is recycled only after every property has been read from it, and it must not be
        // used after this call.
        accessibilityNodeInfoObtain.recycle();
        nodeInfo.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
        // The wrapper's sourceId, and later its parentId, are reset to -1 just before the matching
        // setSource and setParent calls on the real node.
        nodeInfo.sourceId = -1;
        accessibilityNodeInfo.setSource(view);
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        ViewParent parentForAccessibility = ViewAccessibilityHelper.getParentForAccessibility(view);
        // Only a parent that is a View can be set, so any other parent leaves the parent link
        // unset.
        if (parentForAccessibility instanceof View) {
            View view2 = (View) parentForAccessibility;
            nodeInfo.parentId = -1;
            accessibilityNodeInfo.setParent(view2);
        }
        SlidingPane slidingPane = this.layout;
        int childCount = slidingPane.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = slidingPane.getChildAt(i);
            // Visibility 0 is View.VISIBLE, so invisible, gone and ignored children are skipped;
            // each child that is added is marked important for accessibility with mode 1, the
            // platform's yes value.
            if (!slidingPane.isIgnored(childAt) && childAt.getVisibility() == 0) {
                ViewAccessibilityHelper.setImportantForAccessibility(childAt, 1);
                accessibilityNodeInfo.addChild(childAt);
            }
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Returning false cancels the event, so ignored children cannot send events through the
        // pane.
        if (this.layout.isIgnored(view)) {
            return false;
        }
        return this.defaultDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }
}
