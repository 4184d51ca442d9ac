/*
 * View contract for a screen showing speed, a metrics name, a data line, messages and an item
 * list.
 */
package app.mvp;

import base.BaseView;

import java.util.List;

public interface DataView extends BaseView {
    void updateMaxSpeed();

    void showMessage(final String text);

    void updateDataView(final String text, final int code, final int height);

    void updateSpeed();

    void updateMetricsName();

    void showItems(final List items);
}
