/*
 * Shows one step of a vehicle selection (brand, model, year or engine) as a snapping list inside a
 * parent SelectVehicleFragment, with a Moxy presenter driving what it shows. onCreate copies the
 * "mode" and "detail" arguments into the presenter and calls refresh. The presenter then calls
 * back into showSkeletonState, changeTitle, showDescriptionVehicle and showData. showData rebuilds
 * the RecyclerView with a center snap helper and a fade decoration before filling it, and falls
 * back to showNotFoundState when the data is empty. setProfileData writes the picked item into the
 * parent's presenter and opens the next field's options.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.select.details

import adapterdelegates.DelegationAdapter
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import args.SelectVehicleResult
import androidx.viewbinding.ViewBindings as ViewFinder
import extensions.navigate
import app.ui.binding.SelectBinding
import app.vehicle.decoration.CenterFadeDecoration
import decoration.CenterSnapHelper
import app.settings.delegates.SettingsItemDelegate
import org.koin.core.context.GlobalContext
import extensions.stop
import app.messages.ProfileView
import org.koin.core.component.KoinComponent
import navigation.handleBackPressed
import app.selection.SelectVehicleClickListener
import app.selection.SelectVehicleScrollListener
import org.koin.core.Koin as ProfileDao2
import app.vehicle.VehicleField
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.view.SkeletonView
import com.braleno.monte.ui.fragment.initall.power_calculator.select.SelectVehicleFragment
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.BrandDeprecated
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModelDeprecated
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter

// VIEW ====== ====== ====== ====== ====== ====== ====== ====== ====== ======
class SelectVehicleDetailFragment : BaseFragment<SelectBinding>(),
        KoinComponent,
        ProfileView {

    // PRESENTERS ====== ====== ====== ====== ====== ====== ====== ====== ======

    @InjectPresenter lateinit var presenter: SelectVehicleDetailPresenter

    // FIELDS ====== ====== ====== ====== ====== ====== ====== ====== ====== ======

    @JvmField
    var itemDecoration: CenterFadeDecoration? = null
    /**
     * Replaced on every setupRecyclerView call and read by getScrollOffset to find the centred
     * row, so it stays null until the list has been set up once.
     */
    private var snapHelper: CenterSnapHelper? = null

    companion object {
        // Pixel distance from the currently snapped item to the given position
        @JvmStatic
        fun SelectVehicleDetailFragment.getScrollOffset(targetPosition: Int): Int {
            // With no view binding (view not created or already destroyed) the offset is 0.
            val binding = binding ?: return  0

            val recyclerView = binding.rvSelect
            // The first attached child's height is used as the height of every row.
            val itemHeight = recyclerView.getChildAt(0).height
            val layoutManager = recyclerView.layoutManager
            val snapView = layoutManager?.let { snapHelper?.findSnapView(it) }
            // With no snap view, the current position counts as 0.
            val pos = if (snapView != null) recyclerView.getChildAdapterPosition(snapView) else 0
            // Example: rows 100 px tall, snapped row 2, target 5 gives 500 - 200 = 300 px; a
            // target above the snapped row gives a negative offset.
            val offset = targetPosition * itemHeight - pos * itemHeight
            return offset
        }
    }

    // ONVIEW ===== ====== ====== ====== ====== ====== ====== ====== ====== =====

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.apply {
            // Arguments replace the presenter defaults only when present and of the expected type.
            // refresh runs after both are applied so it sees them.
            val modeValue = arguments?.get("mode") as? SelectionMode
            if (modeValue != null) { selectionMode = modeValue }

            val details = arguments?.get("detail") as? VehicleField
            if (details != null) { this.vehicleField = details}
            refresh()
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Both buttons share one listener class; the second argument tells cancel (0) apart
            // from next (1).
            cancelButton.setOnClickListener(SelectVehicleClickListener(this@SelectVehicleDetailFragment, 0))
            nextButton.setOnClickListener(SelectVehicleClickListener(this@SelectVehicleDetailFragment, 1))
            // Because the callback is bound to viewLifecycleOwner, it is removed when the view is
            // destroyed, so a later back press cannot reach a stale view.
            requireActivity().
            onBackPressedDispatcher.
            addCallback(viewLifecycleOwner) { handleBackPressed(this@SelectVehicleDetailFragment) }
            // Installs an empty adapter, snap helper and decoration, so the list is ready before
            // the presenter sends any data.
            setupRecyclerView()
        }
    }

    // CLASS METHODS ====== ====== ====== ====== ====== ====== ====== ====== =

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SelectBinding {
        // The view is inflated without attaching it to the container. Each required child is then
        // looked up in turn, and missingId always holds the ID being searched.
        val view = inflater.inflate(R.layout.fragment_select, container, false)
        var missingId = R.id.cancelButton
        val cancelButton: MaterialButton? = ViewFinder.findChildViewById(view, missingId)
        if (cancelButton != null) {
            missingId = R.id.nextButton
            val nextButton: MaterialButton? = ViewFinder.findChildViewById(view, missingId)
            if (nextButton != null) {
                missingId = R.id.guideline
                val guideline: Guideline? = ViewFinder.findChildViewById(view, missingId)
                if (guideline != null) {
                    // The layout's root must be a ConstraintLayout; any other root type fails this
                    // cast.
                    val root = view as ConstraintLayout
                    missingId = R.id.rvSelect
                    val rvSelect: RecyclerView? = ViewFinder.findChildViewById(view, missingId)
                    if (rvSelect != null) {
                        missingId = R.id.skeletonView
                        val skeletonView: SkeletonView? = ViewFinder.findChildViewById(view, missingId)
                        if (skeletonView != null) {
                            missingId = R.id.description
                            val description: MaterialTextView? = ViewFinder.findChildViewById(view, missingId)
                            if (description != null) {
                                missingId = R.id.title
                                val title: MaterialTextView? = ViewFinder.findChildViewById(view, missingId)
                                if (title != null) {
                                    return SelectBinding(root, cancelButton, nextButton, rvSelect, skeletonView, description, title)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If nextButton is absent, missingId still holds
        // R.id.nextButton, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Koin is taken from the global context, not from a scope tied to this fragment.
     */
    override fun getKoin(): ProfileDao2 = GlobalContext.get()

    /**
     * The mode argument is ignored. This does nothing unless the parent fragment is a
     * SelectVehicleFragment.
     */
    override fun popUpBack(mode: VehicleField) {
        (parentFragment as? SelectVehicleFragment)?.apply {
            this.presenter.viewState.goToPreviousPage()
        }
    }

    override fun showDescriptionVehicle(descriptionValue: String?) {
        binding?.apply {
            description?.apply {
                text = descriptionValue
                // A null or empty description is hidden with GONE, so it takes no layout space.
                visibility = if (descriptionValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun showSkeletonState(visible: Boolean) {
        binding?.skeletonView?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun changeTitle(titleRes: Int, isPowerCalculator: Boolean) {
        binding?.apply {
            this.title.apply {
                text = getText(titleRes)
                // Power calculator titles are centred; the other modes align to the start.
                textAlignment = if (isPowerCalculator) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_TEXT_START
            }
        }
    }

    override fun showData(data: List<*>?) {
        // Null or empty data never reaches the list; it goes to the not-found navigation instead.
        if (data.isNullOrEmpty()) {
            showNotFoundState()
            return
        }
        // Rebuilding here replaces the adapter, snap helper and decoration, so nothing from an
        // earlier list stays behind.
        setupRecyclerView()
        binding?.apply currentBinding@{
            (rvSelect.adapter as? DelegationAdapter)?.apply {
                items = data.toList()
                notifyDataSetChanged()
                // The scroll listener is registered after notifyDataSetChanged, so it runs once
                // the new rows are laid out.
                rvSelect.viewTreeObserver.addOnGlobalLayoutListener(
                    SelectVehicleScrollListener(
                        rvSelect,
                        this@SelectVehicleDetailFragment,
                        data, this@currentBinding)
                )
            }
        }
    }

    override fun resetViewsState() {
        binding?.apply {
            skeletonView.stop()
            rvSelect.apply {
                // INVISIBLE keeps the list's layout space, unlike GONE. Setting the adapter to
                // null drops the rows until showData installs a new adapter.
                visibility = View.INVISIBLE
                adapter = null
            }
        }
    }

    // ACTION ====== ====== ====== ====== ====== ====== ====== ====== ====== ======

    override fun showNotFoundState() {
        // With no view there is nothing to tear down, so navigation is skipped.
        binding ?: return
        (parentFragment as SelectVehicleFragment).apply parent@{
            // The parent's pager adapter is cleared before navigating to the result.
            binding?.pager?.adapter = null
            viewModel.value.apply {
                // The result title joins the brand and model names, with null replaced by an empty
                // string. For example, brandName "A" and a null modelName give "A " with a
                // trailing space.
                navigate(
                    this@parent,
                    SelectVehicleResult(
                        mode,
                        "${this@parent.presenter.brandName ?: ""} ${this@parent.presenter.modelName ?: ""}" )
                )
            }
        }
    }

    fun setupRecyclerView() {
        binding?.let {
            val itemValue = it.rvSelect
            itemValue.apply {
                // Clears any fling listener left by an earlier snap helper before the new one
                // attaches.
                onFlingListener = null
                adapter = DelegationAdapter(SettingsItemDelegate(7))
            }

            snapHelper = CenterSnapHelper(0).apply { attachToRecyclerView(itemValue) }
            // The old decoration is removed first; without this, each call would stack another
            // fade decoration on the list.
            itemDecoration?.let { decoration -> itemValue.removeItemDecoration(decoration) }

            // The decoration receives the snap helper so it can tell which row is centred.
            // Highlighting is turned off.
            itemDecoration = CenterFadeDecoration(requireContext(), snapHelper).apply {
                highlightEnabled = false
            }
            itemValue.addItemDecoration(itemDecoration!!)
        }
    }

    override fun cancelEnableChange(enabled: Boolean) {
        binding?.apply {
            cancelButton?.run {
                // Disabling hides the cancel button with GONE instead of greying it out.
                visibility = if (enabled) View.VISIBLE else View.GONE
            }
        }
    }

// #region SET PROFILE DATA

    override fun setProfileData(mode: VehicleField, item: Any) {
        // Without a SelectVehicleFragment parent the pick is dropped and no further options open.
        val parent = parentFragment as? SelectVehicleFragment
        parent ?: return

        parent.presenter.apply {
            // Each branch stores the picked value in the parent's presenter, then opens the
            // options at the index of the next field in fields. If that field is not in fields,
            // indexOf passes -1.
            when (mode) {
                VehicleField.BRAND -> {
                    (item as? BrandDeprecated)?.apply {
                        // A brand object sets both the ID and the display name. A plain string
                        // sets only brand and keeps the earlier brandName.
                        brand = this.id.toString()
                        brandName = this.title
                    }
                    (item as? String)?.apply { brand = item }
                    showSelectionOptions(fields.indexOf(VehicleField.MODEL))
                }
                VehicleField.MODEL -> {
                    (item as? ModelDeprecated)?.apply {
                        model = this.id.toString()
                        modelName = this.title
                        // A model object goes straight to the engine options and skips the year,
                        // while a plain model string goes to the year options.
                        showSelectionOptions(fields.indexOf(VehicleField.ENGINE))
                    }
                    (item as? String)?.apply {
                        model = this
                        showSelectionOptions(fields.indexOf(VehicleField.YEAR))
                    }
                }
                VehicleField.YEAR -> {
                    // A non-String item leaves year null, but the engine options still open.
                    year = item as? String
                    showSelectionOptions(fields.indexOf(VehicleField.ENGINE))
                }
                VehicleField.ENGINE -> {
                    val it = item as? ModificationDeprecated
                    // A full modification opens directly, with an empty brand name if none was
                    // stored.
                    it?.apply { viewState.openModification(this, brandName ?: "") }
                    val slug = item as? String
                    slug?.apply {
                        // For a slug, the next buttons are disabled before the modification is
                        // loaded in the presenter's coroutine scope.
                        viewState.setNextButtonsEnabled(false)
                        scope.launch {
                            loadModification(slug)
                        }
                    }
                }
            }
        }
    }

// #endregion
}
