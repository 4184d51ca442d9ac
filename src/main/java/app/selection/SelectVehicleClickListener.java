package app.selection;

import app.mappings.SelectionModeMappings;
import app.messages.ProfileView;
import app.vehicle.decoration.CenterFadeDecoration;
import app.vehicle.field.VehicleField;

import android.view.View;

import collections.CollectionsUtil;

import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;
import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter;
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment;

import k6.h_2;

/**
 * Обработчик кнопок: режим 0 — сброс выбора и возврат назад, иначе — выбор элемента по позиции в списке.
 */
public final class SelectVehicleClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectVehicleDetailFragment fragment;

    public SelectVehicleClickListener(SelectVehicleDetailFragment selectVehicleDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = selectVehicleDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SelectVehicleDetailFragment selectVehicleDetailFragment = this.fragment;
                h_2.f("this$0", selectVehicleDetailFragment);
                SelectVehicleDetailPresenter presenter = selectVehicleDetailFragment.getPresenter();
                // All six selection levels are cleared before navigating back.
                presenter.selectedItem = null;
                presenter.selectedModel = null;
                presenter.selectedGeneration = null;
                presenter.selectedBody = null;
                presenter.selectedEngine = null;
                presenter.selectedModification = null;
                VehicleField vehicleField = presenter.vehicleField;
                // Without a vehicleField the selection is still cleared, but no navigation
                // happens.
                if (vehicleField != null) {
                    presenter.getViewState().popUpBack(vehicleField);
                    break;
                }
                break;
            }
            default: {
                SelectVehicleDetailFragment selectVehicleDetailFragment2 = this.fragment;
                h_2.f("this$0", selectVehicleDetailFragment2);
                SelectVehicleDetailPresenter presenter2 = selectVehicleDetailFragment2.getPresenter();
                CenterFadeDecoration centerFadeDecoration = selectVehicleDetailFragment2.decoration;
                // With no decoration attached, the position falls back to -1, an index outside any
                // list.
                Integer position = centerFadeDecoration != null ? centerFadeDecoration.selectedPosition : null;
                SelectionMode selectionMode = presenter2.selectionMode;
                Object selected;
                // A null selectionMode maps to -1 and takes the else branch.
                if ((selectionMode == null ? -1
                        : SelectionModeMappings.$SwitchMap$com$braleno$monte$entity$ui$power_calculator$select$SelectionMode[selectionMode.ordinal()])
                        == 1) {
                    selected = CollectionsUtil.getOrNull(position != null ? position.intValue() : -1, presenter2.items);
                } else {
                    selected = CollectionsUtil.getOrNull(position != null ? position.intValue() : -1, presenter2.items);
                }
                // selectedItem is overwritten even when the lookup yields null, so a miss clears
                // the previous choice.
                presenter2.selectedItem = selected;
                // Profile data is sent only when both an item and a vehicleField exist. Otherwise
                // the click only updates selectedItem.
                if (selected != null && presenter2.vehicleField != null) {
                    ProfileView profileView = presenter2.getViewState();
                    VehicleField vehicleField2 = presenter2.vehicleField;
                    h_2.c(vehicleField2);
                    Object obj = presenter2.selectedItem;
                    h_2.c(obj);
                    profileView.setProfileData(vehicleField2, obj);
                    break;
                }
            }
        }
    }
}
