/*
 * Tells Moxy which presenter fields StartScreenFragment has. getPresenterFields builds a fresh
 * list on each call, holding one entry for the field named presenter, of type
 * StartScreenPresenter, with a null tag and the number 1 passed through.
 */
package com.braleno.monte.ui.fragment.initall.start_screen

import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter
import app.selection.SelectVehicleDetailPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `StartScreenFragment$$PresentersBinder` : PresenterBinder<StartScreenFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StartScreenFragment>> {
        val list = mutableListOf<PresenterField<in StartScreenFragment>>()
        list.add(
            SelectVehicleDetailPresenterField(
                "presenter",
                null,
                StartScreenPresenter::class.java,
                1
            ))
        return list
    }
}
