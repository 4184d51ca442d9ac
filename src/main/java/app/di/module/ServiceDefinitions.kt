/*
 * Maps each enum entry to a factory that builds one service from a Koin Scope, so any entry can be
 * passed wherever a (Scope, ParametersHolder) -> Any definition is expected. Every factory looks
 * up its dependencies by class through Scope.get and casts the result with as. A missing
 * definition therefore fails inside Koin, and a wrongly typed one fails with ClassCastException.
 * The entries form a chain: API clients feed the network repositories, and repositories and local
 * stores feed the interactors. The Room database from DATABASE_PROVIDER backs the database stores,
 * and the Android Context is the root for both that database and the BLE preferences.
 */
package app.di.module

import android.content.Context

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import androidx.room.Room

import app.coroutines.SessionManager

import blestore.BleDeviceStore
import blestore.BleScanStore

import app.catalog.CatalogRepositories

import chip.LegacyChipInteractor

import chipdb.ChipLocalStore

import com.braleno.monte.di.provider.DatabaseProvider
import com.peldenia.rschip_ble.BleInteractor
import com.peldenia.rschip_ble.model.repository.storage.BlePreferences
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto
import com.peldenia.rschip_network.model.data.network.AuthApi
import com.peldenia.rschip_network.model.data.network.CatalogApi
import com.peldenia.rschip_network.model.data.network.CatalogDeprecatedApi
import com.peldenia.rschip_network.model.data.network.ChipApi
import com.peldenia.rschip_network.model.data.network.MediaApi
import com.peldenia.rschip_network.model.data.network.ProfileApi
import com.peldenia.rschip_network.model.data.network.SupportApi
import com.peldenia.rschip_network.model.data.network.VehicleApi
import com.peldenia.rschip_network.model.data.network.WebsiteApi
import com.peldenia.rschip_network.model.interactors.chip.ChipInteractor
import com.peldenia.rschip_network.model.interactors.media.MediaInteractor
import com.peldenia.rschip_network.model.interactors.support.SupportInteractor
import com.peldenia.rschip_network.model.interactors.website.WebSiteInteractor
import com.peldenia.rschip_network.model.repository.auth.AuthRepository
import com.peldenia.rschip_network.model.repository.catalog.CatalogDeprecatedRepository
import com.peldenia.rschip_network.model.repository.catalog.CatalogRepository
import com.peldenia.rschip_network.model.repository.chip.ChipNetworkRepository
import com.peldenia.rschip_network.model.repository.media.MediaRepository
import com.peldenia.rschip_network.model.repository.support.SupportRepository
import com.peldenia.rschip_network.model.repository.vehicle.VehicleNetworkRepository
import com.peldenia.rschip_network.model.repository.website.WebSiteRepository

import device.DeviceInteractor

import firmware.FirmwareInteractor

import localdb.LocalStore
import coroutines.steps.ProfileRepository
import localdb.VehicleStore

import profile.ProfileInteractor
import coroutines.steps.UserSessionRepository

import profiledb.ProfileDatabaseStore

import session.SessionInteractor

/**
 * Dependency definitions: each entry builds one instance from the scope it is given.
 */
enum class ServiceDefinitions : (Scope, ParametersHolder) -> Any {

    /**
     * Builds the website interactor on top of the repository that WEBSITE_REPOSITORY creates; the
     * repository type is spelled WebSiteRepository while its API is WebsiteApi.
     */
    WEBSITE_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): WebSiteInteractor {
            // get<Any> returns an untyped instance found by its KClass, so the as cast is what
            // enforces the type, and it throws ClassCastException if the scope holds something
            // else under this class.
            val repository = p1.get<Any>(WebSiteRepository::class) as WebSiteRepository
            return WebSiteInteractor(repository)
        }
    },

    /**
     * BleInteractor depends only on the stored BLE preferences, which BLE_PREFERENCES creates from
     * the Context.
     */
    BLE_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): BleInteractor {
            val blePreferences = p1.get<Any>(BlePreferences::class) as BlePreferences
            return BleInteractor(blePreferences)
        }
    },

    /**
     * FirmwareInteractor works against the BLE device store, which BLE_DEVICE_STORE builds with no
     * dependencies.
     */
    FIRMWARE_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): FirmwareInteractor {
            val bleDeviceStore = p1.get<Any>(BleDeviceStore::class) as BleDeviceStore
            return FirmwareInteractor(bleDeviceStore)
        }
    },

    /**
     * Wraps the scan store from BLE_SCAN_STORE in the legacy chip interactor, while
     * CHIP_INTERACTOR below builds the ChipInteractor backed by ChipNetworkRepository.
     */
    CHIP_INTERACTOR_LEGACY {
        override fun invoke(p1: Scope, p2: ParametersHolder): LegacyChipInteractor {
            val bleScanStore = p1.get<Any>(BleScanStore::class) as BleScanStore
            return LegacyChipInteractor(bleScanStore)
        }
    },

    /**
     * Produces a SessionManager from six lookups, drawing on the products of AUTH_REPOSITORY,
     * PROFILE_DATABASE_STORE, PROFILE_REPOSITORY, LOCAL_STORE and LOCAL_STORE_DAO. No entry in
     * this enum builds SessionDto, so the scope must supply it from another definition or this
     * lookup fails.
     */
    AUTH_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): SessionManager {
            // Arguments are positional, so their order must match the SessionManager constructor.
            // VehicleStore and LocalStore come last here but first in VEHICLE_INTERACTOR.
            return SessionManager(
                p1.get<Any>(
                    AuthRepository::class
                ) as AuthRepository,
                p1.get<Any>(
                    SessionDto::class
                ) as SessionDto,
                p1.get<Any>(ProfileDatabaseStore::class) as ProfileDatabaseStore,
                p1.get<Any>(ProfileRepository::class) as ProfileRepository,
                p1.get<Any>(LocalStore::class) as LocalStore,
                p1.get<Any>(VehicleStore::class) as VehicleStore
            )
        }
    },

    /**
     * Despite the BLE name, this entry builds a ProfileInteractor from ProfileRepository alone.
     */
    BLE_CONNECTION_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): ProfileInteractor {
            val profileRepository = p1.get<Any>(ProfileRepository::class) as ProfileRepository
            return ProfileInteractor(profileRepository)
        }
    },

    /**
     * Returns a CatalogRepositories holder rather than an interactor, filled from the objects
     * built by CATALOG_REPOSITORY and CATALOG_DEPRECATED_REPOSITORY.
     */
    CATALOG_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): CatalogRepositories {
            // CatalogRepositories takes both the current and the deprecated catalog repository, in
            // that order.
            return CatalogRepositories(
                p1.get<Any>(
                    CatalogRepository::class
                ) as CatalogRepository,
                p1.get<Any>(
                    CatalogDeprecatedRepository::class
                ) as CatalogDeprecatedRepository
            )
        }
    },

    /**
     * Builds a UserSessionRepository; three of its four inputs (VehicleStore, LocalStore and
     * ChipLocalStore) trace back to the database from DATABASE_PROVIDER, and the fourth to
     * VehicleApi.
     */
    VEHICLE_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserSessionRepository {
            // Arguments are positional, so this order must match the UserSessionRepository
            // constructor.
            return UserSessionRepository(
                p1.get<Any>(VehicleStore::class) as VehicleStore,
                p1.get<Any>(LocalStore::class) as LocalStore,
                p1.get<Any>(
                    VehicleNetworkRepository::class
                ) as VehicleNetworkRepository,
                p1.get<Any>(ChipLocalStore::class) as ChipLocalStore
            )
        }
    },

    /**
     * SessionInteractor reads only the chip local store, so it shares the database dependency with
     * the other store-based entries.
     */
    SESSION_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): SessionInteractor {
            val chipLocalStore = p1.get<Any>(ChipLocalStore::class) as ChipLocalStore
            return SessionInteractor(chipLocalStore)
        }
    },

    /**
     * The only interactor entry that resolves nothing; if DeviceInteractor gains constructor
     * parameters, they must be looked up here from p1.
     */
    DEVICE_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): DeviceInteractor {
            return DeviceInteractor()
        }
    },

    /**
     * ChipInteractor takes the chip network repository, which CHIP_NETWORK_REPOSITORY builds from
     * ChipApi.
     */
    CHIP_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): ChipInteractor {
            val chipNetworkRepository = p1.get<Any>(
                ChipNetworkRepository::class
            ) as ChipNetworkRepository
            return ChipInteractor(chipNetworkRepository)
        }
    },

    /**
     * The media and support interactors each wrap one repository, which in turn wraps one API
     * client from the scope.
     */
    MEDIA_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): MediaInteractor {
            val mediaRepository = p1.get<Any>(
                MediaRepository::class
            ) as MediaRepository
            return MediaInteractor(mediaRepository)
        }
    },

    SUPPORT_INTERACTOR {
        override fun invoke(p1: Scope, p2: ParametersHolder): SupportInteractor {
            val supportRepository = p1.get<Any>(
                SupportRepository::class
            ) as SupportRepository
            return SupportInteractor(supportRepository)
        }
    },

    /**
     * Network repositories like this one take a single API client; no entry in this enum builds
     * VehicleApi or any other Api type, so those must already be defined in the scope.
     */
    VEHICLE_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): VehicleNetworkRepository {
            val vehicleApi = p1.get<Any>(VehicleApi::class) as VehicleApi
            return VehicleNetworkRepository(vehicleApi)
        }
    },

    MEDIA_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): MediaRepository {
            val mediaApi = p1.get<Any>(MediaApi::class) as MediaApi
            return MediaRepository(mediaApi)
        }
    },

    SUPPORT_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): SupportRepository {
            val supportApi = p1.get<Any>(SupportApi::class) as SupportApi
            return SupportRepository(supportApi)
        }
    },

    WEBSITE_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): WebSiteRepository {
            val websiteApi = p1.get<Any>(WebsiteApi::class) as WebsiteApi
            return WebSiteRepository(websiteApi)
        }
    },

    /**
     * A missing Context here surfaces as Koin's own lookup error, unlike DATABASE_PROVIDER, which
     * converts it into MissingAndroidContextException.
     */
    BLE_PREFERENCES {
        override fun invoke(p1: Scope, p2: ParametersHolder): BlePreferences {
            val context = p1.get<Any>(Context::class) as Context
            return BlePreferences(context)
        }
    },

    /**
     * Both BLE stores are built with no dependencies and feed FIRMWARE_INTERACTOR and
     * CHIP_INTERACTOR_LEGACY respectively.
     */
    BLE_DEVICE_STORE {
        override fun invoke(p1: Scope, p2: ParametersHolder): BleDeviceStore {
            return BleDeviceStore()
        }
    },

    BLE_SCAN_STORE {
        override fun invoke(p1: Scope, p2: ParametersHolder): BleScanStore {
            return BleScanStore()
        }
    },

    /**
     * The AuthRepository built here from AuthApi is the first argument AUTH_INTERACTOR passes to
     * SessionManager.
     */
    AUTH_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): AuthRepository {
            val authApi = p1.get<Any>(AuthApi::class) as AuthApi
            return AuthRepository(authApi)
        }
    },

    /**
     * One of five entries that take DatabaseProvider: PROFILE_DATABASE_STORE, PROFILE_REPOSITORY,
     * LOCAL_STORE, LOCAL_STORE_DAO and CHIP_LOCAL_STORE.
     */
    PROFILE_DATABASE_STORE {
        override fun invoke(p1: Scope, p2: ParametersHolder): ProfileDatabaseStore {
            val databaseProvider = p1.get<Any>(
                DatabaseProvider::class
            ) as DatabaseProvider
            return ProfileDatabaseStore(databaseProvider)
        }
    },

    /**
     * ProfileRepository combines a local and a remote source, passing the database first and
     * ProfileApi second to match its constructor order.
     */
    PROFILE_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): ProfileRepository {
            val databaseProvider = p1.get<Any>(
                DatabaseProvider::class
            ) as DatabaseProvider

            val api = p1.get<Any>(ProfileApi::class) as ProfileApi
            return ProfileRepository(databaseProvider, api)
        }
    },

    LOCAL_STORE {
        override fun invoke(p1: Scope, p2: ParametersHolder): LocalStore {
            val databaseProvider = p1.get<Any>(
                DatabaseProvider::class
            ) as DatabaseProvider
            return LocalStore(databaseProvider)
        }
    },

    /**
     * Builds a VehicleStore, the type that AUTH_INTERACTOR and VEHICLE_INTERACTOR request by
     * class.
     */
    LOCAL_STORE_DAO {
        override fun invoke(p1: Scope, p2: ParametersHolder): VehicleStore {
            val databaseProvider = p1.get<Any>(
                DatabaseProvider::class
            ) as DatabaseProvider
            return VehicleStore(databaseProvider)
        }
    },

    CATALOG_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): CatalogRepository {
            val api = p1.get<Any>(CatalogApi::class) as CatalogApi
            return CatalogRepository(api)
        }
    },

    /**
     * The deprecated catalog repository has its own API client type, CatalogDeprecatedApi, which
     * is separate from CatalogApi.
     */
    CATALOG_DEPRECATED_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): CatalogDeprecatedRepository {
            val api = p1.get<Any>(
                CatalogDeprecatedApi::class
            ) as CatalogDeprecatedApi
            return CatalogDeprecatedRepository(api)
        }
    },

    /**
     * ChipLocalStore is requested by both VEHICLE_INTERACTOR and SESSION_INTERACTOR.
     */
    CHIP_LOCAL_STORE {
        override fun invoke(p1: Scope, p2: ParametersHolder): ChipLocalStore {
            val databaseProvider = p1.get<Any>(
                DatabaseProvider::class
            ) as DatabaseProvider
            return ChipLocalStore(databaseProvider)
        }
    },

    CHIP_NETWORK_REPOSITORY {
        override fun invoke(p1: Scope, p2: ParametersHolder): ChipNetworkRepository {
            val chipApi = p1.get<Any>(ChipApi::class) as ChipApi
            return ChipNetworkRepository(chipApi)
        }
    },

    DATABASE_PROVIDER {
        override fun invoke(p1: Scope, p2: ParametersHolder): DatabaseProvider {
            // Any failure while resolving or casting the Context, including a missing definition,
            // is caught and replaced with MissingAndroidContextException, whose message points to
            // androidContext() in the Koin setup.
            val context = try {
                p1.get<Any>(Context::class) as Context
            } catch (e: Exception) {
                throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
            }
            // Room database named "monte_db" with the default builder settings
            return Room.databaseBuilder(context, DatabaseProvider::class.java, "monte_db").build()
        }
    }
}
