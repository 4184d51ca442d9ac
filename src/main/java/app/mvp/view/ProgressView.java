/*
 * Declares the calls a presenter makes on this progress screen; hideProgressView and
 * showProgressView come from BaseView.
 */
package app.mvp.view;

import base.BaseView;

public interface ProgressView extends BaseView {
    void setPowerStock(int intValue, float floatValue);

    void setProgress(int stockProgress, int withMonteProgress);

    void setTextHint(String text, String hint);

    void setTorqueStock(int intValue, float floatValue);

    void startAnimTextHint();

    void startAnimationPowerButtons();

    void startAnimationTorqueButtons();
}
