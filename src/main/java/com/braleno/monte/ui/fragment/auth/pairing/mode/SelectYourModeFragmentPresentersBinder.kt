/*
 * Lists SelectYourModeFragment's presenter fields for Moxy, here one field named "presenter" of
 * type SelectYourModePresenter. Moxy uses this list to create the presenter and assign it to the
 * fragment.
 */
package com.braleno.monte.ui.fragment.auth.pairing.mode

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `SelectYourModeFragment$$PresentersBinder` : PresenterBinder<SelectYourModeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SelectYourModeFragment>> {
        val list = ArrayList<PresenterField<in SelectYourModeFragment>>(1)
        // The name must match the property in SelectYourModeFragment.
        list.add(PresenterFieldBinder(
            "presenter",
            null,
            SelectYourModePresenter::class.java,
            9,
        ))
        return list
    }
}
