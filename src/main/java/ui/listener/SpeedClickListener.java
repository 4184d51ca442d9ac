package ui.listener;

import coroutines.BluetoothScanJob;
import coroutines.CoroutineBuilderKt;

import android.view.View;

import com.braleno.monte.presentation.presenter.speed.SpeedPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs;
import com.braleno.monte.ui.fragment.home.speed.SpeedFragment;

import jvminternal.Intrinsics;

import speed.coroutines.SpeedLoopCoroutine;

/**
 * Index 0 starts a measurement. Any other value opens the chat sheet.
 */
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
                Intrinsics.f("this$0", speedFragment);
                // The launch does not wait for the permission result. The speed loop below starts
                // either way.
                speedFragment.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                speedFragment.getPresenter().reset();
                SpeedPresenter presenter = speedFragment.getPresenter();
                BluetoothScanJob job = presenter.job;
                // The previous job is cancelled before being replaced, so this path never leaves
                // two loops running for one presenter.
                if (job != null) {
                    CoroutineBuilderKt.cancel(job);
                }
                presenter.job = CoroutineBuilderKt.launch(presenter.scope, null, new SpeedLoopCoroutine(presenter, null), 3);
                break;
            default:
                Intrinsics.f("this$0", speedFragment);
                // The tag lets the child fragment manager find this sheet later.
                new BottomSheetChatWithUs().show(speedFragment.getChildFragmentManager(), "BottomSheetChatWithUs");
                break;
        }
    }
}
