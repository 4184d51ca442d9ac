/*
 * Routes a start screen click by the tag fixed when the listener is built, not by the clicked
 * view. Tags 1 to 3 follow a fixed graph action from the start screen, and any other tag hands
 * over to the fragment's own navigateToMain.
 */
package listeners

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.braleno.monte.R
import com.braleno.monte.ui.fragment.initall.start_screen.StartScreenFragment
import extensions.navigate

/**
 * Clicks of the start screen: the tag tells the view apart. 2 (first button) signs in, 1 (second)
 * opens the power calculator, 3 (third) the installation guide; 0 (fourth button) and 4 (the
 * signed-in user's avatar) go on to the main screen.
 */
class FragmentClickListener(val fragment: StartScreenFragment, val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view passed in is ignored, so one listener instance always makes the same choice.
        when (tag) {
            1 -> navigate(fragment, ActionOnlyNavDirections(R.id.action_startScreenFragment_to_selectVehiclePreviewFragment))
            2 -> navigate(fragment, ActionOnlyNavDirections(R.id.action_startScreenFragment_to_emailAuthFragment))
            3 -> navigate(fragment, ActionOnlyNavDirections(R.id.action_startScreenFragment_to_installationGuideFragment))
            else -> fragment.navigateToMain()
        }
    }
}
