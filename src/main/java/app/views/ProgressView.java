/*
 * Adds a back navigation call to the progress calls inherited from BaseView.
 */
package app.views;

import base.BaseView;

public interface ProgressView extends BaseView {
    void navigateBack();
}
