/*
 * Keeps the sticky view level with the scroll position. On each scroll change its y is set to the
 * new vertical scroll offset, so scrolling to 240 px puts it at y 240.
 */
package app.finetuning;

import android.view.View;

import databinding.NewsBinding;

public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final NewsBinding binding;

    public ScrollSyncListener(NewsBinding scrollBinding) {
        this.binding = scrollBinding;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        NewsBinding scrollBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollBinding, "$this_apply");
        scrollBinding.stickyView.setY(i2);
    }
}
