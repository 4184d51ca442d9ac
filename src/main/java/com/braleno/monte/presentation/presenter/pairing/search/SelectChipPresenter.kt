/*
 * Shows the devices and the demo chip from the fragment arguments as one list, and passes taps and
 * menu clicks on to the view.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import android.bluetooth.BluetoothDevice
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import app.ui.pairing.SelectChipFragmentArgs
import app.views.ListView

@InjectViewState
class SelectChipPresenter(val args: SelectChipFragmentArgs?) : BaseMvpPresenter<ListView>() {

    override fun onFirstViewAttach() {
        // Devices come first and the demo chip comes last. With null args, an empty list is shown.
        val displayList = arrayListOf<Any>().apply {
            args?.devicesList?.toList()?.let { addAll(it) }
            args?.demoChip?.let { add(it) }
        }
        viewState.showList(displayList)
    }

    /**
     * A found device or the demo chip opens pairing with it.
     */
    fun openChip(item: Any) {
        viewState.openChip(item as? BluetoothDevice, item as? Chip)
    }

    fun onMenuItemClick(itemId: Int) {
        viewState.onBackPressed()
    }
}
