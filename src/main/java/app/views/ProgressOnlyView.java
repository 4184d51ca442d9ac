package app.views;

import app.base.BaseView;

/**
 * Declares nothing; progress calls come from BaseView.
 */
public interface ProgressOnlyView extends BaseView {
}
