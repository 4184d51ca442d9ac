/*
 * Handles clicks on the limit screen, with the action fixed by the mode given at construction.
 * Mode 0 asks for the fine-location permission, resets the presenter and starts a fresh
 * LimitTickLoop coroutine in the presenter's scope, keeping its Job on the presenter. Any other
 * mode opens the chat-with-us bottom sheet.
 */
package app.limit.listeners;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import limit.LimitTickLoop;

import android.view.View;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs;
import com.braleno.monte.ui.fragment.home.limit.LimitFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LimitClickListener implements View.OnClickListener {
    public final LimitFragment fragment;
    public final int mode;

    public LimitClickListener(LimitFragment limitFragment, int i) {
        this.mode = i;
        this.fragment = limitFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LimitFragment limitFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(limitFragment, "this$0");
                // launch only starts the permission request; the result comes back later in the
                // launcher's callback, so the reset and loop start below run without waiting for
                // it.
                limitFragment.getLocationPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
                limitFragment.requirePresenter().reset();
                LimitPresenter presenter = limitFragment.requirePresenter();
                Job job = presenter.getJob();
                // presenter.job keeps only the latest loop; an earlier one is cancelled
                // before being replaced.
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                // DEFAULT start schedules the loop at once; the Job is stored so that a later
                // click can cancel this loop.
                presenter.setJob(BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LimitTickLoop(presenter, null)));
                break;
            default:
                Intrinsics.checkNotNullParameter(limitFragment, "this$0");
                // Each click creates and shows a new sheet instance under the tag
                // "BottomSheetChatWithUs".
                new BottomSheetChatWithUs().show(limitFragment.getChildFragmentManager(), "BottomSheetChatWithUs");
                break;
        }
    }
}
