/*
 * Gives Moxy the presenter fields of LimitFragment: a one-element list that names the "presenter"
 * field with LimitPresenter as its class, built by PresenterFieldBinder with the given arguments.
 */
package com.braleno.monte.ui.fragment.home.limit

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `LimitFragment$$PresentersBinder` : PresenterBinder<LimitFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LimitFragment>> {
        return mutableListOf<PresenterField<in LimitFragment>>(
            PresenterFieldBinder(
                "presenter",
                null,
                LimitPresenter::class.java,
                17
            ) as PresenterField<in LimitFragment>
        )
    }
}
