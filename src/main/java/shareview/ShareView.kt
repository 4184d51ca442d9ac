/*
 * Adds one call to the base view, which takes the bounds as a list.
 */
package shareview

import base.BaseView
import com.braleno.monte.entity.ui.home.timing.SpeedBound

/** The share screen: the measured bounds in a list. */
interface ShareView : BaseView {
    fun showSpeeds(boundsSpeed: List<SpeedBound>)
}
