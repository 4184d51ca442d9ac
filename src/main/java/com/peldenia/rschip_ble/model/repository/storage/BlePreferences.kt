/*
 * Persists Bluetooth device and session state in the context's bleDataStore Preferences DataStore
 * and reads it back as flows. Each property maps the DataStore's data flow to a single key and
 * emits null while that key is absent. Each setter runs one edit transaction. A null argument
 * leaves the stored value unchanged rather than removing it, so none of these methods clears a
 * key.
 */
package com.peldenia.rschip_ble.model.repository.storage

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.peldenia.rschip_ble.entity.ModeType
import kotlinx.coroutines.flow.map

class BlePreferences(context: Context) {

    private val dataStore = context.bleDataStore

    /**
     * Each flow re-emits whenever any key changes, because map does not drop repeated values, so
     * collectors may see the same value again.
     */
    val address = dataStore.data.map { it[PreferenceKeys.ADDRESS] }
    val mode = dataStore.data.map {
        // The possibly null stored string goes to ModeType.from, which decides the result for a
        // missing or unknown value.
        ModeType.from(it[PreferenceKeys.MODE])
    }
    val calibrationBeginTime = dataStore.data.map { it[PreferenceKeys.CALIBRATION_BEGIN_TIME] }
    val isFineTuningInProcess = dataStore.data.map { it[PreferenceKeys.IS_FINE_TUNING_IN_PROCESS] }
    val fineTuningBeginTime = dataStore.data.map { it[PreferenceKeys.FINE_TUNING_BEGIN_TIME] }
    val serialNumber = dataStore.data.map { it[PreferenceKeys.SERIAL_NUMBER] }

    suspend fun setBluetoothDevice(device: BluetoothDevice?) {
        dataStore.edit {
            if (device != null) {
                // If the device reports a null address, return@edit ends the transaction without
                // writing, so the previous address stays.
                it[PreferenceKeys.ADDRESS] = device.address ?: return@edit
            }
        }
    }

    suspend fun setCalibrationBeginTime(beginTime: Long?) {
        dataStore.edit {
            if (beginTime != null) {
                it[PreferenceKeys.CALIBRATION_BEGIN_TIME] = beginTime
            }
        }
    }

    suspend fun setFineTuningBeginData(beginTime: Long?) {
        dataStore.edit {
            if (beginTime != null) {
                it[PreferenceKeys.FINE_TUNING_BEGIN_TIME] = beginTime
            }
        }
    }

    suspend fun setFineTuningInProcess(isInProcess: Boolean?) {
        dataStore.edit {
            if (isInProcess != null) {
                it[PreferenceKeys.IS_FINE_TUNING_IN_PROCESS] = isInProcess
            }
        }
    }

    suspend fun setMode(mode: ModeType) {
        dataStore.edit {
            // The mode is never null, so this always overwrites the stored string with mode.value.
            it[PreferenceKeys.MODE] = mode.value
        }
    }

    suspend fun setSerialNumber(serialNumber: String?) {
        dataStore.edit {
            if (serialNumber != null) {
                it[PreferenceKeys.SERIAL_NUMBER] = serialNumber
            }
        }
    }

    /**
     * These key names are the identifiers on disk, so renaming one orphans values already saved
     * under the old name.
     */
    object PreferenceKeys {
        val ADDRESS = stringPreferencesKey("address")
        val SERIAL_NUMBER = stringPreferencesKey("serial_number")
        val MODE = stringPreferencesKey("mode")
        val IS_FINE_TUNING_IN_PROCESS =
            booleanPreferencesKey("is_fine_tuning_in_process")
        val FINE_TUNING_BEGIN_TIME =
            longPreferencesKey("fine_tuning_begin_time")
        val CALIBRATION_BEGIN_TIME =
            longPreferencesKey("calibration_begin_time")
    }
}
