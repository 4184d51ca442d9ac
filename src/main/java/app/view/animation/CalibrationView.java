/*
 * Extends BaseView with a calibration-completed callback and a message callback.
 */
package app.view.animation;

import base.BaseView;

public interface CalibrationView extends BaseView {

    public void onCalibratingCompleted();

    public void showMessage(int res);
}
