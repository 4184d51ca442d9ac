/*
 * Tells Moxy which presenter to create for SpeedFragment and which field to fill: one entry, for
 * the field named presenter, of type SpeedPresenter.
 */
package com.braleno.monte.ui.fragment.home.speed

import com.braleno.monte.presentation.presenter.speed.SpeedPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `SpeedFragment$$PresentersBinder` : PresenterBinder<SpeedFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SpeedFragment>> {
        val list = ArrayList<PresenterField<in SpeedFragment>>(1)
        // The name must match SpeedFragment's lateinit presenter property.
        list.add(PresenterFieldBinder("presenter", null, SpeedPresenter::class.java, 21))
        return list
    }
}
