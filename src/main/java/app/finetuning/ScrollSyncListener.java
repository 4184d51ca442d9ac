package app.finetuning;

import android.view.View;

import app.ui.binding.ScrollBinding;

/**
 * Keeps stickyView pinned at the top of the visible area while the content scrolls.
 */
public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final ScrollBinding binding;

    public ScrollSyncListener(ScrollBinding scrollBinding) {
        this.binding = scrollBinding;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        ScrollBinding scrollBinding = this.binding;
        k6.h_2.f("$this_apply", scrollBinding);
        // i2 is the new scroll Y. Example: scrolled 120 px sets y to 120, which cancels out the
        // scroll.
        scrollBinding.stickyView.setY(i2);
    }
}
