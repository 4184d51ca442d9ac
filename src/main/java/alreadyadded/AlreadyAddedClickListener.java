package alreadyadded;

import android.view.View;

import com.braleno.monte.R;
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;
import com.braleno.monte.ui.fragment.auth.pairing.choose_car.already_added.AlreadyAddedFragment;

import k6.h_2;

/**
 * One listener class serves two buttons. Index 0 starts mode selection for pairing a chip. Any
 * other index opens the add-new-vehicle screen.
 */
public final class AlreadyAddedClickListener implements View.OnClickListener {
    public final AlreadyAddedFragment fragment;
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
                h_2.f("this$0", fragment);
                SelectionMode selectionMode = SelectionMode.PAIR_CHIP;
                h_2.f("mode", selectionMode);
                // The mode is fixed to PAIR_CHIP, so this button always starts selection in
                // pairing mode.
                F1.a_2.F(fragment, new SelectModeDirections(selectionMode));
                return;
            }
            default: {
                AlreadyAddedFragment fragment = this.fragment;
                h_2.f("this$0", fragment);
                F1.a_2.F(fragment, new i0.a_2(R.id.action_alreadyAddedFragment_to_addNewVehicleFragment));
                return;
            }
        }
    }
}
