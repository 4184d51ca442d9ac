package app.injection;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

/**
 * A {@link Provider} that returns an unmodifiable set containing the instances
 * supplied by its pending {@link Provider}s.
 */
public final class SetProvider implements Provider {

    /**
     * Created and filled from {@link #pendingProviders} on the first call to {@link #get()}.
     */
    public volatile Set instances;
    public volatile Set pendingProviders;


    /**
     * Must run once, under the lock, after instances exists. Afterwards pendingProviders is null,
     * so a second run would fail.
     */
    public final synchronized void resolvePending() {
        for (Provider pendingProvider : (Set<Provider>) pendingProviders) {
            instances.add(pendingProvider.get());
        }
        pendingProviders = null;
    }

    @Override
    public final Object get() {
        if (this.instances == null) {
            synchronized (this) {
                if (this.instances == null) {
                    // The set is backed by a concurrent map. Providers that return equal objects
                    // add only one entry.
                    this.instances = Collections.newSetFromMap(new ConcurrentHashMap());
                    resolvePending();
                }
            }
        }
        // Every call returns a new read-only view over the same backing set.
        return Collections.unmodifiableSet(this.instances);
    }

}
