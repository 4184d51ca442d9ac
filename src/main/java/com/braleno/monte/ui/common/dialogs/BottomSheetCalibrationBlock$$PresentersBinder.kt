/*
 * Tells Moxy which presenter fields BottomSheetCalibrationBlock has: a list with a single binder
 * for the field named presenter, of type BottomCalibrationPresenter.
 */
package com.braleno.monte.ui.common.dialogs

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.bottom_calibration.BottomCalibrationPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BottomSheetCalibrationBlock$$PresentersBinder` : PresenterBinder<BottomSheetCalibrationBlock>() {

    override fun getPresenterFields(): List<PresenterField<in BottomSheetCalibrationBlock>> {
        // A capacity of 1 matches the one field added below.
        val fields = ArrayList<PresenterField<in BottomSheetCalibrationBlock>>(1)
        fields.add(
            PresenterFieldBinder(
                "presenter",
                null,
                BottomCalibrationPresenter::class.java,
                2
            )
        )
        return fields
    }

}
