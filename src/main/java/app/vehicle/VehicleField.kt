/*
 * Four steps, each filtered by those before it: ENGINE by brand, model and year.
 */
package app.vehicle

/**
 * The steps of the vehicle selection, in page order: each page of the selection pager loads the
 * choices of one field, narrowed by the fields before it.
 */
enum class VehicleField {
    BRAND,
    MODEL,
    YEAR,
    ENGINE
}
