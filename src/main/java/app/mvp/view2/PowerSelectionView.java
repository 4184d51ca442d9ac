/*
 * View contract that adds setting a SelectionMode to the base view operations.
 */
package app.mvp.view2;

import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;

import base.BaseView;

public interface PowerSelectionView extends BaseView {
    void setSelectionMode(SelectionMode SelectionMode);
}
