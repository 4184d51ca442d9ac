/*
 * Profile screen contract that ViewStateImpl implements to record and forward each call; the
 * progress methods it uses come through BaseView.
 */
package app.messages;

import java.util.List;

import base.BaseView;
import app.vehicle.VehicleField;

public interface ProfileView extends BaseView {

    void popUpBack(VehicleField vehicleField);

    void showNotFoundState();

    void cancelEnableChange(boolean value);

    void changeTitle(int titleRes, boolean flag);

    void showData(List list);

    void resetViewsState();

    void showSkeletonState(boolean value);

    void showDescriptionVehicle(String str);

    void setProfileData(VehicleField vehicleField, Object obj);
}
