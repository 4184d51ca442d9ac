/*
 * A callback run on the calibration screen with a result code fixed at construction. It touches
 * only the fragment's binding, so it does nothing once the view is gone.
 */
package calibration

import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import binding.CalibrationBinding
import com.braleno.monte.R
import com.braleno.monte.ui.common.fragment.BaseFragment

/**
 * Runs when the car has filled up: code 0 (calibration completed) and 2 (finished without the chip,
 * the demo) mark the calibration done and let the button lead on to the power calculator; code 1
 * (ran out or interrupted) marks it not done, so the button starts it again.
 */
class CalibrationAction(private val fragment: BaseFragment<CalibrationBinding>, private val code: Int) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding ?: return
        // Only code 1 stops here, leaving the check hidden and the button's listener unchanged.
        // Any other code, not just 0 and 2, takes the done path.
        if (code == 1) {
            binding.tvStatus.setText(R.string.not_done)
            return
        }
        binding.ivCheck.isVisible = true
        binding.tvStatus.setText(R.string.done)
        // This listener replaces any earlier one on the button.
        binding.button.setOnClickListener {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_welcomeFragment_to_powerCalculatorFragment)
        }
    }
}
