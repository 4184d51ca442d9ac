package app.injection;

import com.google.firebase.inject.Provider;

/**
 * A {@link Provider} which returns an object lazily. The first time {@link #get()} is
 * called, it will instantiate and retain an object, releasing its reference to the underlying provider. Subsequent
 * calls will return the memoized object.
 */
public final class LazyProvider implements Provider {

    /**
     * This is a private sentinel rather than null, so a provider that returns null is still cached
     * and never called twice.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider provider;

    public volatile Object instance = UNINITIALIZED;

    public LazyProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // The value is read again under the lock because another thread may have filled it
                // between the first check and taking the lock.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // The instance is written before the provider is dropped. Any thread that sees
                    // the instance never touches the provider again.
                    provider = null;
                }
            }
        }
        return result;
    }
}
