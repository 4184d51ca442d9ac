package app.limit.listeners;

import C7.B_2;
import C7.Job;

import limit.LimitTickLoop;

import android.view.View;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs;
import com.braleno.monte.ui.fragment.home.limit.LimitFragment;

import k6.Intrinsics;

/**
 * Mode 0 is the start button; every other mode opens the chat sheet.
 */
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
                Intrinsics.f("this$0", limitFragment);
                limitFragment.locationPermissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
                // The presenter is reset and the tick loop restarted right after the permission
                // launch, without waiting for its result.
                limitFragment.requirePresenter().reset();
                LimitPresenter presenter = limitFragment.requirePresenter();
                Job job = presenter.job;
                // presenter.job keeps only the latest loop; an earlier one is passed to B_2.c
                // before being replaced.
                if (job != null) {
                    B_2.c(job);
                }
                presenter.job = B_2.k(presenter.scope, null, new LimitTickLoop(presenter, null), 3);
                break;
            default:
                Intrinsics.f("this$0", limitFragment);
                new BottomSheetChatWithUs().show(limitFragment.getChildFragmentManager(), "BottomSheetChatWithUs");
                break;
        }
    }
}
