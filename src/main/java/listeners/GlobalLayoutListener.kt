/*
 * Positions the avatar once after layout, working in window coordinates so that the wave view and
 * the avatar's parent may sit at different places.
 */
package listeners

import android.view.ViewTreeObserver
import bindings.StartScreenBinding

/**
 * Once the start screen is laid out, centres the avatar on the point the wave circles spread
 * from (three quarters across, a third down the wave view), then stops listening.
 */
class GlobalLayoutListener(val binding: StartScreenBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val wave = binding.waveView
        val avatar = binding.avatarLayout
        // A zero width means that view isn't measured yet; the listener stays registered and tries
        // again on the next layout pass.
        if (wave.width == 0 || avatar.width == 0) return
        wave.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val location = IntArray(2).also { wave.getLocationInWindow(it) }
        val parent = IntArray(2).also { (avatar.parent as android.view.View).getLocationInWindow(it) }
        // The wave's offset in the parent plus the anchor, minus half the avatar so its centre
        // lands there: wave at 0, width 400 and avatar 80 give 300 - 40 = 260.
        avatar.x = (location[0] - parent[0] + wave.width / 4 * 3 - avatar.width / 2).toFloat()
        avatar.y = (location[1] - parent[1] + wave.height / 3 - avatar.height / 2).toFloat()
    }
}
