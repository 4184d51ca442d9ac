/*
 * Lists for Moxy the presenter fields of CalibrationFragment to fill: one PresenterFieldBinder
 * entry describing the field named presenter with type CalibrationPresenter.
 */
package com.braleno.monte.ui.fragment.auth.pairing.calibration

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `CalibrationFragment$$PresentersBinder` : PresenterBinder<CalibrationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CalibrationFragment>> {
        val setter = PresenterFieldBinder("presenter", null, CalibrationPresenter::class.java, 6)
        // The list is sized for one, and the entry goes in at index 0, its only position.
        return ArrayList<PresenterField<in CalibrationFragment>>(1).also { it.add(0, setter) }
    }
}
