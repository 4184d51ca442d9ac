/*
 * Acts once, after the selection RecyclerView first has a nonzero size, to set the list's starting
 * scroll position. It estimates how many items fill half the list height from the first item's
 * height. When the whole list fits in that half, it scrolls to the last item. Otherwise it scrolls
 * by SelectVehicleDetailFragment.getScrollOffset for twice that count. A SelectionRevealRunnable
 * is then posted on the main thread 100 ms later; on the scroll-to-last path this only happens if
 * the binding is still present.
 */
package app.selection;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SelectBinding;

import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class SelectVehicleScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final SelectVehicleDetailFragment fragment;
    public final List items;
    public final SelectBinding viewState;

    public SelectVehicleScrollListener(RecyclerView recyclerView, SelectVehicleDetailFragment selectVehicleDetailFragment, List list, SelectBinding selectBinding) {
        this.view = recyclerView;
        this.fragment = selectVehicleDetailFragment;
        this.items = list;
        this.viewState = selectBinding;
    }

    @Override
    public final void onGlobalLayout() {
        int listenerMode = 0;
        // Layout passes before the view has a size are ignored, and the listener stays registered
        // for the next pass.
        if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
            // Removed once the view has a size, so the scroll happens a single time even if later
            // layouts occur.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            SelectVehicleDetailFragment selectVehicleDetailFragment = this.fragment;
            Object currentBinding = selectVehicleDetailFragment.getBinding();
            Integer num = null;
            if (currentBinding != null) {
                SelectBinding selectBinding = (SelectBinding) currentBinding;
                RecyclerView recyclerView = selectBinding.rvSelect;
                // Position 0 must already have a view holder; if it does not, num stays null and
                // nothing scrolls, with the listener already removed.
                RecyclerView.ViewHolder firstHolder = recyclerView.findViewHolderForAdapterPosition(0);
                if (firstHolder != null) {
                    View itemView = firstHolder.itemView;
                    // For a 1000 px list and 100 px items, num is 1000 / 100 / 2 = 5. This is
                    // integer division, and the item height must be nonzero.
                    if (itemView != null) {
                        // сколько элементов помещается в половину высоты списка
                        num = Integer.valueOf((recyclerView.getHeight() / itemView.getMeasuredHeight()) / 2);
                    }
                }
            }
            if (num != null) {
                int intValue = num.intValue();
                List list = this.items;
                int size = list.size();
                SelectBinding selectBinding2 = this.viewState;
                boolean fitsOnScreen = false;
                // With num 5, three items fit and take the scroll-to-last path, while zero items
                // or twelve items take the scrollBy path.
                if (1 <= size && size <= intValue) {
                    fitsOnScreen = true;
                }
                if (fitsOnScreen) {
                    selectBinding2.rvSelect.scrollToPosition(list.size() - 1);
                    // The binding is read again; if it has become null, the follow-up listener and
                    // the delayed runnable are skipped after the scroll.
                    Object laterBinding = selectVehicleDetailFragment.getBinding();
                    if (laterBinding != null) {
                        SelectBinding selectBinding3 = (SelectBinding) laterBinding;
                        RecyclerView recyclerView2 = selectBinding3.rvSelect;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvSelect");
                        ViewTreeObserver viewTreeObserver = recyclerView2.getViewTreeObserver();
                        viewTreeObserver.addOnGlobalLayoutListener(new VehicleLayoutListener(recyclerView2, selectBinding3, listenerMode));
                        new Handler(Looper.getMainLooper()).postDelayed(new SelectionRevealRunnable(selectBinding3, selectVehicleDetailFragment), 100);
                        return;
                    }
                    return;
                }
                // num * 2 is the estimated count of items that fill the whole list height, for
                // example 10 when num is 5.
                selectBinding2.rvSelect.scrollBy(0, SelectVehicleDetailFragment.getScrollOffset(selectVehicleDetailFragment, intValue * 2));
                new Handler(Looper.getMainLooper()).postDelayed(new SelectionRevealRunnable(selectBinding2, selectVehicleDetailFragment), 100);
            }
        }
    }
}
