/*
 * Click listener for a fragment whose action depends on mode. Mode 0 navigates through a fixed
 * action id with no arguments. Any other mode opens the system Settings screen from the hosting
 * activity.
 */
package app.ui.pairing;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import com.braleno.monte.ui.fragment.auth.pairing.search.TurnOnBluetoothFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TurnOnBluetoothClickListener implements View.OnClickListener {
    public final int mode;
    public final TurnOnBluetoothFragment fragment;

    public TurnOnBluetoothClickListener(TurnOnBluetoothFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TurnOnBluetoothFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // ActionOnlyNavDirections carries no arguments; navigate throws if the current
                // destination has no such action.
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(2131296976));
                return;
            default:
                Fragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                owner.requireActivity().startActivity(new Intent("android.settings.SETTINGS"));
                return;
        }
    }
}
