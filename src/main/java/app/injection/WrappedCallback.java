/*
 * Two held objects plus a kind are read through whichever interface the caller uses. As a database
 * function it loads a transport context's events and their metadata, as a critical section it
 * deletes events, and as a component factory it builds a LibraryVersion. As a deferred handler it
 * forwards to both held handlers, and as an event listener it turns calibration events into
 * main-thread presenter tasks. Each method casts first and second to the types it expects, so an
 * instance works only through the methods that match how it was built.
 */
package app.injection;

import viewutil.EventBuilder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import com.peldenia.rschip_ble.bluetooth.BleEvent;
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingCompleted;
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingInterrupted;
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingProgress;

import io.sentry.A_2;
import io.sentry.H_2;
import io.sentry.N_2;
import io.sentry.c0_2;
import io.sentry.d0_2;
import io.sentry.i0_2;
import io.sentry.u0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

import app.ui.filter.HubState;
import calibration.CalibrationRunnable;
import app.finetuning2.DelayedViewTask;
import callbacks.Callback;
import guard.CriticalSection;
import refs.IntRef;
import libversion.LibraryVersion;
import providers.DeferredHandler;
import providers.Provider;
import store.DbFunction;
import store.EventStore;
import store.Metadata;
import store.StoredEvent;
import transport.TransportContext;
import transport.TransportEvent;
import upload.UploadWorker;

/**
 * Holds two objects and, depending on {@code kind} and the interface it is used through, acts as a
 * database query, a scope callback, a component factory or a calibration event listener.
 */
public final class WrappedCallback implements DeferredHandler, d0_2, BleEvent, ComponentFactory, H_2, CriticalSection, DbFunction, Callback  {

    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Parameter order is first, kind, second, unlike the field order.
     */
    public WrappedCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object db) {
        SQLiteDatabase database = (SQLiteDatabase)db;
        EventStore store = (EventStore) this.first;
        ArrayList list = new ArrayList();
        TransportContext context = (TransportContext)this.second;
        // A context with no stored id gets no events loaded.
        Long id = EventStore.getContextId(database, context);
        if (id != null) {
            // At most store.config.queryLimit rows are read, passed as the LIMIT argument.
            EventStore.withCursor(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{id.toString()}, null, null, null, String.valueOf(store.config.queryLimit)), new i0_2(store, list, context, 5));
        }
        HashMap<Long, Set<Metadata>> hashMap = new HashMap<Long, Set<Metadata>>();
        // Builds the id list by hand, putting a comma after every id but the last: ids 4, 7 and 9
        // give event_id IN (4,7,9).
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); ++i) {
            stringBuilder.append(((StoredEvent)list.get(i)).id);
            if (i >= list.size() - 1) continue;
            stringBuilder.append(',');
        }
        stringBuilder.append(')');
        Cursor cursor2 = database.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            // Groups metadata rows by event id, creating an event's set the first time its id is
            // seen.
            while (cursor2.moveToNext()) {
                long l = cursor2.getLong(0);
                Set<Metadata> set = (Set<Metadata>)hashMap.get(l);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(l, set);
                }
                set.add(new Metadata(cursor2.getString(1), cursor2.getString(2)));
            }
        }
        finally {
            cursor2.close();
        }
        // Attach the loaded metadata to each event that has some.
        ListIterator<StoredEvent> listIterator = list.listIterator();
        // Events with no metadata stay as they are; the others are rebuilt with the metadata added
        // and replaced in place with the same id and context, so list order is kept.
        while (listIterator.hasNext()) {
            StoredEvent stored = listIterator.next();
            if (!hashMap.containsKey(stored.id)) continue;
            EventBuilder builder = stored.event.toBuilder();
            long l = stored.id;
            for (Metadata metadata : (Set<Metadata>)hashMap.get(stored.id)) {
                builder.addMetadata(metadata.key, metadata.value);
            }
            TransportEvent built = builder.build();
            StoredEvent updated = new StoredEvent(l, stored.context, built);
            listIterator.set(updated);
        }
        return list;
    }

    /**
     * Deletes the given events by id in one statement; an empty iterable returns before any SQL is
     * compiled.
     */
    @Override
    public Object execute() {
        EventStore store = (EventStore) ((UploadWorker)this.first).eventStore;
        Iterable iterable = (Iterable)this.second;
        if (!iterable.iterator().hasNext()) return null;
        StringBuilder stringBuilder = new StringBuilder("DELETE FROM events WHERE _id in ");
        String idList = EventStore.toIdList(iterable);
        String out = stringBuilder.append(idList).toString();
        SQLiteStatement statement = store.getDatabase().compileStatement(out);
        statement.execute();
        return null;
    }

    @Override
    public void c(c0_2 scope) {
        HubState hub = (HubState)this.first;
        A_2 transaction = (A_2)this.second;
        // The null check and the call to scope.b happen under one lock on scope.n, so no other
        // code synchronized on it can run between them; otherwise a debug message logs the
        // transaction's name.
        synchronized (scope.n) {
            if (scope.b == null) {
                scope.b(transaction);
            } else {
                hub.options.getLogger().D(u0_2.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
            }
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // The version string comes from the SwitchingComponent in second, whose kind decides
        // whether it is the installer, the minimum or target SDK, or a device type.
        Context context = (Context)componentContainer.get(Context.class);
        String version = ((SwitchingComponent) this.second).getPlatformInfo(context);
        return new LibraryVersion((String) this.first, version);
    }

    /**
     * Tries Z, then W only if Z threw, then c0 only if W threw; an exception from c0 reaches the
     * caller.
     */
    @Override
    public Object e() {
        N_2 source = (N_2)this.second;
        try {
            return source.Z();
        }
        catch (Exception e) {
            try {
                return source.W();
            }
            catch (Exception e2) {
                return source.c0();
            }
        }
    }

    /**
     * DeferredProvider.whenAvailable chains pending callbacks as WrappedCallback(previous chain,
     * 0, new callback), so earlier callbacks run before later ones, starting from the delegate
     * that DeferredProvider was built with.
     */
    @Override
    public void handle(Provider provider) {
        ((DeferredHandler)this.first).handle(provider);
        ((DeferredHandler)this.second).handle(provider);
    }

    @Override
    public void onEvent(Object o) {
        Object presenter;
        // Kind 3 serves the calibration presenter; every other kind serves the fine-tuning
        // presenter.
        switch (this.kind) {
            default: {
                if (o instanceof EventBluetoothCalibratingProgress) {
                    // Progress is stored in the IntRef before the task is posted, so the value is
                    // already set when the main thread runs the task.
                    int n = ((EventBluetoothCalibratingProgress)o).getProgress();
                    presenter = (FineTuningPresenter)this.second;
                    ((IntRef)this.first).value = n;
                    // Presenter work is posted to the main looper, so it runs on Android's main
                    // thread whichever thread delivered the event.
                    new Handler(Looper.getMainLooper()).post(new PresenterRunnable(presenter, 5, o));
                    return;
                }
                if (o instanceof EventBluetoothCalibratingCompleted) {
                    new Handler(Looper.getMainLooper()).post(new DelayedViewTask((FineTuningPresenter)this.second, 2));
                    return;
                }
                if (!(o instanceof EventBluetoothCalibratingInterrupted)) return;
                new Handler(Looper.getMainLooper()).post(new DelayedViewTask((FineTuningPresenter)this.second, 3));
                return;
            }
            // Case 3 has no body and leaves the switch for the calibration handling below.
            case 3: 
        }
        if (o instanceof EventBluetoothCalibratingCompleted) {
            new Handler(Looper.getMainLooper()).post(new CalibrationRunnable((CalibrationPresenter)this.second, 4));
            return;
        }
        if (o instanceof EventBluetoothCalibratingInterrupted) {
            new Handler(Looper.getMainLooper()).post(new CalibrationRunnable((CalibrationPresenter)this.second, 5));
            return;
        }
        // Events of any other type are ignored.
        if (!(o instanceof EventBluetoothCalibratingProgress)) return;
        int n = ((EventBluetoothCalibratingProgress)o).getProgress();
        presenter = (CalibrationPresenter)this.second;
        ((IntRef)this.first).value = n;
        new Handler(Looper.getMainLooper()).post(new PresenterRunnable(presenter, 3, o));
    }
}
