/*
 * Supplies eleven Koin definition factories from a single Function2 class, and each static
 * instance picks its construction branch through a fixed index. Koin calls invoke with the
 * resolving Scope and a ParametersHolder. Each branch null-checks both, pulls its dependencies
 * from the scope and passes them to a NetworkProviderKt provider. The dependencies form a chain:
 * the session branch loads a SessionDto through the DatabaseProvider, the OkHttp branch wraps that
 * session, the Retrofit branch combines the OkHttpClient and Moshi, and every API service branch
 * is built from that Retrofit. The parameters are checked but never read.
 */
package app.di.module;

import com.squareup.moshi.Moshi;

import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import com.braleno.monte.di.provider.DatabaseProvider;
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto;
import com.peldenia.rschip_network.provider.NetworkProviderKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import session.SessionLoader;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class NetworkModuleDefinition extends Lambda implements Function2 {
    /**
     * Indexes 0 through 10 each select one branch in invoke. Arity 2 matches the (Scope,
     * ParametersHolder) pair that Koin passes.
     */
    public static final NetworkModuleDefinition vehicleApiDefinition = new NetworkModuleDefinition(2, 0);

    public static final NetworkModuleDefinition chipApiDefinition = new NetworkModuleDefinition(2, 1);

    public static final NetworkModuleDefinition sessionDefinition = new NetworkModuleDefinition(2, 2);

    public static final NetworkModuleDefinition okHttpDefinition = new NetworkModuleDefinition(2, 3);

    public static final NetworkModuleDefinition moshiDefinition = new NetworkModuleDefinition(2, 4);

    public static final NetworkModuleDefinition retrofitDefinition = new NetworkModuleDefinition(2, 5);

    public static final NetworkModuleDefinition apiServiceDefinition = new NetworkModuleDefinition(2, 6);

    public static final NetworkModuleDefinition mediaApiDefinition = new NetworkModuleDefinition(2, 7);

    public static final NetworkModuleDefinition profileApiDefinition = new NetworkModuleDefinition(2, 8);

    public static final NetworkModuleDefinition catalogApiDefinition = new NetworkModuleDefinition(2, 9);

    public static final NetworkModuleDefinition catalogDeprecatedDefinition = new NetworkModuleDefinition(2, 10);

    /**
     * Selects the switch branch. Any value outside 0 to 9 falls to default, which builds the
     * deprecated catalog service, so index 10 and any out-of-range value behave the same way.
     */
    public final int index;

    public NetworkModuleDefinition(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$single, Object it) {
        try {
            Object obj;
            switch (index) {
                case 0:
                    Scope $this$single2 = (Scope) $this$single;
                    ParametersHolder it2 = (ParametersHolder) it;
                    // These checks throw before any resolution starts if Koin passes a null scope
                    // or a null parameter holder.
                    Intrinsics.checkNotNullParameter($this$single2, "$this$single");
                    Intrinsics.checkNotNullParameter(it2, "it");
                    // Most API bindings here resolve the Retrofit from the scope, so that binding
                    // must be declared and resolvable first.
                    return NetworkProviderKt.provideVehicleApiService((Retrofit) $this$single2.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
                case 1:
                    Scope $this$single3 = (Scope) $this$single;
                    ParametersHolder it3 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single3, "$this$single");
                    Intrinsics.checkNotNullParameter(it3, "it");
                    return NetworkProviderKt.provideChipApiService((Retrofit) $this$single3.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
                case 2:
                    Scope $this$single4 = (Scope) $this$single;
                    ParametersHolder it4 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single4, "$this$single");
                    Intrinsics.checkNotNullParameter(it4, "it");
                    // This binding cannot resolve unless a DatabaseProvider is available in the
                    // scope.
                    DatabaseProvider databaseProvider = (DatabaseProvider) $this$single4.get(Reflection.getOrCreateKotlinClass(DatabaseProvider.class), null, null);
                    // Runs SessionLoader to completion, blocking this thread on its event loop.
                    SessionLoader sessionLoader = new SessionLoader(databaseProvider, null);
                    // The cast assumes the loader's result is a SessionDto. An exception inside
                    // the loader propagates out of runBlocking and reaches the catch below.
                    return (SessionDto) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, sessionLoader);
                case 3:
                    Scope $this$single5 = (Scope) $this$single;
                    ParametersHolder it5 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single5, "$this$single");
                    Intrinsics.checkNotNullParameter(it5, "it");
                    // Resolving SessionDto here can trigger the blocking session load in case 2,
                    // so building the client may stall the calling thread.
                    return NetworkProviderKt.provideOkHttpClient((SessionDto) $this$single5.get(Reflection.getOrCreateKotlinClass(SessionDto.class), null, null));
                case 4:
                    Scope $this$single6 = (Scope) $this$single;
                    ParametersHolder it6 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single6, "$this$single");
                    Intrinsics.checkNotNullParameter(it6, "it");
                    // Moshi has no dependencies, so this branch never resolves anything from the
                    // scope.
                    return NetworkProviderKt.provideMoshi();
                case 5:
                    Scope $this$single7 = (Scope) $this$single;
                    ParametersHolder it7 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single7, "$this$single");
                    Intrinsics.checkNotNullParameter(it7, "it");
                    // Both dependencies are resolved before provideRetrofit runs, and they are
                    // passed in this order: the OkHttpClient first, then Moshi.
                    return NetworkProviderKt.provideRetrofit((OkHttpClient) $this$single7.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), (Moshi) $this$single7.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
                case 6:
                    Scope $this$single8 = (Scope) $this$single;
                    ParametersHolder it8 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single8, "$this$single");
                    Intrinsics.checkNotNullParameter(it8, "it");
                    return NetworkProviderKt.provideApiService((Retrofit) $this$single8.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
                case 7:
                    Scope $this$single9 = (Scope) $this$single;
                    ParametersHolder it9 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single9, "$this$single");
                    Intrinsics.checkNotNullParameter(it9, "it");
                    return NetworkProviderKt.provideMediaApiService((Retrofit) $this$single9.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
                case 8:
                    Scope $this$single10 = (Scope) $this$single;
                    ParametersHolder it10 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single10, "$this$single");
                    Intrinsics.checkNotNullParameter(it10, "it");
                    return NetworkProviderKt.provideProfileApiService((Retrofit) $this$single10.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
                case 9:
                    Scope $this$single11 = (Scope) $this$single;
                    ParametersHolder it11 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single11, "$this$single");
                    Intrinsics.checkNotNullParameter(it11, "it");
                    return NetworkProviderKt.provideCatalogApiService((Retrofit) $this$single11.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
                // Reached for index 10 and for any index outside 0 to 9.
                default:
                    Scope $this$single12 = (Scope) $this$single;
                    ParametersHolder it12 = (ParametersHolder) it;
                    Intrinsics.checkNotNullParameter($this$single12, "$this$single");
                    Intrinsics.checkNotNullParameter(it12, "it");
                    return NetworkProviderKt.provideCatalogDeprecatedApiService((Retrofit) $this$single12.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so Koin receives the provider's own
            // exception rather than a wrapper, including checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through as it is. The
        // RuntimeException return type only exists so that callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
