/*
 * Hosts a step-by-step vehicle selection made of a ViewPager2 of detail pages, a StageView and a
 * toolbar. SelectVehiclePresenter drives the fragment through SelectVehicleView. showDetailPages
 * installs the pager adapter once. applyDetailValues pushes chosen values into one page's
 * presenter and moves the pager to that page. goToPreviousPage steps back one page. The remaining
 * navigation methods leave for other destinations. The class also implements
 * FineTuningPreviewView, answering getKoin with the global instance.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.select

import com.braleno.monte.R
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import extensions.makeBackNavigation
import extensions.setFakeDragBy
import com.google.android.material.appbar.MaterialToolbar
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.presentation.presenter.power_calculator.select.SelectVehiclePresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.view.StageView
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated
import org.koin.core.component.KoinComponent as FineTuningPreviewView
import databinding.SelectVehicleBinding
import org.koin.core.Koin as AppScope
import org.koin.core.context.GlobalContext
import androidx.core.view.ViewCompat
import insets.InsetsListener
import java.io.Serializable
import keyboard.hideKeyboard
import moxy.presenter.InjectPresenter
import androidx.navigation.ActionOnlyNavDirections as NavAction
import extensions.navigate
import selectadapter.VehicleDetailsAdapter
import selectui.OpenModificationAction
import selectvehicle.SelectVehicleArgs
import app.view.select.SelectVehicleView
import androidx.viewbinding.ViewBindings

class SelectVehicleFragment : BaseFragment<SelectVehicleBinding>(), SelectVehicleView,
    FineTuningPreviewView {
    @InjectPresenter
    lateinit var presenter: SelectVehiclePresenter
    /**
     * Lazy navigation arguments; only mode is read, in onViewCreated.
     */
    @JvmField
    val viewModel = navArgs<SelectVehicleArgs>()

    // Inflates the layout and checks that every required view is present
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SelectVehicleBinding {
        // Inflated without attaching to parent; the root must be a ConstraintLayout because of the
        // cast below.
        val view = inflater.inflate(2131492942, parent, false)
        val rootView = view as ConstraintLayout
        // id is updated before each lookup, so the exception below names whichever view was
        // missing.
        var id = 2131296880
        val stageView = ViewBindings.findChildViewById(view, id) as StageView?
        if (stageView != null) {
            id = 2131296961
            val toolbar = ViewBindings.findChildViewById(view, id) as MaterialToolbar?
            if (toolbar != null) {
                id = 2131297120
                val pager = ViewBindings.findChildViewById(view, id) as ViewPager2?
                if (pager != null) {
                    // rootView fills both the root slot and the container slot of the binding.
                    return SelectVehicleBinding(rootView, rootView, stageView, toolbar, pager)
                }
            }
        }
        // Reached on the first lookup that returns null; the ID still held in id gives the
        // reported name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(rootView, 1))
            toolbar.apply {
                makeBackNavigation()
                // Any menu item finishes the activity, whichever item was tapped, and returning
                // true marks the click as handled.
                setOnMenuItemClickListener {
                    requireActivity().finish()
                    true
                }
            }
            // isVisible set to false means GONE, so the stage view takes no space outside
            // PAIR_CHIP mode.
            stageView.isVisible = viewModel.value.mode == SelectionMode.PAIR_CHIP
        }
    }

    override fun navigateToBrands() {
        // Leaves through an action-only direction, which carries no arguments.
        navigate(this, NavAction(2131296945))
    }

    override fun showDetailPages(mode: SelectionMode, details: List<Any?>) {
        binding?.apply {
            // The adapter is created only on the first call; later calls keep it, so a different
            // mode or details list passed afterwards has no effect.
            if (pager.adapter == null) {
                // Keeps one page on either side of the current one created.
                pager.offscreenPageLimit = 1
                // Swiping is off, so the user cannot change pages by hand; pages move through
                // setFakeDragBy.
                pager.isUserInputEnabled = false
                pager.adapter = VehicleDetailsAdapter(mode, details, childFragmentManager, this@SelectVehicleFragment.lifecycle)
            }

        }
    }

    override fun applyDetailValues(position: Int, values: HashMap<String, String?>) {
        binding?.apply {
            (pager.adapter as? VehicleDetailsAdapter)?.let {
                // If the adapter has no fragment at position, the values are skipped, but the
                // pager still moves below.
                it.fragments[position]?.apply {
                    presenter.apply {
                        // The page is reset before the new values go in. Keys missing from the map
                        // set their field to null, so a map holding only "brand" leaves year and
                        // modelId null.
                        viewState.resetViewsState()
                        brandId = values["brand"]
                        brandName = values["brand_name"]
                        year = values["year"]
                        modelId = values["model"]
                        modelName = values["model_name"]
                        // The loading state shows only while nothing has been selected;
                        // refresh runs in both cases.
                        if (selected == null) viewState.showSkeletonState(true)
                        refresh()
                    }
                }
            }
            // Moves the pager to position even when no adapter or fragment was found above.
            pager.setFakeDragBy(position)
        }
    }

    override fun goToPreviousPage() {
        binding?.pager?.apply {
            // Keeps the target at 0 or above: on page 0 nothing happens, and on page 2 the pager
            // goes to page 1.
            if (currentItem > 0) {
                setFakeDragBy(currentItem - 1)
            }
        }
    }

    override fun setNextButtonsEnabled(enabled : Boolean) {
        binding?.apply {
            (pager.adapter as? VehicleDetailsAdapter)?.fragments?.get(pager.currentItem)?.let {
                it.binding?.apply {
                    nextButton.isEnabled = enabled
                    cancelButton.isEnabled = enabled
                }
            }
        }
    }

    override fun openModification(modificationDeprecated: ModificationDeprecated, brand: String) {
        navigate(this, OpenModificationAction(modificationDeprecated, brand))
    }

    override fun openVehicleDetails(vehicle: Vehicle) {
        // Uses the activity's nav host instead of this fragment's own controller. The cast throws
        // if no fragment is found or if it is not a NavHostFragment.
        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navController = (fragment as NavHostFragment).navController
        // The vehicle is passed in whichever form it supports
        val bundle = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as Parcelable. If it is neither, the bundle goes out without a vehicle.
        if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
            bundle.putParcelable("vehicle", vehicle)
        } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
            bundle.putSerializable("vehicle", vehicle as Serializable)
        }
        // The bundle becomes the arguments of the target destination.
        navController.navigate(2131296953, bundle)
    }

    override fun getKoin(): AppScope {
        // Returns the Koin instance held by GlobalContext; get() throws if Koin has not been
        // started.
        return GlobalContext.get()
    }

    override fun hideKeyboard() {
        // Hands off to the activity-level hideKeyboard extension.
        requireActivity().hideKeyboard()
    }

}
