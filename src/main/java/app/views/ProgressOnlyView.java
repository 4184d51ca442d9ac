/*
 * Adds no calls of its own; the progress calls its view state forwards come from BaseView.
 */
package app.views;

import base.BaseView;

public interface ProgressOnlyView extends BaseView {
}
