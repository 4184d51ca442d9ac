package device

/**
 * Built by the dependency graph (ServiceDefinitions.DEVICE_INTERACTOR); no screen calls it yet.
 */
class DeviceInteractor
