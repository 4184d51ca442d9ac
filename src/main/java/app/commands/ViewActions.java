/*
 * View contract extending BaseView with setters for list contents, position, counts and header
 * text.
 */
package app.commands;

import java.util.List;

import base.BaseView;

public interface ViewActions extends BaseView {
    void setItemCount(int itemCount);

    void setStatusCode(int statusCode);

    void setPosition(int position);

    void showItems(List items);

    void showTitle(String title);

    void showSubtitle(String subtitle);
}
