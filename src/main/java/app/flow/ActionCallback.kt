/*
 * Turns one callable type into several screen actions chosen by kind, each reading its inputs from
 * target and the two call arguments. Kind 0 is a fold step over coroutine context elements that
 * checks each one against the collector's context held in target. The other kinds drive fragments
 * and their presenters, mostly by launching presenter coroutines and returning Unit at once. The
 * suppression lets the file reach internal kotlinx.coroutines members such as collectContext and
 * ScopeCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import com.braleno.monte.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

import kotlinx.coroutines.flow.internal.SafeCollector as FlowHolder

import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.ui.fragment.auth.pairing.calibration.CalibrationFragment
import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment
import com.braleno.monte.ui.fragment.auth.pairing.mode.SelectYourModeFragment
import com.braleno.monte.ui.fragment.home.settings.SettingsFragment
import com.braleno.monte.ui.fragment.home.settings.monte_gt.fine_tuning.FineTuningPreviewFragment
import com.braleno.monte.ui.fragment.home.tuning.TuningFragment

import app.finetuning2.updateChipRace

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

import app.language.SettingsSection as LanguageViewType

import app.settings.jobs.applySelectionJob


import kotlin.coroutines.CoroutineContext

/**
 * Two-argument callback shared by several screens; [kind] selects the action
 * and [target] is the object the action works on.
 */
class ActionCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : (Any?, Any?) -> Any {

    /**
     * Any kind outside 0 to 5 falls to the last branch, so target must then be a TuningFragment or
     * the cast throws.
     */
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> {
            // Counts context elements and checks that emissions come from the collecting job
            val count = (first as Number).toInt()
            val element = second as CoroutineContext.Element
            val key = element.key
            // This is null when the collector's context has no element with this key.
            val collectElement = (target as FlowHolder<*>).collectContext[key]
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionJob: Job? = element as Job
                // walk up through scope coroutines until the collecting job is reached
                while (emissionJob != null && emissionJob !== collectJob && emissionJob is ScopeCoroutine<*>) {
                    emissionJob = emissionJob.parent
                }
                if (emissionJob !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionJob + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A Job counts only when the collector has one; with no collecting job the walk
                // must have ended at null, so the count stays unchanged.
                if (collectJob != null) count + 1 else count
            } else if (element !== collectElement) {
                Int.MIN_VALUE
            } else {
                // Each matching element adds one, so a counted Job and a matching dispatcher fold
                // 0 to 1 to 2.
                count + 1
            }
        }
        1 -> {
            val presenter = (target as CalibrationFragment).presenter
            // launch returns at once, so the calibration step runs after invoke has returned Unit.
            presenter.scope.launch { presenter.calibrationStep() }
            Unit
        }
        2 -> {
            // requireActivity throws if the fragment is detached, and the fragment in
            // nav_host_fragment must be a NavHostFragment for the fixed action id to be navigated.
            val fragment = (target as PairingChipFragment).requireActivity().supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment)
            (fragment as NavHostFragment).navController.navigate(ActionOnlyNavDirections(2131296673))
            Unit
        }
        3 -> {
            (target as SelectYourModeFragment).presenter.selectedMode = SelectModeType.ECONOMY
            Unit
        }
        4 -> {
            // first carries the selected index and second the settings section, both handed to
            // applySelectionJob.
            val index = (first as Number).toInt()
            val languageViewType = second as LanguageViewType
            val presenter = (target as SettingsFragment).presenter
            presenter.scope.launch { applySelectionJob(languageViewType, presenter, index) }
            Unit
        }
        5 -> {
            val fragment = target as FineTuningPreviewFragment
            fragment.setEnabled(true)
            val presenter = fragment.presenter
            presenter.scope.launch { presenter.updateChipRace() }
            Unit
        }
        else -> {
            val fragment = target as TuningFragment
            // Each launch starts its own coroutine, so none of the three waits for the one before
            // it.
            with(fragment.presenter) { scope.launch { ReloadTuningJob() } }
            with(fragment.presenter) { scope.launch { ReloadJob() } }
            with(fragment.presenter) { scope.launch { tuningLoading() } }
            Unit
        }
    }
}
