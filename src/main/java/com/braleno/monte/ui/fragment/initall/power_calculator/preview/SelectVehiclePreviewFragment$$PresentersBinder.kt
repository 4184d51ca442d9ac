/*
 * Lists the presenter fields of SelectVehiclePreviewFragment for the moxy PresenterBinder. Its
 * single entry ties the field name "presenter" to the SelectVehiclePreviewPresenter class, so the
 * list is created with room for one.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.preview

import com.braleno.monte.presentation.presenter.power_calculator.preview.SelectVehiclePreviewPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

open class `SelectVehiclePreviewFragment$$PresentersBinder` : PresenterBinder<SelectVehiclePreviewFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SelectVehiclePreviewFragment>> {
        val presenterFields = ArrayList<PresenterField<in SelectVehiclePreviewFragment>>(1)
        presenterFields.add(PresenterFieldBinder("presenter", null, SelectVehiclePreviewPresenter::class.java, 28))
        return presenterFields
    }
}
