/*
 * Click handler that acts on the presenter of a SelectVehicleDetailFragment. Mode 0 clears
 * presenter.selected and, when a vehicleField exists, asks the view state to pop back with it. Any
 * other mode reads selectedPosition from the fragment's itemDecoration, looks the item up in
 * presenter.items and stores it as selected. If both the item and vehicleField exist, it forwards
 * them to setProfileData.
 */
package app.selection;

import app.messages.ProfileView;
import app.vehicle.decoration.CenterFadeDecoration;
import app.vehicle.VehicleField;

import android.view.View;

import kotlin.collections.CollectionsKt;

import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;
import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter;
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Обработчик кнопок: режим 0 — сброс выбора и возврат назад, иначе — выбор элемента по позиции в списке.
 */
public final class SelectVehicleClickListener implements View.OnClickListener {
    /**
     * Fixed per listener: 0 selects the back action, and any other value selects the pick action.
     */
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
                // Kotlin's parameter check throws NullPointerException if the fragment reference
                // is null.
                Intrinsics.checkNotNullParameter(selectVehicleDetailFragment, "this$0");
                SelectVehicleDetailPresenter presenter = selectVehicleDetailFragment.getPresenter();
                // The selection is cleared before navigating back.
                presenter.selected = null;
                // Read after the clear, so the pop-back receives the field while selected is
                // already null.
                VehicleField vehicleField = presenter.vehicleField;
                // With no vehicleField, the click only clears the selection and stays on screen.
                if (vehicleField != null) {
                    presenter.getViewState().popUpBack(vehicleField);
                    break;
                }
                break;
            }
            default: {
                SelectVehicleDetailFragment selectVehicleDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(selectVehicleDetailFragment2, "this$0");
                SelectVehicleDetailPresenter presenter2 = selectVehicleDetailFragment2.getPresenter();
                CenterFadeDecoration centerFadeDecoration = selectVehicleDetailFragment2.itemDecoration;
                // A missing decoration or missing position becomes null here and -1 in the lookup
                // below.
                Integer position = centerFadeDecoration != null ? centerFadeDecoration.selectedPosition : null;
                SelectionMode selectionMode = presenter2.selectionMode;
                Object selected;
                // A null selectionMode takes the else branch.
                if (selectionMode == SelectionMode.POWER_CALCULATOR) {
                    // getOrNull returns null for -1 or for any index outside items; for example,
                    // position 5 with three items gives null.
                    selected = CollectionsKt.getOrNull(presenter2.items, position != null ? position.intValue() : -1);
                } else {
                    selected = CollectionsKt.getOrNull(presenter2.items, position != null ? position.intValue() : -1);
                }
                // selected is overwritten even when the lookup yields null, so a miss clears
                // the previous choice.
                presenter2.selected = selected;
                // Profile data is sent only when both an item and a vehicleField exist. Otherwise
                // the click only updates selected.
                if (selected != null && presenter2.vehicleField != null) {
                    ProfileView profileView = presenter2.getViewState();
                    VehicleField vehicleField2 = presenter2.vehicleField;
                    Intrinsics.checkNotNull(vehicleField2);
                    Object obj = presenter2.selected;
                    Intrinsics.checkNotNull(obj);
                    // Both values were null-checked in the branch condition, so the assertions
                    // above repeat that check.
                    profileView.setProfileData(vehicleField2, obj);
                    break;
                }
            }
        }
    }
}
