/*
 * Runs one of two tuning-screen actions, chosen by index. Index 0 captures the main layout as a
 * bitmap and shows a ChangeModeAlert dialog, whose callback passes 1 to the fragment's consumer.
 * Any other index hides the important block, anchors the news block below fine tuning and starts
 * the presenter's stepThenShow.
 */
package app.home.tuning

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentTuningBinding
import com.braleno.monte.R
import com.braleno.monte.ui.common.widget.ChangeModeAlert
import com.braleno.monte.ui.fragment.home.tuning.TuningFragment
import kotlinx.coroutines.launch
import androidx.constraintlayout.widget.ConstraintLayout
import app.bitmap.BitmapUtils
import app.functional.Action

class TuningHomeAction(val binding: FragmentTuningBinding, val fragment: TuningFragment, val index: Int) :
    Action {

    override fun run() {
        if (index == 0) {
            binding.run {
                val bitmap = BitmapUtils.capture(binding.clMain)
                // A quarter of the layout height is passed to the alert, so a height of 800 px
                // gives 200.
                val heightOffset = clMain.height / 4

                ChangeModeAlert(bitmap, heightOffset) {
                    fragment.consumer.invoke(1)
                }.let {
                    it.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                    // The dialog is tagged with the alert's simple class name in the child
                    // fragment manager.
                    it.show(fragment.childFragmentManager, ChangeModeAlert::class.simpleName)
                }
            }
        } else {
            binding.run {
                clImportant.visibility = View.GONE
                // Anchor the news block to the view that stays visible
                val columnLayoutParam = nsNews.layoutParams as ConstraintLayout.LayoutParams
                columnLayoutParam.topToBottom = clFineTuning.id
                nsNews.layoutParams = columnLayoutParam
            }
            val presenter = fragment.presenter
            // stepThenShow runs in the presenter's scope, so cancelling that scope also cancels
            // it.
            presenter.scope.launch { presenter.stepThenShow() }
        }
    }
}
