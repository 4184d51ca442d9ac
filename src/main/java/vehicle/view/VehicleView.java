package vehicle.view;

import com.braleno.monte.entity.db.profile.Vehicle;

import base.BaseView;

/**
 * Progress show and hide methods are inherited from BaseView, not declared here.
 */
public interface VehicleView extends BaseView {
    void navigateToOtp();

    void setIsAuthorizedView();

    void startAnimationChip();

    void setVehicle(Vehicle vehicle);

    void showMessage(String message);
}
