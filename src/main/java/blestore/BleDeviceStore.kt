package blestore

/**
 * The store of the BLE device that FirmwareInteractor works with; the dependency graph builds it
 * (ServiceDefinitions.BLE_DEVICE_STORE) and no screen reads it yet.
 */
class BleDeviceStore
