/*
 * Runs a speed screen. The layout is resolved into a SpeedBinding, and the start content begins
 * hidden. A ViewPager2 whose adapter holds three page delegates (average, maximum and current
 * speed) is linked to a TabLayout. Data arrives through the DataView callbacks: showItems replaces
 * the pager's items, the update methods request partial rebinds tagged with a payload, and
 * updateDataView and showMessage write text directly. A fused location client and a
 * LocationUpdateCallback are created in onViewCreated; onPause removes the updates and resets the
 * presenter.
 */
package com.braleno.monte.ui.fragment.home.speed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.speed.SpeedPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import app.mvp.DataView
import app.ui.binding.SpeedBinding
import app.limit.listeners.LocationUpdateCallback
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.android.gms.location.LocationServices as LocationClients
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import moxy.presenter.InjectPresenter
import adapters.ItemDelegateAdapter as PageDelegate
import ui.listener.SpeedClickListener
import ui.listener.SpeedFragmentCallbacks
import speedpages.SpeedPageBindings
import speedpages.SpeedPageBlocks
import speedpages.SpeedPageMatchers
import adapterdelegates.DelegationAdapter as SpeedPagerAdapter
import speedpages.SpeedPayload
import tabs.TabTitles
import androidx.viewbinding.ViewBindings as ViewFinder

class SpeedFragment : BaseFragment<SpeedBinding>(), DataView {

    /**
     * Filled by Moxy through the generated binder; onPause calls reset on it.
     */
    @InjectPresenter
    lateinit var presenter: SpeedPresenter

    /**
     * Both are assigned in onViewCreated after the binding check and read in onPause, so they must
     * be set before the first pause.
     */
    lateinit var fusedLocationProviderClient: FusedLocationClient
    lateinit var locationCallback: LocationUpdateCallback

    /**
     * Registered at construction, since registerForActivityResult must be called before the
     * fragment is created; results go to SpeedFragmentCallbacks with 1 here and 2 for the
     * background launcher.
     */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), SpeedFragmentCallbacks(this, 1))
    val backgroundLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), SpeedFragmentCallbacks(this, 2))

    // Inflates the layout and looks up every required view, failing on the first missing one.
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SpeedBinding {
        val view = inflater.inflate(2131492948, parent, false)
        // id tracks the view being checked, so the exception at the end can name the first one
        // that is missing.
        var id = 2131296400
        val btnStart = ViewFinder.findChildViewById(view, 2131296400) as MaterialButton?
        if (btnStart != null) {
            val root = view as ConstraintLayout
            id = 2131296457
            val clStartContent = ViewFinder.findChildViewById(view, 2131296457) as ConstraintLayout?
            if (clStartContent != null) {
                id = 2131296557
                val fab = ViewFinder.findChildViewById(view, 2131296557) as FloatingActionButton?
                if (fab != null) {
                    id = 2131296573
                    // The guideline and the two LinearLayouts must exist but are not kept in the
                    // binding.
                    if (ViewFinder.findChildViewById(view, 2131296573) as Guideline? != null) {
                        id = 2131296661
                        if (ViewFinder.findChildViewById(view, 2131296661) as LinearLayout? != null) {
                            id = 2131296666
                            if (ViewFinder.findChildViewById(view, 2131296666) as LinearLayout? != null) {
                                id = 2131296939
                                val tabLayout = ViewFinder.findChildViewById(view, 2131296939) as TabLayout?
                                if (tabLayout != null) {
                                    id = 2131296961
                                    val toolbar = ViewFinder.findChildViewById(view, 2131296961) as MaterialToolbar?
                                    if (toolbar != null) {
                                        id = 2131296983
                                        val avgSpeed =
                                            ViewFinder.findChildViewById(view, 2131296983) as MaterialTextView?
                                        if (avgSpeed != null) {
                                            id = 2131297002
                                            val driveSpeed =
                                                ViewFinder.findChildViewById(view, 2131297002) as MaterialTextView?
                                            if (driveSpeed != null) {
                                                id = 2131297026
                                                val maxSpeed =
                                                    ViewFinder.findChildViewById(view, 2131297026) as MaterialTextView?
                                                if (maxSpeed != null) {
                                                    id = 2131297073
                                                    val tvStart =
                                                        ViewFinder.findChildViewById(view, 2131297073) as MaterialTextView?
                                                    if (tvStart != null) {
                                                        id = 2131297078
                                                        val stopTime =
                                                            ViewFinder.findChildViewById(view, 2131297078) as MaterialTextView?
                                                        if (stopTime != null) {
                                                            id = 2131297112
                                                            val pager =
                                                                ViewFinder.findChildViewById(view, 2131297112) as ViewPager2?
                                                            if (pager != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                return SpeedBinding(
                                                                    root, btnStart, clStartContent, fab,
                                                                    tabLayout, toolbar, avgSpeed, driveSpeed,
                                                                    maxSpeed, tvStart, stopTime, pager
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
        // Every failed check ends here; for example, a missing pager leaves id at the pager's ID,
        // which getResourceName turns into a name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        with(binding) {
            // With false, tvStart and btnStart are visible and clStartContent is GONE.
            setStartContentVisible(false)

            ViewCompat.requestApplyInsets(toolbar)
            // SpeedFragmentCallbacks is used with 0 for menu clicks, and with 1 and 2 for the
            // permission results.
            toolbar.setOnMenuItemClickListener(SpeedFragmentCallbacks(this@SpeedFragment, 0))

            btnStart.setOnClickListener(SpeedClickListener(this@SpeedFragment, 0))
            fab.setOnClickListener(SpeedClickListener(this@SpeedFragment, 1))

            // requireContext throws when the fragment is detached; by onViewCreated it is
            // attached.
            fusedLocationProviderClient = LocationClients.getFusedLocationProviderClient(requireContext())
            // This same instance is what onPause passes to removeLocationUpdates, which matches on
            // the callback object.
            locationCallback = LocationUpdateCallback(this@SpeedFragment, 1)

            // Each page type gets its own delegate, built from the matching binding, matcher,
            // setup block and inflater constants.
            val avgSpeedAdapter = PageDelegate(
                SpeedPageBindings.AVG_SPEED, SpeedPageMatchers.AVG_SPEED,
                SpeedPageBlocks.AVG_SPEED_SETUP, SpeedPageBlocks.AVG_SPEED_INFLATER
            )
            val maxSpeedAdapter = PageDelegate(
                SpeedPageBindings.MAX_SPEED, SpeedPageMatchers.MAX_SPEED,
                SpeedPageBlocks.MAX_SPEED_SETUP, SpeedPageBlocks.MAX_SPEED_INFLATER
            )
            val speedAdapter = PageDelegate(
                SpeedPageBindings.SPEED, SpeedPageMatchers.SPEED,
                SpeedPageBlocks.SPEED_SETUP, SpeedPageBlocks.SPEED_INFLATER
            )

	        // showItems and the update methods later fetch this adapter by casting; if the pager
	        // holds any other adapter type, those calls do nothing.
	        pager.adapter = SpeedPagerAdapter(
		        avgSpeedAdapter,
		        maxSpeedAdapter,
		        speedAdapter,
	        )
            // attach() comes after the adapter assignment because TabLayoutMediator throws if the
            // ViewPager2 has no adapter yet; tab titles come from TabTitles built with 6.
            TabMediator(tabLayout, pager, TabTitles(6)).attach()
        }
    }

    /**
     * true hides tvStart and btnStart and shows clStartContent; false does the reverse.
     */
    fun setStartContentVisible(visible: Boolean) {
        val binding = binding ?: return
        with(binding) {
            tvStart.isGone = visible
            btnStart.isGone = visible
            clStartContent.isVisible = visible
        }
    }

    /**
     * A missing binding or a different adapter type makes this a no-op; no notify call is made
     * here, so any refresh rests on the adapter's items setter.
     */
    override fun showItems(items: List<Any?>) {
	    val adapter = binding?.pager?.adapter as? SpeedPagerAdapter
	    adapter?.items = items
    }

    // Each update rebinds every page with a payload naming the value that changed.
    override fun updateSpeed() {
        val pagerAdapter = binding?.pager?.adapter as? SpeedPagerAdapter
        pagerAdapter?.let {
            val count = it.itemCount
            // The range from 0 to count covers every page: with three items, positions 0, 1 and 2
            // get the SPEED payload, and with zero items nothing is rebound.
            it.notifyItemRangeChanged(0, count, listOf(SpeedPayload.SPEED))
        }
    }

    override fun updateMetricsName() {
        val pagerAdapter = binding?.pager?.adapter as? SpeedPagerAdapter
        pagerAdapter?.let {
            val count = it.itemCount
            // Same whole-range rebind as updateSpeed, tagged METRIC so bound pages can tell this
            // change apart.
            it.notifyItemRangeChanged(0, count, listOf(SpeedPayload.METRIC))
        }
    }

    override fun updateMaxSpeed() {
        val pagerAdapter = binding?.pager?.adapter as? SpeedPagerAdapter
        pagerAdapter?.let {
            val count = it.itemCount
            // Tagged MAX_SPEED; every page is rebound, not just the maximum-speed page.
            it.notifyItemRangeChanged(0, count, listOf(SpeedPayload.MAX_SPEED))
        }
    }

    override fun showMessage(stopTime: String) {
        val binding = binding ?: return
        with(binding) {
            // this. is needed because the parameter shadows the binding's stopTime view.
            this.stopTime.text = stopTime
        }
    }

    override fun updateDataView(driveTime: String, avgSpeed: Int, maxSpeed: Int) {
        val binding = binding ?: return
        with(binding) {
            // The integers are shown as plain decimal strings with no unit (42 shows as "42"),
            // while driveTime goes into driveSpeed as given.
            this.avgSpeed.text = "$avgSpeed"
            this.maxSpeed.text = "$maxSpeed"
            this.driveSpeed.text = driveTime
            // Every update is logged at error level under the tag SpeedData.
            Log.e("SpeedData", "avgSpeed: $avgSpeed, maxSpeed: $maxSpeed, driveSpeed: $driveTime")
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so location updates stop whenever the fragment leaves the
        // foreground.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        presenter.reset()
    }
}
