/*
 * Declares the calibration screen's callbacks (progress, fine-tune results, connect errors, dialog
 * and animation control), which CalibrationViewState relays to attached views.
 */
package app.view.calibration;

import base.BaseView;

public interface CalibrationView extends BaseView {
    void onCalibrationProgress(int speed);

    void onFineTuneFailed();

    void onAnimationComplete();

    void onConnectError();

    void dismissDialog();

    void onFineTuneSuccess();

    void startAnimation(int index, long startTime, long endTime);

    void setSpeedChanged(boolean changed);
}
