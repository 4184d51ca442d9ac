/*
 * Screen contract that toggles its enabled state and receives items.
 */
package app.view.calibration;

import java.util.List;

import base.BaseView;

public interface SpeedView extends BaseView {
    void setEnabled(boolean enabled);

    void setItems(List list);
}
