/*
 * View contract that adds showVehicle for one vehicle to the BaseView methods.
 */
package app.presentation.vehicle;

import com.braleno.monte.entity.db.profile.Vehicle;

import base.BaseView;

public interface VehicleView extends BaseView {
   void showVehicle(Vehicle vehicle);
}
