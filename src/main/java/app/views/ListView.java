package app.views;

import base.BaseView;

import java.util.List;

/**
 * List screen contract; progress calls come from BaseView.
 */
public interface ListView extends BaseView {
    void showList(List list);
}
