/*
 * Animates a bar image's width from each animator update and moves a percentage badge to follow
 * its right edge.
 */
package app.finetuning

import android.animation.ValueAnimator
import android.util.Log
import app.ui.binding.FineTuningViewHolder
import com.braleno.monte.R
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning

class FineTuningAnimationListener(
    val sheet: BottomSheetFineTuning,
    val viewHolder: FineTuningViewHolder,
    index: Int,
    val maxWidth: Int
) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // run returns Unit, so this check passes only while the sheet still has a context for its
        // getString calls.
        if(sheet.context?.run{} != null) {
            val params = viewHolder.ivCarSuccess.layoutParams
            params.width = animator.animatedValue as Int
            viewHolder.ivCarSuccess.layoutParams = params

            if (animator.animatedValue as Int != 0) {
                // Integer percent of maxWidth, truncated; for example, width 150 of maxWidth 300
                // gives "50".
                val percent_value =
                    (((animator.animatedValue as Int) * 100) / maxWidth).toString()
                Log.d("percent", percent_value.toString())
                viewHolder.tvPercent.text = sheet.getString(R.string.fine_skin_hydration_percent, percent_value)
                // Offsets the badge by the current width from the sheet's progressFraction.
                viewHolder.clPercent.x = sheet.progressFraction + (animator.animatedValue as Int)
            }
            // Past half of maxWidth the hint text is set; nothing here restores the earlier text.
            if (((animator.animatedValue as Int) > (maxWidth / 2))) {
                viewHolder.tvProgressDescription.text = sheet.getString(R.string.fine_skin_hydration_hint)
            }
        }
    }
}
