/*
 * Lists the presenter fields of SelectVehicleFragment for the moxy PresenterBinder: one entry, so
 * the list is sized to one, naming the field "presenter" and its class SelectVehiclePresenter.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.select

import com.braleno.monte.presentation.presenter.power_calculator.select.SelectVehiclePresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

open class `SelectVehicleFragment$$PresentersBinder` : PresenterBinder<SelectVehicleFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SelectVehicleFragment>> {
        val presenterFields = ArrayList<PresenterField<in SelectVehicleFragment>>(1)
        presenterFields.add(PresenterFieldBinder("presenter", null, SelectVehiclePresenter::class.java, 29))
        return presenterFields
    }
}
