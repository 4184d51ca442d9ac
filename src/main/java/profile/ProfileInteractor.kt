package profile

import coroutines.steps.ProfileRepository

/**
 * Built by the dependency graph from the profile repository
 * (ServiceDefinitions.BLE_CONNECTION_INTERACTOR); no screen calls it yet.
 */
class ProfileInteractor(val profileRepository: ProfileRepository)
