/*
 * Calls the pairing presenter makes on its screen, beyond BaseView: the chip name while pairing,
 * the connecting state with an isDemo flag, the paired state, a retry prompt and an error dialog
 * with nullable resource ids.
 */
package view

import base.BaseView

/**
 * The chip pairing screen: the chip being paired, the connected chip (then mode selection), a
 * retry after a failed connection and the dialog of a failed vehicle link.
 */
interface PairingChipView : BaseView {
    fun showPairingChip(chipName: String)
    fun showChipConnecting(chipName: String, isDemo: Boolean)
    fun retryConnect()
    fun showErrorDialog(titleRes: Int?, messageRes: Int?)
    fun showChipPaired()
}
