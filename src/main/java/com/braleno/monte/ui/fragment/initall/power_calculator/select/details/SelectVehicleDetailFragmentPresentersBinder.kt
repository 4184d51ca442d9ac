/*
 * Lists SelectVehicleDetailFragment's presenter fields for Moxy: one entry, for the field named
 * "presenter" of type SelectVehicleDetailPresenter, with a null tag and a trailing 0.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.select.details

import app.selection.SelectVehicleDetailPresenterField
import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectVehicleDetailFragment$$PresentersBinder` : PresenterBinder<SelectVehicleDetailFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SelectVehicleDetailFragment>> {
        // The capacity of 1 matches the single field added.
        val list = ArrayList<PresenterField<in SelectVehicleDetailFragment>>(1)
        list.add(SelectVehicleDetailPresenterField("presenter", null, SelectVehicleDetailPresenter::class.java, 0))
        return list
    }
}
