/*
 * Extends BaseView with one call that shows a list of items.
 */
package app.view;

import base.BaseView;

import java.util.List;

public interface ProgressListView extends BaseView {
    void showList(List items);
}
