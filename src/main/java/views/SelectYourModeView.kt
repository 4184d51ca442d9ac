/*
 * View calls of the mode screen: the chosen mode, possibly null, with a read-only flag; an error
 * dialog with nullable title and message ids; and the info sheet.
 */
package views

import base.BaseView
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType

/**
 * The mode screen: leaves for calibration once the chip is stored with the chosen mode, shows the
 * dialog of a failed step and the info sheet.
 */
interface SelectYourModeView : BaseView {
    fun returnSelectedMode(selectedMode: SelectModeType?, isReadOnlyAppearance: Boolean)
    fun showErrorDialog(titleId: Int?, messageId: Int?)
    fun showInfo()
}
