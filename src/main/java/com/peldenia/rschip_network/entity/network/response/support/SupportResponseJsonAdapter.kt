package com.peldenia.rschip_network.entity.network.response.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * # GeneratedJsonAdapter(SupportResponse)
 *
 * Класс отвечает за сериализацию объекта [SupportResponse] в JSON и десериализацию обратно.
 * Сгенерированный адаптер Moshi с указанием имён полей и поведения при null-значениях.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class SupportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SupportResponse>() {

    // region Поля

    /**
     * Список JSON-ключей, соответствующих именам полей в JSON-строке.
     * Используется при чтении и записи данных.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "log",           // Ключ в JSON для поля log
        "chip",          // Ключ в JSON для поля chip
        "vehicle",       // Ключ в JSON для поля vehicle
        "client_id",     // Ключ в JSON для поля clientID
        "client_device", // Ключ в JSON для поля clientDevice
        "client_os"      // Ключ в JSON для поля clientOS
    )

    /**
     * Адаптер для работы с полями, которые могут быть null (String?).
     * Применяется к полям: log, chip, clientID, clientDevice, clientOS.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Util.NO_ANNOTATIONS,
        "log"
    )

    /**
     * Адаптер для работы с полем vehicle, которое может быть null (Long?).
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        Util.NO_ANNOTATIONS,
        "vehicle"
    )

    // endregion

    // region Методы

    /**
     * Возвращает строковое представление модели адаптера.
     */
    override fun toString(): String = buildString(37) {
        // Capacity 37 is the exact length of "GeneratedJsonAdapter(SupportResponse)": 20 + 1 + 15
        // + 1, so the builder never grows.
        append("GeneratedJsonAdapter")
        append('(')
        append("SupportResponse")
        append(')')
    }

    /**
     * Десериализует JSON в объект [SupportResponse].
     *
     * Выполняется парсинг каждого поля по ключу [options].
     * Поддерживается nullability.
     */
    override fun fromJson(reader: JsonReader): SupportResponse {
        // Начало JSON-объекта
        reader.beginObject()

        // Объявление nullable-переменных для хранения значений полей
        var log: String? = null
        // Every field starts as null, so a key absent from the JSON leaves that property null. If
        // a key repeats, the last value read wins.
        var chip: String? = null
        var vehicle: Long? = null
        var clientID: String? = null
        var clientDevice: String? = null
        var clientOS: String? = null

        // Цикл по JSON-объекту
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so these branch numbers must
            // follow that order exactly. Inserting a key into options shifts every index after it.
            // Any other name gives -1.
            when (reader.selectName(options)) {
                0 -> log = nullableStringAdapter.fromJson(reader)           // log
                1 -> chip = nullableStringAdapter.fromJson(reader)          // chip
                // vehicle is read as Long, so a fractional number such as 1.5 throws
                // JsonDataException instead of being rounded.
                2 -> vehicle = nullableLongAdapter.fromJson(reader)         // vehicle
                3 -> clientID = nullableStringAdapter.fromJson(reader)      // client_id
                4 -> clientDevice = nullableStringAdapter.fromJson(reader)  // client_device
                5 -> clientOS = nullableStringAdapter.fromJson(reader)      // client_os
                -1 -> {
                    // Пропускаем неизвестные поля
                    reader.skipName()
                    // Both calls are needed. Skipping only the name leaves its value unread, and
                    // the next hasNext would then be out of step. If the reader has failOnUnknown
                    // enabled, this branch throws instead.
                    reader.skipValue()
                }
            }
        }

        // Конец JSON-объекта
        reader.endObject()

        // Возврат итогового объекта
        return SupportResponse(
            log = log,
            chip = chip,
            vehicle = vehicle,
            clientID = clientID,
            clientDevice = clientDevice,
            clientOS = clientOS
        )
    }

    /**
     * Сериализует объект [SupportResponse] в JSON.
     *
     * Из каждого поля записывается соответствующий ключ,
     * значение берётся из соответствующего адаптера.
     */
    override fun toJson(writer: JsonWriter, value: SupportResponse?) {
        // Проверка на null
        if (value == null) {
            // This adapter never writes a JSON null for the whole object. Only the nullSafe()
            // wrapper handles a null SupportResponse.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Начало JSON-объекта
        writer.beginObject()

        // Keys are written in this fixed order. With the writer's default serializeNulls off, a
        // null property drops both the name and the value, so the key is absent from the output.
        writer.name("log") // Поле log
        nullableStringAdapter.toJson(writer, value.log)

        writer.name("chip") // Поле chip
        nullableStringAdapter.toJson(writer, value.chip)

        writer.name("vehicle") // Поле vehicle
        nullableLongAdapter.toJson(writer, value.vehicle)

        writer.name("client_id") // Поле client_id
        nullableStringAdapter.toJson(writer, value.clientID)

        writer.name("client_device") // Поле client_device
        nullableStringAdapter.toJson(writer, value.clientDevice)

        writer.name("client_os") // Поле client_os
        nullableStringAdapter.toJson(writer, value.clientOS)

        // Конец JSON-объекта
        writer.endObject()
    }

    // endregion
}
