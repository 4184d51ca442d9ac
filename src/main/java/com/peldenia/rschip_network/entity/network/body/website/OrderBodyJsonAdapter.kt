/*
 * Converts OrderBody to and from its JSON object. The adapters for String, Vehicle and
 * List<Product> are fetched from Moshi once in the constructor and reused, while fromJson keeps
 * each field in a local nullable variable, so a call holds no shared state. Reading runs in two
 * phases: the loop fills the variables as keys arrive in any order, then the constructor call
 * checks that each one was seen. toJson writes the twelve keys in a fixed order and hands the
 * nested vehicle and products to their own adapters.
 */
package com.peldenia.rschip_network.entity.network.body.website

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class OrderBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OrderBody>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order: inserting a key in the middle shifts every later index and
     * requires renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "first_name",
        "last_name",
        "address",
        "address_details",
        "country",
        "postal_code",
        "phone",
        "comment",
        "vehicle",
        "products",
        "promo_code",
    )

    /**
     * One String adapter serves all ten string properties; the email label only names the field in
     * Moshi's error if no adapter can be found for the type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")

    private val vehicleAdapter = moshi.adapter<Vehicle>(Vehicle::class.java, emptySet(), "vehicle")

    /**
     * Types.newParameterizedType builds the List<Product> type, so Moshi returns a collection
     * adapter that decodes each element with the adapter it resolves for Product.
     */
    private val listOfProductAdapter = moshi.adapter<List<Product>>(
        Types.newParameterizedType(List::class.java, Product::class.java),
        emptySet(),
        "products",
    )

    override fun toString(): String = "GeneratedJsonAdapter(OrderBody)"

    override fun fromJson(reader: JsonReader): OrderBody {
        // Null in these locals means the key has not been read yet, not that the JSON held null; a
        // JSON null is rejected in the loop before it can be stored.
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var address: String? = null
        var addressDetails: String? = null
        var country: String? = null
        var postalCode: String? = null
        var phone: String? = null
        var comment: String? = null
        var vehicle: Vehicle? = null
        var products: List<Product>? = null
        var promoCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key such as "notes" gets -1, and both its name and its whole value, even
            // a nested object, are skipped, so extra fields do not break decoding.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-null property throws at once with both the Kotlin name and
                // the JSON key, here email twice; a key that appears twice keeps the later value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader,
                )
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName",
                    "first_name",
                    reader,
                )
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "last_name",
                    reader,
                )
                3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address",
                    "address",
                    reader,
                )
                4 -> addressDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressDetails",
                    "address_details",
                    reader,
                )
                5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader,
                )
                6 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postalCode",
                    "postal_code",
                    reader,
                )
                7 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader,
                )
                8 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "comment",
                    "comment",
                    reader,
                )
                9 -> vehicle = vehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehicle",
                    "vehicle",
                    reader,
                )
                // An empty array gives an empty list and passes; a null value, or an element the
                // Product adapter rejects, throws.
                10 -> products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "products",
                    "products",
                    reader,
                )
                11 -> promoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promoCode",
                    "promo_code",
                    reader,
                )
            }
        }
        reader.endObject()
        // Each Elvis throw catches a key the loop never saw: JSON lacking postal_code arrives here
        // with postalCode null and fails naming postalCode and postal_code. The properties are
        // checked in declaration order, so only the first missing one is reported.
        return OrderBody(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName
                ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName
                ?: throw Util.missingProperty("lastName", "last_name", reader),
            address = address
                ?: throw Util.missingProperty("address", "address", reader),
            addressDetails = addressDetails ?: throw Util.missingProperty(
                "addressDetails",
                "address_details",
                reader,
            ),
            country = country
                ?: throw Util.missingProperty("country", "country", reader),
            postalCode = postalCode ?: throw Util.missingProperty(
                "postalCode",
                "postal_code",
                reader,
            ),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            comment = comment
                ?: throw Util.missingProperty("comment", "comment", reader),
            vehicle = vehicle
                ?: throw Util.missingProperty("vehicle", "vehicle", reader),
            products = products
                ?: throw Util.missingProperty("products", "products", reader),
            promoCode = promoCode ?: throw Util.missingProperty(
                "promoCode",
                "promo_code",
                reader,
            ),
        )
    }

    /**
     * Writing a null OrderBody is refused with a NullPointerException; callers that may pass null
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OrderBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("address_details")
        stringAdapter.toJson(writer, value_.addressDetails)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("vehicle")
        vehicleAdapter.toJson(writer, value_.vehicle)
        writer.name("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.name("promo_code")
        stringAdapter.toJson(writer, value_.promoCode)
        writer.endObject()
    }
}
