/*
 * Displays a current value and a speed value against a limit, plus drive statistics, by
 * implementing ItemView with setters that do nothing while there is no binding. createBinding
 * checks every required child and builds LimitContentBinding. onViewCreated starts with the start
 * prompt showing, routes toolbar menu, start and stop clicks to listener objects that take this
 * fragment and an action code, and creates the fused location client and its callback. The two
 * permission launchers are registered when the fragment is constructed and pass their results to
 * LimitFragmentActionHandler with codes 1 and 2. onPause stops updates for the current location
 * callback and resets the presenter.
 */
package com.braleno.monte.ui.fragment.home.limit

import androidx.viewbinding.ViewBindings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.home.limit.LimitBottomSheetDialog
import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import databinding.LimitContentBinding
import limit.DialogActionCallback
import limitview.ItemView
import app.limit.listeners.DialogShowClickListener
import app.limit.listeners.LimitClickListener
import app.limit.listeners.LimitFragmentActionHandler
import app.limit.listeners.LocationUpdateCallback
import moxy.presenter.InjectPresenter

class LimitFragment : BaseFragment<LimitContentBinding>(), ItemView {

    @InjectPresenter
    lateinit var presenter: LimitPresenter

    /**
     * Both are assigned only in onViewCreated, and only when binding is non-null. onPause reads
     * both, so they must be set before the fragment first pauses.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var locationCallback: LocationUpdateCallback

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, which a
     * property initializer satisfies. Each launcher requests one permission, and the granted flag
     * goes to the handler with its code.
     */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LimitFragmentActionHandler(this@LimitFragment, 1)
    )
    val backgroundLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LimitFragmentActionHandler(this@LimitFragment, 2)
    )

    /**
     * Sixteen lookups run in a fixed order, and each passed step advances id so the exception
     * names the first missing view. The Guideline and the two LinearLayouts are only tested for
     * presence; the other thirteen views plus the root go into the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LimitContentBinding {
        val view = inflater.inflate(2131492936, container, false)
        // id of the view checked last, reported when it is missing
        var id = 2131296386
        val limitValue = ViewBindings.findChildViewById<MaterialTextView>(view, 2131296386)
        if (limitValue != null) {
            id = 2131296400
            val btnStart = ViewBindings.findChildViewById<MaterialButton>(view, 2131296400)
            if (btnStart != null) {
                // Cast only after limitValue and btnStart are found. A root that is not a
                // ConstraintLayout throws ClassCastException.
                val root = view as ConstraintLayout
                id = 2131296457
                val clStartContent = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296457)
                if (clStartContent != null) {
                    id = 2131296557
                    val stopButton = ViewBindings.findChildViewById<FloatingActionButton>(view, 2131296557)
                    if (stopButton != null) {
                        id = 2131296573
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131296573) != null) {
                            id = 2131296661
                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296661) != null) {
                                id = 2131296666
                                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296666) != null) {
                                    id = 2131296961
                                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296961)
                                    if (toolbar != null) {
                                        id = 2131296983
                                        val avgSpeed = ViewBindings.findChildViewById<MaterialTextView>(view, 2131296983)
                                        if (avgSpeed != null) {
                                            id = 2131297002
                                            val driveSpeed = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297002)
                                            if (driveSpeed != null) {
                                                id = 2131297020
                                                val currentValue = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297020)
                                                if (currentValue != null) {
                                                    id = 2131297026
                                                    val maxSpeed = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297026)
                                                    if (maxSpeed != null) {
                                                        id = 2131297027
                                                        val metricName = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297027)
                                                        if (metricName != null) {
                                                            id = 2131297066
                                                            val speedValue = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297066)
                                                            if (speedValue != null) {
                                                                id = 2131297073
                                                                val tvStart = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297073)
                                                                if (tvStart != null) {
                                                                    id = 2131297078
                                                                    val stopTime = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297078)
                                                                    if (stopTime != null) {
                                                                        return LimitContentBinding(
                                                                            root, limitValue, btnStart, clStartContent,
                                                                            stopButton, toolbar, avgSpeed, driveSpeed,
                                                                            currentValue, maxSpeed, metricName,
                                                                            speedValue, tvStart, stopTime
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of id goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Initial state: tvStart and btnStart are shown and clStartContent is hidden.
            setStartContentVisible(false)

            with(toolbar) {
                ViewCompat.requestApplyInsets(this)
                // The same handler class also receives the permission results; menu clicks use
                // code 0.
                setOnMenuItemClickListener(LimitFragmentActionHandler(this@LimitFragment, 0))
            }

            // One listener class serves both buttons, told apart by codes 0 and 1.
            btnStart.setOnClickListener(LimitClickListener(this@LimitFragment, 0))
            stopButton.setOnClickListener(LimitClickListener(this@LimitFragment, 1))

            // A new client and callback are made each time the view is created, replacing the
            // earlier ones.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
            locationCallback = LocationUpdateCallback(this@LimitFragment, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops only the updates registered with the current locationCallback instance.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        // Runs on every pause, so the presenter is reset each time the screen leaves the
        // foreground.
        requirePresenter().reset()
    }

    /**
     * Throws UninitializedPropertyAccessException if called before Moxy has injected presenter.
     */
    fun requirePresenter(): LimitPresenter = presenter

    /**
     * Switches between two groups so that one is shown at a time. true shows clStartContent and
     * hides tvStart and btnStart; false does the reverse. Does nothing without a binding.
     */
    fun setStartContentVisible(isVisible: Boolean) {
        binding?.apply {
            tvStart.isVisible = !isVisible
            btnStart.isVisible = !isVisible
            clStartContent.isVisible = isVisible
        }
    }

    /**
     * Shows the number as decimal text; for example, 57 becomes "57".
     */
    override fun setCurrentValue(value: Int) {
        binding?.currentValue?.text = value.toString()
    }

    /**
     * The value is always written. The color is set only while the fragment has a context; when
     * detached, both views keep their old color.
     */
    override fun setSpeedValueHighlighted(
        value: Int,
        isHighlighted: Boolean
    ) {
        binding?.apply {
            speedValue.text = value.toString()
            // One color resource is used when highlighted and another otherwise. The same color
            // goes to both the value and the metric name, so the two always match.
            val color = if (isHighlighted) {
                context?.getColor(2131034389)
            } else {
                context?.getColor(2131034410)
            }
            if (color != null) {
                speedValue.setTextColor(color)
                metricName.setTextColor(color)
            }
        }
    }

    override fun setMetricName(metricName: String) {
        binding?.metricName?.text = metricName
    }

    override fun setStopTime(stopTime: String) {
        binding?.stopTime?.text = stopTime
    }

    /**
     * Each call builds a new bottom sheet from limit and metricName, and its callback carries code
     * 6 and the metric name. The sheet replaces the click listeners on limitValue and
     * currentValue.
     */
    override fun showLimitDialog(
        limit: Int,
        metricName: String
    ) {
        binding?.apply {
            val bottomSheetDialog = LimitBottomSheetDialog(
                limit = limit,
                metric = metricName,
                callback = DialogActionCallback(this@LimitFragment, 6, metricName)
            )
            // limitValue and currentValue share the same dialog instance, but their listeners use
            // codes 0 and 1.
            val listener = DialogShowClickListener(bottomSheetDialog, this@LimitFragment, 0)
            limitValue.setOnClickListener(listener)
            // The limit is shown in limitValue, leaving what setCurrentValue showed last.
            limitValue.text = limit.toString()
            currentValue.setOnClickListener(DialogShowClickListener(bottomSheetDialog, this@LimitFragment, 1))
        }
    }

    /**
     * The speeds are written as integer text, and driveTime goes as given into the view named
     * driveSpeed.
     */
    override fun setDriveStats(driveTime: String, avgSpeed: Int, maxSpeed: Int) {
        binding?.apply {
            // Устанавливаем данные на экран
            this.avgSpeed.text = avgSpeed.toString()
            this.maxSpeed.text = maxSpeed.toString()
            this.driveSpeed.text = driveTime

            // Logs every call at error level under the tag "SpeedData", with the same three values
            // shown on screen.
            Log.e(
                "SpeedData",
                "avgSpeed: $avgSpeed, maxSpeed: $maxSpeed, driveSpeed: $driveTime"
            )
        }
    }
}
