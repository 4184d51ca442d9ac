package com.peldenia.rschip_ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context

import com.peldenia.rschip_ble.bluetooth.BleCallback
import com.peldenia.rschip_ble.bluetooth.BleConnection
import com.peldenia.rschip_ble.bluetooth.BleEvent
import com.peldenia.rschip_ble.bluetooth.BluetoothConnectionInterface
import com.peldenia.rschip_ble.entity.FineTune
import com.peldenia.rschip_ble.entity.ModeType
import com.peldenia.rschip_ble.event_bus.EventBus
import com.peldenia.rschip_ble.model.repository.storage.BlePreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BleInteractor(
    private val blePreferences: BlePreferences
) {

    private var bleConnection: BleConnection? = null

    private fun openConnection(
        context: Context,
        address: String,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)?
    ): BleConnection {
        // With no default adapter the device is null, and BleConnection receives that null.
        val bluetoothDevice = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(address)
        return openConnection(context, bluetoothDevice, onSuccess, onFailed)
    }

    private fun openConnection(
        context: Context,
        device: BluetoothDevice?,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)?
    ): BleConnection {
        return BleConnection(
            context,
            device,
            object : BluetoothConnectionInterface {
                override fun connectionSuccess() {
                    onSuccess()
                }

                override fun connectionFailed() {
                    onFailed?.invoke()
                }
            }
        )
    }

    fun listenConnection(bleListener: BleEvent) {
        bleConnection?.setBleEventListener(bleListener)
    }

    suspend fun openConnection(
        context: Context,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        // Each non-null address the flow emits opens a new connection and replaces the stored one,
        // and null emissions are skipped. This call suspends until the flow completes.
        blePreferences.address.collect { address ->
            address ?: return@collect

            withContext(Dispatchers.Main) {
                val connection = openConnection(context, address, onSuccess, onFailed)
                connection.setBleEventListener { event ->
                    EventBus.post(event)
                }
                connection.setBleSerialNumber { serialNumber ->
                    GlobalScope.launch {
                        blePreferences.setSerialNumber(serialNumber)
                    }
                }
                // Stored only after its listeners are attached, so listenConnection called before
                // this point does nothing.
                bleConnection = connection
            }
        }
    }

    fun bleClose() {
        bleConnection?.close(shutdown = false)
    }

    fun disconnectBle() {
        bleConnection?.cancelConnection()
    }

    suspend fun setBluetoothDevice(device: BluetoothDevice) {
        blePreferences.setBluetoothDevice(device)
    }

    fun setFineTune(
        fineTune: FineTune,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        commandSetFineTune(fineTune.value, onSuccess, onFailed)
    }

    /**
     * Command section
     **/
    private fun commandSetFineTune(
        tuneNumber: Int,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        // When no connection is stored, neither onSuccess nor onFailed is ever invoked. The same
        // holds for commandSetMode and listenConnection.
        bleConnection?.commandSetFineTune(tuneNumber, object : BleCallback {
            override fun success(response: String) {
                // Fine-tune drops the link after either outcome, before the caller's callback
                // runs. commandSetMode, by contrast, leaves the connection open.
                disconnectBle()
                onSuccess()
            }

            override fun error() {
                disconnectBle()
                onFailed?.invoke()
            }
        })
    }

    fun commandSetMode(
        mode: ModeType,
        modId: String?,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        bleConnection?.commandSetMode(mode.value, modId, object : BleCallback {
            override fun success(response: String) {
                onSuccess()
            }

            override fun error() {
                onFailed?.invoke()
            }
        })
    }

    /**
     * Storage section
     **/
    fun getSerialNumber() = blePreferences.serialNumber

    suspend fun setCalibrationBeginTime(beginTime: Long?) {
        blePreferences.setCalibrationBeginTime(beginTime)
    }

    suspend fun setFineTuningBeginTime(beginTime: Long?) {
        blePreferences.setFineTuningBeginData(beginTime)
    }

    fun getCalibrationBeginTime() = blePreferences.calibrationBeginTime

    suspend fun setIsFineTuningInProcess(isInProgress: Boolean?) {
        blePreferences.setFineTuningInProcess(isInProgress)
    }

    fun isFineTuningInProcess() = blePreferences.isFineTuningInProcess

    fun getFineTuningBeginTime() = blePreferences.fineTuningBeginTime

    /**
     * Only fine-tuning state is reset, and the calibration begin time is kept. The in-progress
     * flag becomes false, not null.
     */
    suspend fun dropChipData() {
        setFineTuningBeginTime(null)
        setIsFineTuningInProcess(false)
    }

}
