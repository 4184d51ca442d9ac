/*
 * Implementers get only this call beyond BaseView's empty defaults.
 */
package app.view.progress;

import base.BaseView;

/** A view shown the chip's calibration progress in percent (IntCommand's other kinds). */
public interface CalibratingProgressView extends BaseView {
    void onCalibratingProgress(int progress);
}
