/*
 * Holds a value and a source, both volatile so a write on one thread is seen on others, next to a
 * dispatcher whose type depends on the constructor used. The Looper constructor binds a
 * HolderHandler to the looper and keys the source by the string. The provider constructor starts
 * from an empty source and default value and registers a callback for when the provider becomes
 * available.
 */
package app.util;

import app.injection.DeferredProvider;

import android.os.Looper;

import androidx.emoji2.text.k_2;

import common.ArgumentChecks;

import defaults.DefaultValue;

import java.util.ArrayList;

import listeners.HolderHandler;
import listeners.HolderKey;

import sources.EmptySource;

public final class StateHolder {
    public volatile Object value;
    public volatile Object source;
    public final Object dispatcher;

    public StateHolder(Looper looper, Object initialValue, String str) {
        this.dispatcher = new HolderHandler(this, looper);
        this.value = initialValue;
        // The string is checked before it is used to build the HolderKey.
        ArgumentChecks.checkString(str);
        this.source = new HolderKey(str, initialValue);
    }

    public StateHolder(DeferredProvider deferredProvider) {
        EmptySource emptySource = new EmptySource();
        DefaultValue defaultValue = new DefaultValue(1);
        this.source = emptySource;
        this.dispatcher = new ArrayList();
        this.value = defaultValue;
        // The callback is registered last, after all fields are set, so it sees them set even if
        // it runs at once.
        deferredProvider.whenAvailable(new AvailabilityCallback(this));
    }

    public StateHolder(k_2 owner) {
        // Only the dispatcher is set; value and source stay null.
        this.dispatcher = owner;
    }
}
