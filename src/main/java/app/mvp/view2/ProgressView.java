/*
 * Marker view contract that adds nothing to the base view.
 */
package app.mvp.view2;

import base.BaseView;

public interface ProgressView extends BaseView {
}
