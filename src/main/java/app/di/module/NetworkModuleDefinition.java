package app.di.module;

import moshi.Moshi;

import coroutines.BlockingCoroutine;
import coroutines.ContextFolding;
import coroutines.CoroutineBuilderKt;
import coroutines.Dispatchers;
import coroutines.EventLoop;
import coroutines.Failure;
import coroutines.Incomplete;
import coroutines.ThreadLocalEventLoop;

import scheduling.DefaultScheduler;

import okhttp.OkHttpClient;

import context.ContinuationInterceptorKey;
import app.coroutines.context.CoroutineContext;
import app.coroutines.context.EmptyCoroutineContext;

import app.functional.BinaryFunction;

import com.braleno.monte.di.provider.DatabaseProvider;
import com.peldenia.rschip_network.entity.network.response.auth.SessionDto;
import com.peldenia.rschip_network.provider.NetworkProviderKt;

import java.util.concurrent.locks.LockSupport;

import jvminternal.Intrinsics;
import jvminternal.Lambda;
import jvminternal.Reflection;

import session.SessionLoader;

import parameters.ParametersHolder;

import scope.Scope;

import retrofit.ApiService;

/**
 * Each instance is one binding factory. index picks which object invoke builds, and every instance
 * takes two arguments: the scope and its parameters.
 */
public final class NetworkModuleDefinition extends Lambda implements BinaryFunction {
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
     * 0 to 9 map to the switch cases; 10, or any other value, falls to the default branch.
     */
    public final int index;

    public NetworkModuleDefinition(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override // app.functional.BinaryFunction
    public final Object invoke(Object $this$single, Object it) {
        // Any throwable, checked or not, leaves through rethrow unchanged, so callers see the
        // loader's own exception.
        try {
            Object obj;
            switch (index) {
                case 0:
                    Scope $this$single2 = (Scope) $this$single;
                    ParametersHolder it2 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single2);
                    Intrinsics.f("it", it2);
                    // Most API bindings here resolve ApiService from the scope, so that binding
                    // must be declared and resolvable first.
                    return NetworkProviderKt.provideVehicleApiService((ApiService) $this$single2.get(Reflection.factory.getOrCreateKotlinClass(ApiService.class)));
                case 1:
                    Scope $this$single3 = (Scope) $this$single;
                    ParametersHolder it3 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single3);
                    Intrinsics.f("it", it3);
                    return NetworkProviderKt.provideChipApiService((ApiService) $this$single3.get(Reflection.factory.getOrCreateKotlinClass(ApiService.class)));
                case 2:
                    Scope $this$single4 = (Scope) $this$single;
                    ParametersHolder it4 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single4);
                    Intrinsics.f("it", it4);
                    // The session is loaded with the DatabaseProvider taken from the same scope.
                    DatabaseProvider databaseProvider = (DatabaseProvider) $this$single4.get(Reflection.factory.getOrCreateKotlinClass(DatabaseProvider.class));
                    // Stays null unless the loader ends in a Failure state.
                    Failure failure = null;
                    // Runs SessionLoader to completion, blocking this thread on its event loop.
                    SessionLoader sessionLoader = new SessionLoader(databaseProvider, null);
                    Thread thread = Thread.currentThread();
                    ContinuationInterceptorKey key = ContinuationInterceptorKey.INSTANCE;
                    // The thread's own event loop is reused, and this thread drives it until the
                    // loader finishes.
                    EventLoop eventLoopCurrent = ThreadLocalEventLoop.getEventLoop();
                    Boolean boolValueOf = Boolean.FALSE;
                    ContextFolding contextFolding = ContextFolding.containsCopyable;
                    boolean z = boolValueOf;
                    // z is always false here, so the block below runs only when the loop's context
                    // holds copyable elements.
                    boolean zBooleanValue = (Boolean) eventLoopCurrent.fold(boolValueOf, contextFolding);
                    CoroutineContext eventLoopCurrent2 = eventLoopCurrent;
                    if (z || zBooleanValue) {
                        CoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                        if (zBooleanValue) {
                            obj = eventLoopCurrent.fold(emptyCoroutineContext, ContextFolding.copyable);
                        } else {
                            obj = eventLoopCurrent;
                        }
                        eventLoopCurrent2 = (CoroutineContext) obj;
                        emptyCoroutineContext.plus(eventLoopCurrent2);
                    }
                    DefaultScheduler dispatchers = Dispatchers.Default;
                    CoroutineContext eventLoopCurrent3 = eventLoopCurrent2;
                    // The Default dispatcher is added only when the context has no interceptor of
                    // its own, so an existing dispatcher wins.
                    if (eventLoopCurrent2 != dispatchers) {
                        if (eventLoopCurrent2.get(key) == null) {
                            eventLoopCurrent3 = eventLoopCurrent2.plus(dispatchers);
                        }
                    }
                    BlockingCoroutine blockingCoroutine = new BlockingCoroutine(eventLoopCurrent3, thread, eventLoopCurrent);
                    blockingCoroutine.start(1, blockingCoroutine, sessionLoader);
                    EventLoop eventLoop = blockingCoroutine.eventLoop;
                    if (eventLoop != null) {
                        // The use count is raised while this thread runs the loop. The finally
                        // block lowers it even on interrupt or exception.
                        eventLoop.incrementUseCount(false);
                    }
                    completed: {
                        try {
                            while (!Thread.interrupted()) {
                                // With no event loop, parkNanos gets Long.MAX_VALUE and waits
                                // until unparked or interrupted.
                                long parkNanos = eventLoop != null ? eventLoop.processNextEvent() : Long.MAX_VALUE;
                                // The state is checked after each event and before parking, so a
                                // completion produced by that event is not slept through.
                                if (!(blockingCoroutine.getState() instanceof Incomplete)) {
                                    break completed;
                                }
                                // The coroutine is the blocker object, so it shows up in thread
                                // dumps while this thread waits.
                                LockSupport.parkNanos(blockingCoroutine, parkNanos);
                            }
                            // Thread.interrupted clears the flag. The loader is cancelled and an
                            // InterruptedException propagates instead of a session.
                            InterruptedException interruptedException = new InterruptedException();
                            blockingCoroutine.cancelCoroutine(interruptedException);
                            throw interruptedException;
                        } finally {
                            if (eventLoop != null) {
                                eventLoop.decrementUseCount(false);
                            }
                        }
                    }
                    // A Failure rethrows its cause. Any other completed value is cast to
                    // SessionDto.
                    Object objUnboxState = CoroutineBuilderKt.unboxState(blockingCoroutine.getState());
                    if (objUnboxState instanceof Failure) {
                        failure = (Failure) objUnboxState;
                    }
                    if (failure != null) {
                        throw failure.cause;
                    }
                    return (SessionDto) objUnboxState;
                case 3:
                    Scope $this$single5 = (Scope) $this$single;
                    ParametersHolder it5 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single5);
                    Intrinsics.f("it", it5);
                    // Resolving the OkHttp client first resolves SessionDto, which runs the
                    // blocking session load on the resolving thread.
                    return NetworkProviderKt.provideOkHttpClient((SessionDto) $this$single5.get(Reflection.factory.getOrCreateKotlinClass(SessionDto.class)));
                case 4:
                    Scope $this$single6 = (Scope) $this$single;
                    ParametersHolder it6 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single6);
                    Intrinsics.f("it", it6);
                    return NetworkProviderKt.provideMoshi();
                case 5:
                    Scope $this$single7 = (Scope) $this$single;
                    ParametersHolder it7 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single7);
                    Intrinsics.f("it", it7);
                    // Needs both the OkHttpClient and Moshi bindings. The client in turn depends
                    // on the session.
                    return NetworkProviderKt.provideRetrofit((OkHttpClient) $this$single7.get(Reflection.factory.getOrCreateKotlinClass(OkHttpClient.class)), (Moshi) $this$single7.get(Reflection.factory.getOrCreateKotlinClass(Moshi.class)));
                case 6:
                    Scope $this$single8 = (Scope) $this$single;
                    ParametersHolder it8 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single8);
                    Intrinsics.f("it", it8);
                    return NetworkProviderKt.provideApiService((ApiService) $this$single8.get(Reflection.factory.getOrCreateKotlinClass(ApiService.class)));
                case 7:
                    Scope $this$single9 = (Scope) $this$single;
                    ParametersHolder it9 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single9);
                    Intrinsics.f("it", it9);
                    return NetworkProviderKt.provideMediaApiService((ApiService) $this$single9.get(Reflection.factory.getOrCreateKotlinClass(ApiService.class)));
                case 8:
                    Scope $this$single10 = (Scope) $this$single;
                    ParametersHolder it10 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single10);
                    Intrinsics.f("it", it10);
                    return NetworkProviderKt.provideProfileApiService((ApiService) $this$single10.get(Reflection.factory.getOrCreateKotlinClass(ApiService.class)));
                case 9:
                    Scope $this$single11 = (Scope) $this$single;
                    ParametersHolder it11 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single11);
                    Intrinsics.f("it", it11);
                    return NetworkProviderKt.provideCatalogApiService((ApiService) $this$single11.get(Reflection.factory.getOrCreateKotlinClass(ApiService.class)));
                default:
                    Scope $this$single12 = (Scope) $this$single;
                    ParametersHolder it12 = (ParametersHolder) it;
                    Intrinsics.f("$this$single", $this$single12);
                    Intrinsics.f("it", it12);
                    return NetworkProviderKt.provideCatalogDeprecatedApiService((ApiService) $this$single12.get(Reflection.factory.getOrCreateKotlinClass(ApiService.class)));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as-is. The return type
        // only lets callers write "throw rethrow(x)".
        throw (T) thrown;
    }
}
