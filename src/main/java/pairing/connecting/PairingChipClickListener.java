package pairing.connecting;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import coroutines.CoroutineBuilderKt;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;
import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;

import extensions.ActivityMessages;

import pairing.DemoVehicleLinkRoutine;

import runtime.Checks;

/**
 * Shared click listener for the pairing screen. kind 0 shows the device name, kind 1 starts the
 * demo link, and any other value shows a message.
 */
public final class PairingChipClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int kind;
    public final PairingChipFragment fragment;

    public PairingChipClickListener(PairingChipFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PairingChipFragment pairingChipFragment = this.fragment;
                Checks.checkParameter("this$0", pairingChipFragment);

                PairingChipPresenter pairingChipPresenter = pairingChipFragment.getPresenter();
                pairingChipPresenter.showDeviceName();

                return;
            case 1:
                PairingChipFragment pairingChipFragment2 = this.fragment;
                Checks.checkParameter("this$0", pairingChipFragment2);

                PairingChipPresenter pairingChipPresenter2 = pairingChipFragment2.getPresenter();
                // The demo routine is launched in the presenter's scope, so onClick only starts it
                // and returns without waiting for it.
                CoroutineBuilderKt.launch(pairingChipPresenter2.scope, null, new DemoVehicleLinkRoutine(pairingChipPresenter2, null), 3);
                return;
            default:
                Fragment fragment = this.fragment;
                Checks.checkParameter("this$0", fragment);

                // requireActivity throws when the fragment has no activity, so the message is
                // shown only while one is attached.
                FragmentActivity activity = fragment.requireActivity();
                Checks.checkExpression("requireActivity()", activity);

                ActivityMessages.showMessage(activity, fragment.getString(2131820895));
                return;
        }
    }
}
