/*
 * Backs the vehicle selection pages. Callers set brand, model and year as picks are made, and
 * showSelectionOptions sends those picks back to the view for a page. loadModification then looks
 * up the first catalogue modification for the picks plus an engine. If one is found, it creates a
 * vehicle from that modification and runs CreateVehicleBlock when creation succeeds.
 */
package com.braleno.monte.presentation.presenter.power_calculator.select

import app.catalog.CatalogRepositories
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.body.vehicle.CreateVehicleBody
import com.peldenia.rschip_network.entity.network.response.catalog.ModificationsResponse
import com.peldenia.rschip_network.entity.network.response.profile.Modification
import com.peldenia.rschip_network.entity.network.response.profile.Tire
import kotlinx.coroutines.coroutineScope
import moxy.InjectViewState
import selectvehicle.SelectVehicleArgs
import app.view.select.SelectVehicleView
import coroutines.steps.UserSessionRepository
import app.vehicle.VehicleField
import vehicletasks.CreateVehicleBlock

@InjectViewState
class SelectVehiclePresenter(
    val args: SelectVehicleArgs,
    val catalogApi: CatalogRepositories,
    val vehicleRepository: UserSessionRepository
) : BaseMvpPresenter<SelectVehicleView>() {

    /**
     * These fields are set from outside the presenter. A null pick is sent as an empty string to
     * both the catalogue and the view.
     */
    var brand: String? = null
    var brandName: String? = null
    var model: String? = null
    var modelName: String? = null
    var year: String? = null
    /**
     * These are the pages in order. In power calculator mode, onFirstViewAttach removes YEAR,
     * which leaves BRAND, MODEL and ENGINE.
     */
    val fields = arrayListOf(VehicleField.BRAND, VehicleField.MODEL, VehicleField.YEAR, VehicleField.ENGINE)

    suspend fun findFirstModification(
        make: String,
        model: String,
        year: String,
        engine: String
    ): Modification? {
        // A non-Success result and an empty or null results list both give null, so the caller
        // sees no difference between them.
        return when (val response = catalogApi.catalogRepository.modifications(
            make,
            model,
            year,
            engine
        )) {
            is Result.Success -> (response.data as ModificationsResponse).results?.firstOrNull()
            else -> null
        }
    }

    suspend fun createVehicle(modification: Modification) {
        // Only the name and the id are filled from the modification. The id becomes a Long, or
        // stays null if the modification has none.
        val vehicle = CreateVehicleBody(
            modification.name,
            null,
            modification.id?.toLong(),
            null,
            null,
            Tire(0, 0, "inch", 0),
            null
        )
        // Only a Success result runs CreateVehicleBlock, inside coroutineScope. Any other result
        // returns without further action.
        when (vehicleRepository.create(vehicle)) {
            is Result.Success -> coroutineScope { CreateVehicleBlock(this@SelectVehiclePresenter)() }
            else -> Unit
        }
    }

    /**
     * The account flow's last step: the first catalogue modification of the chosen make, model,
     * year and [engine] becomes the user's new vehicle.
     */
    suspend fun loadModification(engine: String) {
        findFirstModification(brand.orEmpty(), model.orEmpty(), year.orEmpty(), engine)?.let {
            createVehicle(it)
        }
    }

    fun showSelectionOptions(position: Int) {
        viewState.applyDetailValues(
            position,
            hashMapOf(
                "brand" to brand.orEmpty(),
                "brand_name" to brandName.orEmpty(),
                "model_name" to modelName.orEmpty(),
                "model" to model.orEmpty(),
                "year" to year.orEmpty()
            )
        )
    }

    override fun onFirstViewAttach() {
        // The power calculator does not ask for the year
        if (args.mode == SelectionMode.POWER_CALCULATOR) {
            fields.removeAt(fields.indexOf(VehicleField.YEAR))
        }
        viewState.showDetailPages(args.mode, fields)
    }
}
