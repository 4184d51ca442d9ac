/*
 * Turns clicks into navigation away from the fragment, using one listener class for two buttons
 * and picking the action by the index fixed at construction. Each branch moves on with an
 * action-only direction that carries no arguments.
 */
package alreadyadded;

import android.view.View;

import com.braleno.monte.R;
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;
import com.braleno.monte.ui.fragment.auth.pairing.choose_car.already_added.AlreadyAddedFragment;

import androidx.navigation.ActionOnlyNavDirections;

import extensions.NavigationKt;

import kotlin.jvm.internal.Intrinsics;

public final class AlreadyAddedClickListener implements View.OnClickListener {
    public final AlreadyAddedFragment fragment;
    /**
     * Chooses the branch in onClick: 0 goes on to connecting to the vehicle, and any other value,
     * such as 1 or -1, goes to adding a new vehicle.
     */
    public final int index;

    public AlreadyAddedClickListener(AlreadyAddedFragment alreadyAddedFragment, int i) {
        this.index = i;
        this.fragment = alreadyAddedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                AlreadyAddedFragment fragment = this.fragment;
                // Throws at once if the fragment reference is null, before any navigation is
                // tried.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SelectionMode selectionMode = SelectionMode.PAIR_CHIP;
                Intrinsics.checkNotNullParameter(selectionMode, "mode");
                // The vehicle is kept: the chip is paired with it, starting at connecting to the vehicle.
                NavigationKt.navigate(fragment, new ActionOnlyNavDirections(R.id.action_alreadyAddedFragment_to_connectToVehicleFragment));
                return;
            }
            default: {
                AlreadyAddedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No vehicle or mode is passed along; the destination receives only the action id.
                NavigationKt.navigate(fragment, new ActionOnlyNavDirections(R.id.action_alreadyAddedFragment_to_addNewVehicleFragment));
                return;
            }
        }
    }
}
