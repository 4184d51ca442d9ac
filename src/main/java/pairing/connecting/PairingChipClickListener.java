/*
 * Click listener for the pairing chip fragment, where kind picks one of three actions. Kind 0 asks
 * the presenter to show the device name, kind 1 asks it to switch to demo mode, and any other
 * value shows a short toast from a string resource. Each branch first checks that the fragment
 * reference is non-null.
 */
package pairing.connecting;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;
import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;

import android.widget.Toast;


import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(pairingChipFragment, "this$0");

                PairingChipPresenter pairingChipPresenter = pairingChipFragment.getPresenter();
                pairingChipPresenter.showDeviceName();

                return;
            case 1:
                PairingChipFragment pairingChipFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(pairingChipFragment2, "this$0");

                PairingChipPresenter pairingChipPresenter2 = pairingChipFragment2.getPresenter();
                pairingChipPresenter2.toDemoMode();
                return;
            default:
                // Any kind other than 0 or 1 lands here, so an unexpected value shows the toast
                // rather than failing.
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity, so the click must arrive while it is attached.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                Toast.makeText(activity, fragment.getString(2131820895), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
