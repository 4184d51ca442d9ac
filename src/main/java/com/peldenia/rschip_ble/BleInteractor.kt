/*
 * Wraps one BLE connection to a chip whose address is read from BlePreferences, and exposes
 * commands, an event stream and stored chip settings. The suspend openConnection collects the
 * stored address flow. For each non-null address it builds a BleConnection on the main dispatcher,
 * attaches a BleEventForwarder and a serial-number handler that saves to preferences, and then
 * stores the connection. Commands, listener changes, close and cancel all act on whichever
 * connection was stored last. status() reads chip events from the EventBus, not from the
 * connection.
 */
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
import com.peldenia.rschip_ble.bluetooth.events.EventBluetoothStatusReceived
import com.peldenia.rschip_ble.bluetooth.events.errors.EventBluetoothErrorConnectionLost
import com.peldenia.rschip_ble.event_bus.EventBus
import com.peldenia.rschip_ble.event_bus.EventData
import com.peldenia.rschip_ble.model.repository.storage.BlePreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BleInteractor(
    private val blePreferences: BlePreferences
) {

    /**
     * Null until the first address arrives; until then listenConnection, commands, bleClose and
     * disconnectBle do nothing, and no onSuccess or onFailed callback is ever called.
     */
    private var bleConnection: BleConnection? = null

    private fun openConnection(
        context: Context,
        address: String,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)?
    ): BleConnection {
        // getDefaultAdapter() is null on hardware without Bluetooth, so a null device can be
        // passed on; getRemoteDevice throws IllegalArgumentException for a malformed address.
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
                    // With no onFailed given, connection failures are dropped silently.
                    onFailed?.invoke()
                }
            }
        )
    }

    fun listenConnection(bleListener: BleEvent) {
        // Affects only the current connection; a connection built later by openConnection starts
        // with a BleEventForwarder, so this must be called again after each reconnect.
        bleConnection?.setBleEventListener(bleListener)
    }

    suspend fun openConnection(
        context: Context,
        onSuccess: () -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        // collect suspends for as long as the address flow emits, so this call may never return;
        // each new address builds another connection and overwrites bleConnection without closing
        // the old one here.
        blePreferences.address.collect { address ->
            address ?: return@collect

            withContext(Dispatchers.Main) {
                val connection = openConnection(context, address, onSuccess, onFailed)
                connection.setBleEventListener(BleEventForwarder())
                connection.setBleSerialNumber { serialNumber ->
                    GlobalScope.launch {
                        blePreferences.setSerialNumber(serialNumber)
                    }
                }
                bleConnection = connection
            }
        }
    }

    fun bleClose() {
        bleConnection?.close(false)
    }

    fun disconnectBle() {
        bleConnection?.cancelConnection()
    }

    suspend fun setBluetoothDevice(device: BluetoothDevice?) {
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
        bleConnection?.commandSetFineTune(tuneNumber, object : BleCallback {
            override fun success(response: String) {
                // Whether the fine-tune answer succeeds or fails, the link is cancelled before the
                // caller's callback runs; commandSetMode, by contrast, leaves it open.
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
     * Follows the chip's events from the event bus until the collector stops: a firmware-mode
     * answer gives RideMode with its status (0 for A, 1 for B, else 2), a lost link Disconnected.
     */
    fun status(): Flow<BleCharacteristic> = callbackFlow {
        // Runs on Dispatchers.Unconfined; event types other than the two matched are ignored, and
        // a failed trySend (buffer full or flow closed) is not reported.
        val eventData = EventData<Any>(this, Dispatchers.Unconfined, { event ->
            when (event) {
                is EventBluetoothStatusReceived ->
                    trySend(BleCharacteristic.Settings.RideMode(event.mode.toByte()))
                is EventBluetoothErrorConnectionLost ->
                    trySend(BleCharacteristic.Settings.Disconnected)
            }
        })
        EventBus.subscribe(eventData)
        // Keeps the flow open until the collector cancels, then unsubscribes so the bus stops
        // calling the handler.
        awaitClose { EventBus.unsubscribe(eventData) }
    }

    sealed class BleCharacteristic {
        sealed class Settings : BleCharacteristic() {
            data class RideMode(val status: Byte) : Settings()
            /**
             * status() never emits Button.
             */
            object Button : Settings()
            object Disconnected : Settings()
        }
    }

    /**
     * Storage section
     **/
    fun getSerialNumber() = blePreferences.serialNumber

    suspend fun setCalibrationBeginTime(beginTime: Long?) {
        blePreferences.setCalibrationBeginTime(beginTime)
    }

    suspend fun setFineTuningBeginTime(beginTime: Long?) {
        // The value is stored through setFineTuningBeginData.
        blePreferences.setFineTuningBeginData(beginTime)
    }

    fun getCalibrationBeginTime() = blePreferences.calibrationBeginTime

    suspend fun setIsFineTuningInProcess(isInProgress: Boolean?) {
        blePreferences.setFineTuningInProcess(isInProgress)
    }

    fun isFineTuningInProcess() = blePreferences.isFineTuningInProcess

    fun getFineTuningBeginTime() = blePreferences.fineTuningBeginTime

    /**
     * Resets only the fine-tuning state; the calibration begin time and the serial number stay
     * stored.
     */
    suspend fun dropChipData() {
        setFineTuningBeginTime(null)
        setIsFineTuningInProcess(false)
    }

}
