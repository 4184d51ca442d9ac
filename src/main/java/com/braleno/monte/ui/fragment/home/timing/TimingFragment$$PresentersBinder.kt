/*
 * Supplies Moxy with TimingFragment's one presenter field, named presenter and typed
 * TimingPresenter, so the library can create the presenter and inject it into the @InjectPresenter
 * property; the null and 22 go to PresenterFieldBinder unchanged.
 */
package com.braleno.monte.ui.fragment.home.timing

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `TimingFragment$$PresentersBinder` : PresenterBinder<TimingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TimingFragment>> {
        val list = ArrayList<PresenterField<in TimingFragment>>(1)
        list.add(
            PresenterFieldBinder(
                "presenter",
                null,
                TimingPresenter::class.java,
                22
            )
        )
        return list
    }

}
