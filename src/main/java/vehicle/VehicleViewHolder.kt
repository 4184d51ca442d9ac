/*
 * A row holder that inflates item_catalog, binds its title and selection icon by hand, and owns
 * one reusable animator that moves the title back to rest vertically. A caller shifts the title
 * through translationY and then starts the animator. The listener captures that shift on start,
 * and each frame scales it down by the animated value running from 1 to 0.
 */
package vehicle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.braleno.monte.R
import com.google.android.material.textview.MaterialTextView
import databinding.ItemCatalogBinding

/**
 * One choice of the vehicle selection list (item_catalog). [animator] slides [contentView] from
 * wherever it was shifted back to its place.
 */
class VehicleViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_catalog, parent, false)
) {
    /**
     * The layout root must be a ConstraintLayout containing both ids, or the cast or !! throws
     * when the holder is built.
     */
    val binding = ItemCatalogBinding(
        itemView as ConstraintLayout,
        ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.tvTitle)!!,
        ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.ivSelect)!!
    )
    val contentView: View = binding.tvTitle
    /**
     * Runs 400 ms from 1 to 0, the fraction of the starting shift still applied.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 400
        // Shared by both listeners and read again on every start, so the same animator serves each
        // new shift.
        var shift = 0f
        addListener(object : AnimatorListenerAdapter() {
            // Starting with translationY at 80 px brings the title to 40 px when the value reaches
            // 0.5 and to 0 at the end; a start at 0 moves nothing.
            override fun onAnimationStart(animation: Animator) {
                shift = contentView.translationY
            }
        })
        addUpdateListener { contentView.translationY = shift * (it.animatedValue as Float) }
    }
}
