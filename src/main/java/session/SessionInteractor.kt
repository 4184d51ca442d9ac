package session

import chipdb.ChipLocalStore

/**
 * Built by the dependency graph from the chip store (ServiceDefinitions.SESSION_INTERACTOR); no screen
 * calls it yet.
 */
class SessionInteractor(val chipLocalStore: ChipLocalStore)
