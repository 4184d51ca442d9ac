package chip

import blestore.BleScanStore

/**
 * Built by the dependency graph from the BLE scan store (ServiceDefinitions.CHIP_INTERACTOR_LEGACY);
 * no screen calls it yet.
 */
class LegacyChipInteractor(val bleScanStore: BleScanStore)
