package firmware

import blestore.BleDeviceStore

/**
 * Built by the dependency graph from the BLE device store (ServiceDefinitions.FIRMWARE_INTERACTOR);
 * no screen calls it yet.
 */
class FirmwareInteractor(val bleDeviceStore: BleDeviceStore)
