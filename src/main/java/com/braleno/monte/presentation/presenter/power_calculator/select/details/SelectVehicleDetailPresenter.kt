package com.braleno.monte.presentation.presenter.power_calculator.select.details

import app.catalog.CatalogRepositories
import com.bumptech.glide.e_2
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.launch
import moxy.InjectViewState
import selectviews.SelectVehicleDetailView
import vehicledata.VehicleField
import vehiclejobs.ApplyResultAction
import Z3.LoadBrandsAction
import Z3.LoadEnginesAction
import Z3.LoadMakesAction
import Z3.LoadModelNamesAction
import Z3.LoadModelsAction
import Z3.LoadModificationsAction
import Z3.LoadYearsAction

/**
 * Loads one vehicle field from the catalog; vehicleField and selectionMode must be set before
 * refresh, or nothing loads.
 */
@InjectViewState
class SelectVehicleDetailPresenter(
    val catalogRepositories: CatalogRepositories,
) : BaseMvpPresenter<SelectVehicleDetailView>() {

    var vehicleField: VehicleField? = null
    var selectionMode: SelectionMode? = null
    var selected: Any? = null
    var brandId: String? = null
    var brandName: String? = null
    var modelId: String? = null
    var modelName: String? = null
    var engineId: String? = null
    var items: List<Any> = mutableListOf()

    fun refresh() {
        // String resource id of the title for the current field
        val speed: Int?

        val isEditItem = selectionMode == SelectionMode.POWER_CALCULATOR

        // Cancel is enabled on every field except BRAND, including when vehicleField is null.
        viewState.cancelEnableChange(vehicleField != VehicleField.BRAND)

        when (vehicleField) {
            VehicleField.BRAND -> {
                speed = 2131820920

                when (selectionMode) {
                    SelectionMode.POWER_CALCULATOR -> scope.launch(block = LoadBrandsAction(this, null))

                    SelectionMode.SETTINGS -> scope.launch(block = LoadMakesAction(this, null))

                    else -> Unit
                }
            }

            // With an empty or null brandId no models load, so items keep their previous contents.
            VehicleField.MODELS -> {
                speed = 2131820922

                if (!brandId.isNullOrEmpty()) {
                    when (selectionMode) {
                        SelectionMode.POWER_CALCULATOR -> scope.launch(block = LoadModelsAction(this, null))

                        SelectionMode.SETTINGS -> scope.launch(block = LoadModelNamesAction(this, null))

                        else -> Unit
                    }
                }
            }

            VehicleField.ENGINES -> {
                speed = 2131820921

                when (selectionMode) {
                    // POWER_CALCULATOR needs only modelId, while SETTINGS needs brandId, modelId
                    // and engineId all non-empty.
                    SelectionMode.POWER_CALCULATOR -> {
                        modelId?.let {
                            scope.launch(block = LoadEnginesAction(this, it, null))
                        }
                    }

                    SelectionMode.SETTINGS -> {
                        if (!brandId.isNullOrEmpty() && !modelId.isNullOrEmpty() && !engineId.isNullOrEmpty()) {
                            scope.launch(block = LoadModificationsAction(this, null))
                        }
                    }

                    else -> Unit
                }
            }

            VehicleField.YEAR -> {
                speed = 2131820923

                // Years load in either mode, but only once both brandId and modelId are non-empty.
                if (!brandId.isNullOrEmpty() && !modelId.isNullOrEmpty()) {
                    scope.launch(block = LoadYearsAction(this, null))
                }
            }

            else -> speed = null
        }

        // Skipped for a null or unmatched field, so the view keeps its previous title.
        speed?.also {
            viewState.updateSpeed(speed= it, showSpeed= isEditItem)
        }

        // Missing names become empty, so brand "X" without a model shows "X ".
        viewState.showDescriptionVehicle(
            data= if (selectionMode == SelectionMode.POWER_CALCULATOR)
                "${brandName.orEmpty()} ${modelName.orEmpty()}" else null
        )
    }

    /**
     * Moxy calls this once per presenter, so reattaching the view does not reload.
     */
    override fun onFirstViewAttach() {
        // The skeleton shows only when nothing is selected yet.
        if (selected == null) {
            viewState.showSkeletonState(true)
        }

        refresh()
    }

    companion object {
        // Runs the follow-up step unless the request ended with an exclusion.
        suspend fun SelectVehicleDetailPresenter.handleResult(result: Result) {
            if (result !is Result.Exclusion) {
                e_2.z(ApplyResultAction(this, null))
            }
        }
    }
}
