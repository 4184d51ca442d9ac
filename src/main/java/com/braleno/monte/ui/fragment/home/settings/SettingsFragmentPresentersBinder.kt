/*
 * Registers the single presenter field of SettingsFragment with Moxy, the field named "presenter"
 * of type SettingsPresenter, so that @InjectPresenter can fill it.
 */
package com.braleno.monte.ui.fragment.home.settings

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SettingsFragment>> {
        val list = ArrayList<PresenterField<in SettingsFragment>>(1)
        list.add(PresenterFieldBinder("presenter", null, SettingsPresenter::class.java, 18))
        return list
    }
}
