/*
 * Plain holder that pairs a SelectVehicleDetailFragment with a SelectBinding, kept in the field
 * named viewState; it has no behavior of its own.
 */
package app.selection;

import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment;

import app.ui.binding.SelectBinding;

public final class SelectVehicleDetailHolder {
    public final SelectVehicleDetailFragment fragment;
    public final SelectBinding viewState;

    public SelectVehicleDetailHolder(SelectVehicleDetailFragment selectVehicleDetailFragment, SelectBinding selectBinding) {
        this.fragment = selectVehicleDetailFragment;
        this.viewState = selectBinding;
    }
}
