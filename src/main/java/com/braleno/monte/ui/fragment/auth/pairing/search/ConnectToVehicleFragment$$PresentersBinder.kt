package com.braleno.monte.ui.fragment.auth.pairing.search

import com.braleno.monte.presentation.presenter.pairing.search.ConnectToVehiclePresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `ConnectToVehicleFragment$$PresentersBinder` :
    PresenterBinder<ConnectToVehicleFragment>() {
  override fun getPresenterFields(): List<PresenterField<in ConnectToVehicleFragment>> {
    val presenterBinders = ArrayList<PresenterField<in ConnectToVehicleFragment>>(1)
    presenterBinders += PresenterFieldBinder("presenter", null,
        ConnectToVehiclePresenter::class.java, 10)
    return presenterBinders
  }
}
