/*
 * Keeps the blocks for a view in a list stored as a view tag. The first call creates the list and
 * installs one listener that runs them all; later calls only add to it.
 */
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.braleno.monte.R

/**
 * Hands the system bars' insets (left, top, right, bottom, in pixels) to [block] whenever the
 * view's window insets change; the insets are passed on unchanged. Every block given for the same
 * view runs, in the order they were added.
 */
fun View.applyInsets(block: (left: Int, top: Int, right: Int, bottom: Int) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val blocks = getTag(R.id.insets_blocks) as MutableList<(Int, Int, Int, Int) -> Unit>?
        ?: mutableListOf<(Int, Int, Int, Int) -> Unit>().also { list ->
            setTag(R.id.insets_blocks, list)
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                list.forEach { it(bars.left, bars.top, bars.right, bars.bottom) }
                insets
            }
        }
    blocks += block
    // Asks for a new dispatch so the block just added gets the current insets; every earlier block
    // runs again at that point as well.
    ViewCompat.requestApplyInsets(this)
}
