/*
 * Screen contract for showing a profile's vehicle, an avatar and errors, and for logging out.
 */
package app.vehicle.view;

import base.BaseView;

import profiles.ProfileEntity;

import com.braleno.monte.entity.db.profile.Vehicle;

public interface VehicleView extends BaseView {
    void showVehicle(ProfileEntity profileEntity, Vehicle vehicle);

    void logout();

    void setAvatar(final String s);

    void showError(final String s);
}
