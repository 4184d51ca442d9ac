package com.braleno.monte.ui.fragment.auth.pairing.search

import com.braleno.monte.presentation.presenter.pairing.search.SelectChipPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `SelectChipFragment$$PresentersBinder` : PresenterBinder<SelectChipFragment>() {
  override fun getPresenterFields(): List<PresenterField<in SelectChipFragment>> {
    val presenterBinders = ArrayList<PresenterField<in SelectChipFragment>>(1)
    presenterBinders += PresenterFieldBinder("presenter", null, SelectChipPresenter::class.java, 12)
    return presenterBinders
  }
}
