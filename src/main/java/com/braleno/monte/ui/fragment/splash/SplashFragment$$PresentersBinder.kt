/*
 * Tells Moxy which presenter fields SplashFragment has: each call returns a new list with one
 * entry for the field named presenter, of type SplashPresenter, with a null tag and 0 passed
 * through.
 */
package com.braleno.monte.ui.fragment.splash

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.splash.SplashPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SplashFragment>> {
        val list = mutableListOf<PresenterField<in SplashFragment>>()
        list.add(
            PresenterFieldBinder(
                "presenter",
                null,
                SplashPresenter::class.java,
                0
            ))
        return list
    }
}
