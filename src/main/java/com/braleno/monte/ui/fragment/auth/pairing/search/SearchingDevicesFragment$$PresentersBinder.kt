package com.braleno.monte.ui.fragment.auth.pairing.search

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `SearchingDevicesFragment$$PresentersBinder` :
    PresenterBinder<SearchingDevicesFragment>() {
  override fun getPresenterFields(): List<PresenterField<in SearchingDevicesFragment>> {
    val presenterBinders = ArrayList<PresenterField<in SearchingDevicesFragment>>(1)
    presenterBinders += PresenterFieldBinder("presenter", null,
        SearchingDevicesPresenter::class.java, 11)
    return presenterBinders
  }
}
