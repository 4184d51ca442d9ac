/*
 * Handles clicks for two SpeedFragment controls and picks the action by index. Index 0 requests
 * fine location permission, resets the presenter and restarts its speed loop coroutine. Any other
 * index opens the chat bottom sheet.
 */
package ui.listener;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.view.View;

import com.braleno.monte.presentation.presenter.speed.SpeedPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs;
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment;

import kotlin.jvm.internal.Intrinsics;

import speed.coroutines.SpeedLoopCoroutine;

public final class SpeedClickListener implements View.OnClickListener {
    public final int index;

    public final SpeedFragment fragment;

    public SpeedClickListener(SpeedFragment speedFragment, int i) {
        this.index = i;
        this.fragment = speedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = index;
        SpeedFragment speedFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(speedFragment, "this$0");
                // Launching the permission request does not wait for the result, so the steps
                // below run whether or not the permission is granted.
                speedFragment.getLocationPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
                speedFragment.getPresenter().reset();
                SpeedPresenter presenter = speedFragment.getPresenter();
                // The previous job is cancelled before a new one is launched, so repeated clicks
                // do not leave earlier speed loops running side by side.
                Job job = presenter.getJob();
                if (job != null) {
                    job.cancel((CancellationException) null);
                }
                // The new job is stored on the presenter, which lets the next click find and
                // cancel it.
                presenter.setJob(BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpeedLoopCoroutine(presenter, null)));
                break;
            default:
                Intrinsics.checkNotNullParameter(speedFragment, "this$0");
                new BottomSheetChatWithUs().show(speedFragment.getChildFragmentManager(), "BottomSheetChatWithUs");
                break;
        }
    }
}
