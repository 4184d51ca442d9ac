/*
 * Vehicle screen contract; VehicleViewState also calls progress show and hide on it, inherited
 * from BaseView.
 */
package vehicle.view;

import com.braleno.monte.entity.db.profile.Vehicle;

import base.BaseView;

public interface VehicleView extends BaseView {
    void navigateToMain();

    void showDefaultState();

    void animateChipIn();

    void setVehicle(Vehicle vehicle);

    void showMessage(String message);
}
