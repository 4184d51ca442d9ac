/*
 * Acts on a tap in the settings sheet: the sheet is hidden first, then kind chooses between
 * navigating through the activity's NavHostFragment and launching the disconnect job on the
 * presenter's coroutine scope.
 */
package app.settings.listeners

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.settings.jobs.disconnectBleLauncherJob
import com.braleno.monte.R
import com.braleno.monte.ui.fragment.home.settings.SettingsFragment
import kotlinx.coroutines.launch

/**
 * The two options of the Monte GT sheet: kind 0 opens the fine tuning preview, any other kind
 * disconnects the chip (the presenter then takes the user back to sign-in).
 */
class SettingsClickListener(val fragment: SettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Safe calls skip hiding when the binding is already gone, yet the chosen action below
        // still runs.
        fragment.binding?.settings?.hide()
        when (kind) {
            0 -> {
                // The preview is a screen of the main graph, above the tabs.
                val host = fragment.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                (host as NavHostFragment).navController.navigate(R.id.action_tuning_fragment_to_receipt)
            }
            else -> {
                val presenter = fragment.presenter
                // launch returns at once; the job lives as long as presenter.scope, and each tap
                // starts its own job.
                presenter.scope.launch { disconnectBleLauncherJob(presenter) }
            }
        }
    }
}
