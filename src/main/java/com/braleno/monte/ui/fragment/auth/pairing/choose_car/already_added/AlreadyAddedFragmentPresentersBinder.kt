/*
 * Gives Moxy the presenter fields it must inject into AlreadyAddedFragment: a single
 * PresenterFieldBinder for the field named presenter of type AlreadyAddedPresenter, placed at
 * index 0 of a list sized for one.
 */
package com.braleno.monte.ui.fragment.auth.pairing.choose_car.already_added

import com.braleno.monte.presentation.presenter.pairing.choose_car.already_added.AlreadyAddedPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `AlreadyAddedFragment$$PresentersBinder` : PresenterBinder<AlreadyAddedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AlreadyAddedFragment>> {
        val setter = PresenterFieldBinder("presenter", null, AlreadyAddedPresenter::class.java, 7)
        return ArrayList<PresenterField<in AlreadyAddedFragment>>(1).also { it.add(0, setter) }
    }
}
