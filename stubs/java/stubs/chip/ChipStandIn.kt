// Stand-in for the tuning chip: a plain BLE device behind Robolectric's Bluetooth shadows. It
// advertises service 0000ffe0 under a name containing "monte" to the running LE scans and
// answers the ASCII commands written to characteristic 0000ffe1 with notifications ending in
// "\0", as rschip_ble parses them.
package stubs.chip

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import java.util.UUID
import org.robolectric.Shadows.shadowOf

class ChipStandIn(
    val address: String = "00:11:22:33:44:55",
    val name: String = "monte GT",
    val serialNumber: String = "MGT000123",
) {
    /** The chip's settings, as the commands last set them. */
    var mode = "stc"
    var modification = "0"
    var fwMode = "A"
    val fineTune = mutableMapOf<String, String>()

    /** Commands received over the current link, without "\n" and "\0". */
    val received = mutableListOf<String>()
    var connections = 0
        private set

    lateinit var device: BluetoothDevice
        private set
    private var link: Link? = null
    private val main = Handler(Looper.getMainLooper())

    /** Turns Bluetooth on, makes the chip a known device and starts advertising. */
    fun install(): ChipStandIn {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE)
        shadowOf(device).setGattConnectionInterceptor { gatt -> connect(gatt) }
        val advertisement = byteArrayOf(2, 1, 6, 3, 3, 0xe0.toByte(), 0xff.toByte()) +
            byteArrayOf((name.length + 1).toByte(), 9) + name.toByteArray()
        advertise(ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, 0L))
        return this
    }

    /**
     * Sends the advertisement every [ADVERTISING_INTERVAL_MS]. As a radio does, the phone reports each
     * one it hears to the LE scans running at that moment whose filters match, from the main looper:
     * a scan hears nothing until it has started, and nothing within startScan itself.
     */
    private fun advertise(advertisement: ScanResult) {
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        scanner?.let { shadowOf(it).activeScans.toList() }.orEmpty()
            .filter { scan -> scan.scanFilters().isNullOrEmpty() || scan.scanFilters().any { it.matches(advertisement) } }
            .forEach { scan -> scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement) }
        main.postDelayed({ advertise(advertisement) }, ADVERTISING_INTERVAL_MS)
    }

    /** Sends "Cal NN%", as the chip does while it calibrates. */
    fun calibrationProgress(percent: Int) = link?.notify("Cal $percent%")

    fun calibrationCompleted() = link?.notify("Cal 100%")

    fun calibrationInterrupted() = link?.notify("Cal interrupted")

    /** A new GATT client: the chip's service becomes discoverable and the link comes up. */
    private fun connect(gatt: BluetoothGatt) {
        val characteristic = BluetoothGattCharacteristic(
            CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE,
        )
        characteristic.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(characteristic)
        val shadowGatt = shadowOf(gatt)
        shadowGatt.addDiscoverableService(service)
        shadowGatt.allowCharacteristicNotification(characteristic)
        val newLink = Link(gatt, shadowGatt.gattCallback, characteristic)
        shadowGatt.setGattCallback(newLink)
        link = newLink
        connections++
        received.clear()
        // connect() of the shadow reports STATE_CONNECTED through the callback.
        main.post { gatt.connect() }
    }

    private fun answer(command: String): String {
        received += command
        val words = command.split(" ")
        return when (words[0]) {
            "Ping" -> "OK"
            "Auth" -> "OEM authorized"
            "GetDevId" -> serialNumber
            // version, subversion, modification, program version, three programs, mode
            "GetStatus" -> "01 00 $modification v1 sppecostc $mode "
            "GetFWMode" -> "FW Mode $fwMode "
            "SetFWMode" -> { fwMode = words[1]; "OK" }
            "PrepareConfig", "Reset" -> "OK"
            "ConfigS" -> { modification = words[1]; "OK" }
            "SetMode" -> { mode = words[1]; "OK" }
            "Set", "Load" -> { fineTune[words[1]] = words[2]; "OK" }
            else -> "unknown command"
        }
    }

    /** Forwards the shadow's callbacks to the app and hears what it writes. */
    private inner class Link(
        val gatt: BluetoothGatt,
        val app: BluetoothGattCallback,
        val characteristic: BluetoothGattCharacteristic,
    ) : BluetoothGattCallback() {
        private val incoming = StringBuilder()

        /** What the chip sent before the app turned its notifications on; they follow once it has. */
        private var pending: MutableList<String>? = mutableListOf()

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) =
            app.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            app.onDescriptorWrite(gatt, descriptor, status)
            pending?.also { pending = null }?.forEach(::notify)
        }

        @Synchronized
        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            incoming.append(c.getStringValue(0))
            app.onCharacteristicWrite(gatt, c, status)
            while (incoming.contains('\u0000')) {
                val end = incoming.indexOf("\u0000")
                val command = incoming.substring(0, end).trim()
                incoming.delete(0, end + 1)
                notify(answer(command))
            }
        }

        /** Sends text and "\0" in notifications of at most 20 characters, while connected. */
        fun notify(text: String) {
            pending?.let { it += text; return }
            (text + "\u0000").chunked(20).forEach { chunk ->
                main.post {
                    if (shadowOf(gatt).isConnected) {
                        characteristic.setValue(chunk)
                        app.onCharacteristicChanged(gatt, characteristic)
                    }
                }
            }
        }
    }

    companion object {
        const val ADVERTISING_INTERVAL_MS = 100L
        val SERVICE: UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
        val CHARACTERISTIC: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
