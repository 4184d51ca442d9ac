package app.injection;

import providers.DeferredHandler;
import providers.Provider;

/**
 * A {@link Provider} that delegates to another provider and chains handlers passed to
 * {@link #whenAvailable} while that provider is still the placeholder.
 */
public final class DeferredProvider implements Provider {
    /**
     * Its handle does nothing, so the empty chain is harmless to call.
     */
    public static final SwitchingComponent PLACEHOLDER_DELEGATE = new SwitchingComponent(0);
    public static final FrameTracker UNINITIALIZED_PROVIDER = new FrameTracker(1);

    // Handlers waiting for the provider, chained under the lock.
    public DeferredHandler delegate;
    public volatile Provider provider;

    public DeferredProvider(SwitchingComponent delegate, Provider provider) {
        this.delegate = delegate;
        this.provider = provider;
    }

    /**
     * Each callback either runs now with the current provider or is chained, never both. It is
     * invoked outside the lock.
     */
    public final void whenAvailable(DeferredHandler callback) {
        Provider provider = this.provider;
        // Fast path without locking once the provider has been set.
        if (provider != UNINITIALIZED_PROVIDER) {
            callback.handle(provider);
            return;
        }

        Provider toCall;
        synchronized (this) {
            toCall = this.provider;
            if (toCall == UNINITIALIZED_PROVIDER) {
                // The new callback is appended after the existing chain, which keeps registration
                // order.
                this.delegate = new WrappedCallback(delegate, 0, callback);
                toCall = null;
            }
        }

        if (toCall != null) {
            callback.handle(toCall);
        }
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
