/*
 * Drives one step of vehicle selection. refresh reads the chosen field and selection mode, sets
 * whether cancel is enabled, sets the title and description, and launches the matching load action
 * in the presenter scope. Each action is handed the presenter itself, whose ids, year and items
 * are the state they share. presentItems and presentFailure end the skeleton state. vehicleField,
 * selectionMode and the ids must be set before the view first attaches, because onFirstViewAttach
 * calls refresh.
 */
package com.braleno.monte.presentation.presenter.power_calculator.select.details

import app.catalog.CatalogRepositories
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import app.messages.ProfileView as SelectVehicleDetailView
import app.vehicle.VehicleField
import Z3.LoadBrandsAction
import Z3.LoadEnginesAction
import Z3.LoadMakesAction
import Z3.LoadModelNamesAction
import Z3.LoadModelsAction
import Z3.LoadModificationsAction
import Z3.LoadYearsAction

@InjectViewState
class SelectVehicleDetailPresenter(
    val catalogRepositories: CatalogRepositories,
) : BaseMvpPresenter<SelectVehicleDetailView>() {

    /**
     * Null, or any field other than BRAND, MODEL, ENGINE and YEAR, gets no title and no load in
     * refresh.
     */
    @JvmField var vehicleField: VehicleField? = null
    /**
     * Only POWER_CALCULATOR and PAIR_CHIP start loads for BRAND, MODEL and ENGINE, but YEAR loads
     * in any mode, even null.
     */
    @JvmField var selectionMode: SelectionMode? = null
    @JvmField var selected: Any? = null
    var brandId: String? = null
    var brandName: String? = null
    var modelId: String? = null
    var modelName: String? = null
    var year: String? = null
    @JvmField var items: List<Any> = mutableListOf()

    fun refresh() {
        // String resource id of the title for the current field
        val titleRes: Int?

        val isPowerCalculator = selectionMode == SelectionMode.POWER_CALCULATOR

        // Cancel is enabled for every field except BRAND, including a null field, since null !=
        // BRAND is true.
        viewState.cancelEnableChange(vehicleField != VehicleField.BRAND)

        when (vehicleField) {
            VehicleField.BRAND -> {
                titleRes = 2131820920

                when (selectionMode) {
                    // The load runs in the presenter scope, so refresh goes on to set the title
                    // and description without waiting for it.
                    SelectionMode.POWER_CALCULATOR -> scope.launch { LoadBrandsAction(this@SelectVehicleDetailPresenter)() }

                    SelectionMode.PAIR_CHIP -> scope.launch { LoadMakesAction(this@SelectVehicleDetailPresenter)() }

                    else -> Unit
                }
            }

            VehicleField.MODEL -> {
                titleRes = 2131820922

                // With brandId null or empty no model request is made, though the title is still
                // set below.
                if (!brandId.isNullOrEmpty()) {
                    when (selectionMode) {
                        SelectionMode.POWER_CALCULATOR -> scope.launch { LoadModelsAction(this@SelectVehicleDetailPresenter)() }

                        SelectionMode.PAIR_CHIP -> scope.launch { LoadModelNamesAction(this@SelectVehicleDetailPresenter)() }

                        else -> Unit
                    }
                }
            }

            VehicleField.ENGINE -> {
                titleRes = 2131820921

                when (selectionMode) {
                    // POWER_CALCULATOR needs only modelId, while PAIR_CHIP needs brandId, modelId
                    // and year all non-empty.
                    SelectionMode.POWER_CALCULATOR -> {
                        // An empty but non-null modelId still starts the load; only null skips it.
                        modelId?.let {
                            scope.launch { LoadModificationsAction(this@SelectVehicleDetailPresenter, it)() }
                        }
                    }

                    SelectionMode.PAIR_CHIP -> {
                        if (!brandId.isNullOrEmpty() && !modelId.isNullOrEmpty() && !year.isNullOrEmpty()) {
                            scope.launch { LoadEnginesAction(this@SelectVehicleDetailPresenter)() }
                        }
                    }

                    else -> Unit
                }
            }

            VehicleField.YEAR -> {
                titleRes = 2131820923

                // Needs brandId and modelId to be non-empty but no year, and runs in every
                // selection mode.
                if (!brandId.isNullOrEmpty() && !modelId.isNullOrEmpty()) {
                    scope.launch { LoadYearsAction(this@SelectVehicleDetailPresenter)() }
                }
            }

            else -> titleRes = null
        }

        titleRes?.also {
            viewState.changeTitle(it, isPowerCalculator)
        }

        // For POWER_CALCULATOR brand and model are joined by a space: brandName "Foo" with
        // modelName null gives "Foo ", and both null give a lone space, never null.
        viewState.showDescriptionVehicle(
            if (selectionMode == SelectionMode.POWER_CALCULATOR)
                "${brandName.orEmpty()} ${modelName.orEmpty()}" else null
        )
    }

    /** Shows the loaded [items]; an empty list ends in the not-found state. */
    fun presentItems() {
        viewState.showSkeletonState(false)
        viewState.showData(items)
    }

    /** A failed load leaves nothing to choose from. */
    fun presentFailure() {
        viewState.showSkeletonState(false)
        viewState.showNotFoundState()
    }

    suspend fun handleError(result: Result<*>) = handleResult(result)

    override fun onFirstViewAttach() {
        // The skeleton shows only while nothing is selected yet; refresh runs either way.
        if (selected == null) {
            viewState.showSkeletonState(true)
        }

        refresh()
    }

    companion object {
        // Runs the follow-up step unless the request ended with an exclusion.
        suspend fun SelectVehicleDetailPresenter.handleResult(result: Result<*>) {
            // Every result that is not Exclusion ends in presentFailure, run on Dispatchers.Main
            // so the view is touched from the main thread whatever dispatcher called this.
            if (result !is Result.Exclusion) {
                withContext(Dispatchers.Main) { presentFailure() }
            }
        }
    }
}
