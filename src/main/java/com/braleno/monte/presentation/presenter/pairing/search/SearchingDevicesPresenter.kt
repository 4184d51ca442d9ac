/*
 * Drives the device search screen. On first attach it shows page 1 and launches delayedSearchCheck
 * in the presenter scope. updateDeviceList then collects Bluetooth devices and chips in the shared
 * devices list and shows page 3 with that list. openChip routes a tapped entry to the view by its
 * type.
 */
package com.braleno.monte.presentation.presenter.pairing.search

import android.bluetooth.BluetoothDevice
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import app.presenter.pairing.delayedSearchCheck
import app.views.ChipProfileView

@InjectViewState
class SearchingDevicesPresenter : BaseMvpPresenter<ChipProfileView>() {

    var scanJob: Job? = null
    /**
     * Holds both BluetoothDevice and Chip entries, so readers must check each entry's type, as
     * openChip does.
     */
    @JvmField val devices = arrayListOf<Any>()

    fun createDemoChip(): Chip =
        Chip(5, "09.36", 54346, "Monte GT Demo", "Monte GT Demo", "0000001", "GT", null)

    fun updateDeviceList(device: BluetoothDevice? = null, chip: Chip? = null) {
        // A real device that is not listed yet replaces the demo chip
        if (devices.none { it is BluetoothDevice && it.address == device?.address } && device != null && device.name?.contains("monte", true) == true) {
            devices.find { (it as? Chip)?.name == "Monte GT Demo" }?.let { devices.remove(it) }
            devices.add(device)
        }
        // A chip is added without a duplicate check, so passing the same chip twice lists it
        // twice.
        chip?.let { devices.add(it) }
        viewState.showPage(3, devices)
    }

    override fun onFirstViewAttach() {
        viewState.showPage(1, null)
        scope.launch { delayedSearchCheck() }
    }

    /**
     * A listed chip (the demo) and a found device both go to pairing; anything else is ignored.
     */
    fun openChip(item: Any) {
        when (item) {
            is Chip -> viewState.showChip(item)
            is BluetoothDevice -> viewState.showData(item)
        }
    }
}
