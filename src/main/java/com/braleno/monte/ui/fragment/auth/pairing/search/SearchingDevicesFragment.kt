package com.braleno.monte.ui.fragment.auth.pairing.search

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.allViews
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter
import com.braleno.monte.ui.common.dialogs.BottomSheetTutorial
import com.braleno.monte.ui.common.fragment.BaseFragment
import app.ui.binding.SearchingDevicesBinding
import dialogs.showDialog
import java.io.Serializable
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.presenter.pairing.searchTimeoutCheck
import app.ui.pairing.SearchingPermissionHandler
import moxy.presenter.InjectPresenter
import navigation.SearchingDevicesFragmentDirections
import app.ui.pairing.DeviceScanCallback
import app.ui.pairing.SearchReceiver
import app.views.ChipProfileView
import views.SearchStatus

class SearchingDevicesFragment : BaseFragment<SearchingDevicesBinding>(), ChipProfileView {

    /**
     * Same pattern as the other bindings: id tracks the child being checked, so the exception
     * names the first missing view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchingDevicesBinding {
        val view = inflater.inflate(2131492940, container, false)
        // Every required child must be present, otherwise the missing one is reported by name
        var id = 2131296435
        val clChipsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296435)
        if (clChipsContainer != null) {
            val clMain = view as ConstraintLayout
            id = 2131296612
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, 2131296612) != null) {
                id = 2131296613
                val ivBluetooth = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131296613)
                if (ivBluetooth != null) {
                    id = 2131296637
                    if (ViewBindings.findChildViewById<ShapeableImageView>(view, 2131296637) != null) {
                        id = 2131296665
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296665) != null) {
                            id = 2131296961
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131296961)
                            if (toolbar != null) {
                                id = 2131297063
                                val tvSearchingDevices = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297063)
                                if (tvSearchingDevices != null) {
                                    return SearchingDevicesBinding(
                                        clMain,
                                        clChipsContainer,
                                        clMain,
                                        ivBluetooth,
                                        toolbar,
                                        tvSearchingDevices
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @InjectPresenter lateinit var presenter: SearchingDevicesPresenter
    val tutorialSheet = BottomSheetTutorial()
    private var searchReceiver: SearchReceiver? = null

    /**
     * Only devices advertising this service UUID pass the scan filter built in startBleScan.
     */
    val bleServiceUuid = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
    /**
     * True only when every entry of requiredPermissions is granted. Before Android 12 that means
     * fine location alone.
     */
    fun hasPermissions(): Boolean = requiredPermissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewCompat.requestApplyInsets(toolbar)
            toolbar.setOnMenuItemClickListener(SearchingPermissionHandler(this@SearchingDevicesFragment))
            ViewCompat.setOnApplyWindowInsetsListener(clMain) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                clMain.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The Bluetooth state receiver is registered only when the GPS provider is on. Otherwise
        // the user is pointed to location settings and no receiver is registered here.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val receiver = SearchReceiver(0, this)
            searchReceiver = receiver
            requireActivity().registerReceiver(
                receiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
        } else {
            val dialog = showDialog(2131820916, 2131820915, 2131820628, affirmative = {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            })
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(positiveButton.resources.getColor(2131034403, null))
        }
    }

    /**
     * The grant result itself is ignored. The scan starts only if all required permissions are now
     * granted, so a partial grant does nothing.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (hasPermissions()) {
            startBleScan()
        }
    }

    /**
     * Each call does at most one step: request permissions, turn Bluetooth on, or start the scan.
     * The first two return without scanning, so a later call has to retry.
     */
    fun startBleScan() {
        if (!hasPermissions()) {
            permissionLauncher.launch(requiredPermissions)
            return
        }

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter.isEnabled) {
            bluetoothAdapter.enable()
            return
        }

        val scanFilter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid(bleServiceUuid))
            .build()

        // Low-latency mode gives the fastest discovery at the highest power cost.
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()

        bluetoothAdapter.bluetoothLeScanner.startScan(listOf(scanFilter), scanSettings, scanCallback)
        // Any earlier timeout job is cancelled first, so repeated scans keep a single timeout
        // running.
        presenter.scanJob?.cancel()
        presenter.scanJob = presenter.scope.launch {
            presenter.searchTimeoutCheck()
        }
    }

    /**
     * One shared callback instance lets stopScan in onStop stop the same scan that startScan
     * began.
     */
    val scanCallback = DeviceScanCallback(this)

    /**
     * STARTED shows the searching indicator and hides chips. TIMEOUT hides everything and shows
     * the tutorial. FOUND shows chips for the given devices.
     */
    override fun showPage(position: Int, items: List<Any?>?) =
        updateDeviceList(SearchStatus.entries[position - 1], items?.filterNotNull())

    fun updateDeviceList(searchDevicesType: SearchStatus, devices: List<Any>?) {
        binding?.apply {
            when (searchDevicesType) {
                SearchStatus.STARTED -> {
                    ivBluetooth.isVisible = true
                    tvSearchingDevices.isVisible = true
                    clChipsContainer.isGone = true
                }
                SearchStatus.TIMEOUT -> {
                    ivBluetooth.isGone = true
                    tvSearchingDevices.isGone = true
                    clChipsContainer.isGone = true
                    // The same sheet instance is reused, so it is shown only if not already added.
                    if (!tutorialSheet.isAdded) {
                        tutorialSheet.show(childFragmentManager, "BottomSheetTutorial")
                    }
                }
                SearchStatus.FOUND -> {
                    ivBluetooth.isVisible = true
                    tvSearchingDevices.isVisible = true
                    clChipsContainer.isVisible = true
                    val items = mutableListOf<Any>()
                    // Null devices is treated as an empty list, so a FOUND update with null
                    // removes every chip view.
                    if (devices != null) {
                        items.addAll(devices.toList())
                    }
                    val chipTextViews = mutableListOf<TextView>()
                    items.forEachIndexed { index, device ->
                        val margin = requireContext().resources.getDimension(2131100113).toInt()
                        // Random position inside the main container, away from its edges
                        val x = Random.nextInt(margin, clMain.width - margin * 3)
                        val y = Random.nextInt(clMain.height / 4, clMain.height / 4 * 3 - margin)
                        val chipTextView: TextView = TextView(requireContext()).apply {
                            text = when (device) {
                                is BluetoothDevice -> device.name
                                is Chip -> device.name
                                else -> ""
                            }
                            setOnClickListener { presenter.openChip(device) }
                            // The id is the position within this update's list, so ids repeat
                            // across updates.
                            id = index
                            this.x = requireContext().resources.getDimension(2131099738) / 2 + x
                            this.y = y.toFloat()
                            setTextColor(ContextCompat.getColor(requireContext(), 2131034403))
                            setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(requireContext(), 2131165372),
                                null,
                                null
                            )
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                        }
                        chipTextViews.add(chipTextView)
                    }
                    // Chips are matched by label text only. A view with the same text keeps its
                    // old position, and devices with equal names show as one chip.
                    for (chip in chipTextViews) {
                        val existing = clChipsContainer.allViews
                            .filter { it is TextView }
                            .map { it as TextView }
                            .find { it.text == chip.text }
                        if (existing == null) {
                            clChipsContainer.addView(chip)
                        }
                    }
                    // Views to remove are collected first and removed afterwards, so the allViews
                    // sequence is not changed while it is being walked.
                    val viewsToRemove = mutableListOf<View>()
                    for (view in clChipsContainer.allViews) {
                        if (view !is TextView) continue
                        if (chipTextViews.find { it.text == view.text } == null) {
                            viewsToRemove.add(view)
                        }
                    }
                    for (view in viewsToRemove) {
                        clChipsContainer.removeView(view)
                    }
                }
                else -> {}
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (hasPermissions()) {
            startBleScan()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showDialog(messageId = 2131820917)
        } else {
            permissionLauncher.launch(requiredPermissions)
        }

        // Runs after the scan attempt, resetting the screen to the searching state until the next
        // FOUND update.
        updateDeviceList(SearchStatus.STARTED, null)
    }

    override fun onDestroyView() {
        searchReceiver?.let { requireActivity().unregisterReceiver(it) }
        searchReceiver = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        presenter.scanJob?.cancel()

        // Without permissions stopScan is skipped and a request is launched instead.
        if (!hasPermissions()) {
            permissionLauncher.launch(requiredPermissions)
            return
        }

        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    override fun showData(data: Any?) {
        when (data) {
            is Chip -> {
                val navController = findNavController()
                val bundle = Bundle()
                bundle.putParcelableArray("devicesList", null)
                // Stores demoChip as Parcelable or Serializable, depending on what Chip
                // implements. If it implements neither, the key is not set. devicesList is always
                // null on this path.
                if (Parcelable::class.java.isAssignableFrom(Chip::class.java)) {
                    bundle.putParcelable("demoChip", data)
                } else if (Serializable::class.java.isAssignableFrom(Chip::class.java)) {
                    bundle.putSerializable("demoChip", data as Serializable)
                }
                navController.navigate(2131296325, bundle)
            }
            is BluetoothDevice -> findNavController()
                .navigate(SearchingDevicesFragmentDirections.navigateSearchingToProfile(device = data))
        }

    }

    override fun showChip(chip: Chip) {
        findNavController()
            .navigate(SearchingDevicesFragmentDirections.navigateSearchingToProfile(chip = chip))
    }

    /**
     * Mirrors the Chip branch of showData: the device list is set and demoChip is always null.
     */
    override fun showChipList(devices: List<BluetoothDevice>?, demoChip: Chip?) {
        val navController = findNavController()
        val devicesArray = devices?.toTypedArray()
        val bundle = Bundle()
        bundle.putParcelableArray("devicesList", devicesArray)
        if (Parcelable::class.java.isAssignableFrom(Chip::class.java)) {
            bundle.putParcelable("demoChip", null)
        } else if (Serializable::class.java.isAssignableFrom(Chip::class.java)) {
            bundle.putSerializable("demoChip", null)
        }
        navController.navigate(2131296325, bundle)
    }

    companion object {
        /**
         * From Android 12 (S) the Bluetooth runtime permissions are needed in addition to fine
         * location. Older versions need only fine location.
         */
        @JvmField val requiredPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            }
    }
}
