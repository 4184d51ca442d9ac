/*
 * A Runnable posted after a delete in the pin view that moves focus to the box where the next
 * digit goes.
 */
package tasks

import app.views.editTexts
import com.braleno.monte.ui.common.widget.MontePinView

/**
 * Run a moment after a delete key in the pin view (kind 2): focus goes to the first empty box, or
 * to the last box when every box holds a digit.
 */
class PinFocusRunnable(val kind: Int, val pinView: MontePinView) : Runnable {
    override fun run() {
        // For example, boxes holding 1, empty, empty put focus on the second box, and a full set
        // puts it on the last. With no boxes, nothing happens.
        val boxes = pinView.binding.container.editTexts()
        (boxes.firstOrNull { it.text.isNullOrEmpty() } ?: boxes.lastOrNull())?.requestFocus()
    }
}
