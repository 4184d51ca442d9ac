/*
 * A provider that builds either an EventStore or a SchedulerImpl, chosen by which constructor ran.
 * Each get call pulls values from its four providers and casts them to the types the chosen branch
 * needs. The provider order fixed in the constructors must therefore match those casts.
 */
package transport;

import android.content.Context;

import backend.UploaderProvider;

import app.compat.Dispatcher;

import factory.RuntimeFactory;

import inject.Provider;

import modules.ModuleProvider;
import modules.Modules;

import parsing.ParseContext;

import providers.ContextProvider;

import scheduling.Contexts;
import scheduling.ProtocolConstants;
import scheduling.Scheduler;
import scheduling.SchedulerConfig;
import scheduling.SchedulerImpl;

import storage.EventStore;
import storage.StoreConfig;

import app.util.DefaultCallbacks;

public final class TransportRuntimeFactory implements RuntimeFactory {
    // 0 builds the event store, 1 builds the scheduler
    public final int variant;
    public final Provider contextProvider;
    public final Provider backendProvider;
    public final Provider storeProvider;
    public final Provider uploaderProvider;

    public TransportRuntimeFactory(UploaderProvider uploaderProvider) {
        // Scheduler variant: three providers come from shared static modules, and only the
        // uploader provider comes from the caller.
        variant = 1;
        ContextProvider contextProvider = Modules.contextProvider;
        DefaultCallbacks callbacks = Modules.callbacks;
        ParseContext parseContext = Contexts.parseContext;
        this.contextProvider = contextProvider;
        this.backendProvider = callbacks;
        this.storeProvider = parseContext;
        this.uploaderProvider = uploaderProvider;
    }

    public TransportRuntimeFactory(Provider contextProvider, Provider backendProvider, Dispatcher storeProvider) {
        // Event store variant: the fourth provider is always Modules.callbacks.
        variant = 0;
        DefaultCallbacks callbacks = Modules.callbacks;
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.storeProvider = storeProvider;
        this.uploaderProvider = callbacks;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                // Field names do not match roles here: contextProvider yields the Context,
                // backendProvider the Scheduler and storeProvider the StoreConfig.
                Context context = (Context) this.contextProvider.get();
                Scheduler scheduler = (Scheduler) this.backendProvider.get();
                StoreConfig storeConfig = (StoreConfig) this.storeProvider.get();
                ModuleProvider moduleProvider = (ModuleProvider) this.uploaderProvider.get();
                return new EventStore(context, scheduler, storeConfig);
            }
            // Reached by variant 1, since the constructors set no other value. The four values
            // become the SchedulerImpl arguments in field order, so a provider of the wrong type
            // fails with ClassCastException.
            default: {
                ModuleProvider primaryModule = (ModuleProvider) this.contextProvider.get();
                ModuleProvider moduleProvider = (ModuleProvider) this.backendProvider.get();
                Object provider = this.storeProvider.get();
                Object protocol = this.uploaderProvider.get();
                return new SchedulerImpl(primaryModule, moduleProvider, (SchedulerConfig) provider, (ProtocolConstants) protocol);
            }
        }
    }
}
