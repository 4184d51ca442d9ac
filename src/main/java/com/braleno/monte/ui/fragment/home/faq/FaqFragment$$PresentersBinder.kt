/*
 * Gives Moxy the presenter fields of FaqFragment: a one-element list that names the "presenter"
 * field with FaqPresenter as its class, built by PresenterFieldBinder with the given arguments.
 */
package com.braleno.monte.ui.fragment.home.faq

import com.braleno.monte.presentation.presenter.home.faq.FaqPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `FaqFragment$$PresentersBinder` : PresenterBinder<FaqFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FaqFragment>> {
        return mutableListOf<PresenterField<in FaqFragment>>(
            PresenterFieldBinder(
                "presenter",
                null,
                FaqPresenter::class.java,
                16
            ) as PresenterField<in FaqFragment>
        )
    }
}
