/*
 * Registers the single presenter field of EditProfileFragment with Moxy, named "presenter" and of
 * type EditProfilePresenter, so that @InjectPresenter can set it.
 */
package com.braleno.monte.ui.fragment.home.settings.edit

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditProfileFragment$$PresentersBinder` : PresenterBinder<EditProfileFragment>() {
    override fun getPresenterFields(): List<PresenterField<in EditProfileFragment>> {
        val list = ArrayList<PresenterField<in EditProfileFragment>>(1)
        list.add(PresenterFieldBinder("presenter", null, EditProfilePresenter::class.java, 19))
        return list
    }
}
