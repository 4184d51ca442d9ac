/*
 * Lists the presenter fields of EngineNotFoundFragment for the moxy PresenterBinder. There is a
 * single entry, so the list is sized to one, and it pairs the name "presenter" with the
 * EngineNotFindPresenter class.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.preview

import com.braleno.monte.presentation.presenter.power_calculator.preview.EngineNotFindPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

open class `EngineNotFoundFragment$$PresentersBinder` : PresenterBinder<EngineNotFoundFragment>() {
    override fun getPresenterFields(): List<PresenterField<in EngineNotFoundFragment>> {
        val presenterFields = ArrayList<PresenterField<in EngineNotFoundFragment>>(1)
        presenterFields.add(PresenterFieldBinder("presenter", null, EngineNotFindPresenter::class.java, 27))
        return presenterFields
    }
}
