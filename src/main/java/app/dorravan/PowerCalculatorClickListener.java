/*
 * Handles clicks on the power calculator fragment's buttons by branching on an action code fixed
 * at construction. Code 0 starts an ACTION_VIEW intent for a URI read from a string resource, and
 * every other code navigates from the fragment with an action-only direction.
 */
package app.dorravan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braleno.monte.ui.fragment.initall.power_calculator.PowerCalculatorFragment;

import androidx.navigation.ActionOnlyNavDirections;

import extensions.NavigationKt;

import kotlin.jvm.internal.Intrinsics;

public final class PowerCalculatorClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a given listener always takes the same branch of the switch.
     */
    public final int clickAction;
    public final PowerCalculatorFragment fragment;

    /**
     * One listener class serves two buttons. Action 0 opens the link held in a string resource;
     * any other value navigates.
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
                Intrinsics.checkNotNullParameter(powerCalculatorFragment, "this$0");
                powerCalculatorFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(powerCalculatorFragment.getString(2131820895))));
                break;
            default:
                Intrinsics.checkNotNullParameter(powerCalculatorFragment, "this$0");
                // ActionOnlyNavDirections carries only an action id, so the destination gets no
                // arguments from this click.
                NavigationKt.navigate(powerCalculatorFragment, new ActionOnlyNavDirections(2131296942));
                break;
        }
    }
}
