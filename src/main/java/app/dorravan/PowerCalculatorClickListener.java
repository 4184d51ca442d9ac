package app.dorravan;

import android.view.View;

import com.bumptech.glide.d_2;
import com.braleno.monte.ui.fragment.initall.power_calculator.PowerCalculatorFragment;

import app.cache.FragmentNavigation;

import app.navigation.ActionDirections;

import app.runtime.RuntimeChecks;

public final class PowerCalculatorClickListener implements View.OnClickListener {
    public final int clickAction;
    public final PowerCalculatorFragment fragment;

    /**
     * One listener class serves two buttons. Action 0 shows a string resource through d_2.v; any
     * other value navigates.
     */
    public PowerCalculatorClickListener(PowerCalculatorFragment powerCalculatorFragment, int i) {
        this.clickAction = i;
        this.fragment = powerCalculatorFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickAction;
        PowerCalculatorFragment powerCalculatorFragment = this.fragment;
        switch (i) {
            case 0:
                // Fails fast if the listener was built without a fragment.
                RuntimeChecks.checkNotNull("this$0", powerCalculatorFragment);
                d_2.v(powerCalculatorFragment.requireActivity(), powerCalculatorFragment.getString(2131820895));
                break;
            default:
                RuntimeChecks.checkNotNull("this$0", powerCalculatorFragment);
                FragmentNavigation.navigate(powerCalculatorFragment, new ActionDirections(2131296942));
                break;
        }
    }
}
