package blestore

/**
 * The store of BLE scan results that LegacyChipInteractor works with; built by the dependency graph
 * (ServiceDefinitions.BLE_SCAN_STORE), read by no screen yet.
 */
class BleScanStore
