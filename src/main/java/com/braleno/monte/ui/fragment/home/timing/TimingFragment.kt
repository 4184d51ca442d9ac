/*
 * Drives a speed-timing screen. The ViewActions overrides take values from the presenter and write
 * the timer text, speed units, maximum and current speed, and the visible controls into the view
 * binding that createBinding builds. onViewCreated applies window insets, creates the fused
 * location client and TimingLocationCallback, requests fine location permission and wires up the
 * toolbar and buttons. onPause removes the location callback and onResume reloads presenter data.
 * The stop button calls stopTimer or startTimer depending on timingStartCount, and showItems
 * navigates to the share screen with the given speed bounds.
 */
package com.braleno.monte.ui.fragment.home.timing

import android.Manifest
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.commands.ViewActions
import app.timing.TimingFragmentListener
import app.timing.TimingLocationCallback
import app.timing.TimingToShareDirections
import app.ui.binding.TimingBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.entity.ui.home.timing.SpeedBound
import com.braleno.monte.presentation.presenter.timing.TimingPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.view.TimingTrackerVIew
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import moxy.presenter.InjectPresenter
import androidx.viewbinding.ViewBindings

class TimingFragment : BaseFragment<TimingBinding>(), ViewActions {

    @InjectPresenter
    lateinit var presenter: TimingPresenter

    /**
     * Both fields are set in onViewCreated and read in onPause, so onPause needs onViewCreated to
     * have run first or the lateinit access throws.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var locationCallback: TimingLocationCallback

    @JvmField var startTimeMillis: Long = 0
    @JvmField var timingStartCount: Int = 0


    /**
     * Asks for fine location, with the listener built with 0 while the launcher below uses 1;
     * registering in a property initializer makes it exist before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        TimingFragmentListener(this, 0))

    /**
     * A grant starts the location updates.
     */
    @JvmField
    val backgroundPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        TimingFragmentListener(this, 1))


    override fun showTitle(time: String) {
        // Does nothing while the binding is null; otherwise makes the timer text visible and fills
        // the timing_label_timer format with time.
        binding?.tvTimer?.let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.timing_label_timer, time)
        }
    }

    override fun showSubtitle(name: String) {
        binding?.timingTracker?.setUnitMetrics(name)
    }

    override fun setPosition(maxSpeed: Int) {
        binding?.timingTracker?.setMaxSpeed(maxSpeed)
    }


    override fun setStatusCode(speed: Int) {
        binding?.timingTracker?.setCurrentSpeed(speed)
    }

    override fun showItems(boundsSpeed: List<*>) {
        // Each element is cast to SpeedBound, so an element of any other type throws
        // ClassCastException; the resulting array becomes the argument of the share navigation.
        findNavController().navigate(TimingToShareDirections(boundsSpeed.map { it as SpeedBound }.toTypedArray()))
    }

    override fun setItemCount(timingViewType: Int) {
        // timingViewType picks the visible control: 1 shows the speed text, 2 the stop button, 3
        // the results button, and any other value hides all three; the tracker is active for every
        // value but 1, so for 2 only btnStop shows and the tracker runs.
        binding?.apply {
            tvSpeedMeasure.visibility = if (timingViewType == 1) View.VISIBLE else View.GONE
            btnStop.visibility = if (timingViewType == 2) View.VISIBLE else View.GONE
            btnShowResults.visibility = if (timingViewType == 3) View.VISIBLE else View.GONE
            timingTracker.setActiveTracker(timingViewType != 1)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TimingBinding {
        // Inflates the layout by its resource ID without attaching it to group, then looks up each
        // required child in turn.
        val view = inflater.inflate(2131492951, group, false)
        // missingId is set before each lookup, so a failed lookup leaves it holding the ID of the
        // first absent view, which the exception below names.
        var missingId = 2131296399
        val btnShowResults = ViewBindings.findChildViewById<MaterialButton>(view, 2131296399)
        if (btnShowResults != null) {
            missingId = 2131296401
            val btnStop = ViewBindings.findChildViewById<MaterialButton>(view, 2131296401)
            if (btnStop != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                val root = view as ConstraintLayout
                missingId = 2131296669
                // This image view must be present but is not kept in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296669) != null) {
                    missingId = 2131296961
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296961)
                    if (toolbar != null) {
                        missingId = 2131296965
                        val timingTracker = ViewBindings.findChildViewById<TimingTrackerVIew>(view, 2131296965)
                        if (timingTracker != null) {
                            missingId = 2131297071
                            val tvSpeedMeasure = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297071)
                            if (tvSpeedMeasure != null) {
                                missingId = 2131297080
                                val tvTimer = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297080)
                                if (tvTimer != null) {
                                    // The root layout fills both the first and the fourth
                                    // constructor arguments.
                                    return TimingBinding(
                                        root,
                                        btnShowResults,
                                        btnStop,
                                        root,
                                        toolbar,
                                        timingTracker,
                                        tvSpeedMeasure,
                                        tvTimer
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // Stops delivering location results to the callback while the fragment is paused.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        // Reloads timing data on every resume, including the first one after onViewCreated.
        presenter.loadTimingData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Pads the main layout by the system bar insets on the left, top and right but not the
            // bottom, and returns the insets unconsumed so children still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(clMain) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Apply the insets paddings to the view.
                v.setPadding(insets.left, insets.top, insets.right, 0)
                windowInsets
            }
            // These fill the lateinit fields that onPause depends on.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
            locationCallback = TimingLocationCallback(this@TimingFragment)

            // Requested each time the view is created, so recreating the view asks again.
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)

            toolbar.setOnMenuItemClickListener {
                // Only the tuning settings item is handled, through a new listener built with 1;
                // returning false for any other item leaves it unconsumed.
                when (it.itemId) {
                    R.id.action_tuning_settings -> TimingFragmentListener(this@TimingFragment, 1).onMenuItemClick(it)
                    else -> false
                }
            }

            btnStop.setOnClickListener {
                // At 1 a click stops the timer; any other value, including the initial 0, starts
                // it.
                if (timingStartCount == 1)
                    presenter.stopTimer()
                else
                    presenter.startTimer()
            }

            btnShowResults.setOnClickListener {
                presenter.showItems()
            }
        }

    }

}
