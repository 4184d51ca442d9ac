/*
 * Registers Koin singletons into a given module. Every ServiceDefinitions entry goes in under the
 * type its invoke returns, each NetworkModuleDefinition function under an explicit type, and
 * inline lambdas cover the remaining APIs, interactor and repositories. All of them pass through
 * single, which wraps the function in a root-scope singleton definition with no qualifier and
 * indexes it by that one type. Nothing is built here: each instance is created by its function the
 * first time Koin resolves the type, and is kept after that.
 */
package app.di.module

import app.coroutine.SettingsInteractor
import faq.FaqRepository
import repository.TimingRepository
import tuningdata.TuningRepository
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
import com.peldenia.rschip_network.provider.provideSupportApiService
import com.peldenia.rschip_network.provider.provideWebSiteApiService
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Fills DiModule's Koin module: one instance of each type that ServiceDefinitions and
 * NetworkModuleDefinition build, and of the session, settings and repositories the screens resolve.
 */
object ModuleInit : (Module) -> Unit {

    override fun invoke(module: Module) {
        // A generic invoke also carries a bridge that returns Object; skipping it keeps an entry
        // from being registered under Any. If no matching method exists, first throws
        // NoSuchElementException, and the module is left partly filled.
        for (definition in ServiceDefinitions.entries) {
            // Each entry declares its invoke with the type it builds.
            val built = definition.javaClass.declaredMethods
                .first { it.name == "invoke" && !it.isBridge && !it.isSynthetic }.returnType.kotlin
            single(module, built, definition)
        }
        single(module, VehicleApi::class, NetworkModuleDefinition.vehicleApiDefinition)
        single(module, ChipApi::class, NetworkModuleDefinition.chipApiDefinition)
        single(module, SessionDto::class, NetworkModuleDefinition.sessionDefinition)
        single(module, OkHttpClient::class, NetworkModuleDefinition.okHttpDefinition)
        single(module, Moshi::class, NetworkModuleDefinition.moshiDefinition)
        single(module, Retrofit::class, NetworkModuleDefinition.retrofitDefinition)
        single(module, AuthApi::class, NetworkModuleDefinition.apiServiceDefinition)
        single(module, MediaApi::class, NetworkModuleDefinition.mediaApiDefinition)
        single(module, ProfileApi::class, NetworkModuleDefinition.profileApiDefinition)
        single(module, CatalogApi::class, NetworkModuleDefinition.catalogApiDefinition)
        single(module, CatalogDeprecatedApi::class, NetworkModuleDefinition.catalogDeprecatedDefinition)
        // scope.get() infers the wanted type from the provider's parameter and resolves it from
        // the same root scope when the API is first requested, so that type must be registered
        // here as well.
        single(module, SupportApi::class) { scope: Scope, _: ParametersHolder -> provideSupportApiService(scope.get()) }
        single(module, WebsiteApi::class) { scope: Scope, _: ParametersHolder -> provideWebSiteApiService(scope.get()) }
        single(module, SettingsInteractor::class) { scope: Scope, _: ParametersHolder -> SettingsInteractor(scope.get()) }
        // The repositories take no dependencies, so both arguments are ignored.
        single(module, TuningRepository::class) { _: Scope, _: ParametersHolder -> TuningRepository() }
        single(module, TimingRepository::class) { _: Scope, _: ParametersHolder -> TimingRepository() }
        single(module, FaqRepository::class) { _: Scope, _: ParametersHolder -> FaqRepository() }
    }

    /** The qualifier of Koin's root scope, where the module's singles live. */
    private val rootScope = named("_root_")

    /**
     * The cast is unchecked. A function with other parameter types registers without complaint and
     * fails with ClassCastException only when Koin first builds the type.
     */
    @OptIn(KoinInternalApi::class)
    private fun single(module: Module, type: KClass<*>, definition: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val build = definition as (Scope, ParametersHolder) -> Any
        val bean = BeanDefinition(rootScope, type, null, build, Kind.Singleton, emptyList())
        module.indexPrimaryType(SingleInstanceFactory(bean))
    }
}
