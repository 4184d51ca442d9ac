package app.crashlytics.tasks;

import common.Validation;

import app.db.statements.ChipDao;
import app.db.statements.EntityInsertAdapter;
import app.db.statements.ProfileDao;
import app.db.statements.ProfileDao2;
import app.db.statements.SettingsDao;
import app.db.statements.VehicleDao;
import app.session.Session;

import account.ProfileEntity;

import profile.ProfileSettings;
import profile.TitledLanguage;

import measurement.AnalyticsCore;
import measurement.ConsentPolicy;
import measurement.ConsentRequest;
import measurement.MeasurementHolder;
import measurement.MeasurementStore;

import task.Task;
import task.TokenHolder;

import core.UnitValue;

import viewutil.Payload;
import viewutil.ViewBindings;

import di.AppComponentHolder;

import sqlite.Query;

import reports.ReportListSource;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.braleno.monte.di.provider.DatabaseProvider;
import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.entity.db.profile.Vehicle;
import com.peldenia.rschip_network.entity.network.response.profile.Modification;
import com.peldenia.rschip_network.entity.network.response.profile.Tire;

import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Single Callable whose body depends on kind. Source and argument are cast to whatever that kind
 * expects, so a mismatched pair fails with ClassCastException only when call() runs, not at
 * construction. Kinds 0 to 2 have their own case; every other value, including negatives, runs
 * the consent check in the default branch. The database kinds are in BackgroundTask.
 */
public final class TaskFactory implements Callable {
    /* Selects which task body call() runs. */
    public final int kind;
    public final Object source;
    public final Object argument;

    /**
     * Parameter order is source, kind, argument. Both objects are typed Object, so swapping source
     * and argument still compiles and only fails at the casts in call().
     */
    public TaskFactory(final Object source, final int kind, final Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Unboxing means a null argument throws NullPointerException here, before anything
                // is deleted or sent.
                final Boolean collect = (Boolean)this.argument;
                final boolean booleanValue = collect;
                final c1_2 callback = (c1_2)this.source;
                Task result;
                // A false argument deletes every cached report and clears the stored session; a
                // true argument takes the sending path instead.
                if (!booleanValue) {
                    // Level 2 is Log.VERBOSE and level 3 below is Log.DEBUG, so each message is
                    // written only when that tag is enabled at that level.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    final CrashController controller = (CrashController)callback.n;
                    final FrameTracker reportFilter = CrashController.reportFilter;
                    // listFiles returns null when the directory does not exist or cannot be read;
                    // the empty array below turns that case into a loop that does nothing.
                    File[] files = controller.fileStore.getDirectory().listFiles(reportFilter);
                    if (files == null) {
                        files = new File[0];
                    }
                    // Return values of delete are ignored, so a file that cannot be removed stays
                    // on disk and no error reaches the caller.
                    for (int length = files.length, i = 0; i < length; ++i) {
                        files[i].delete();
                    }
                    final CrashController controller2 = (CrashController)callback.n;
                    // This is a second, separate set of files: those listed by the report source,
                    // independent of the directory filter used above.
                    for (final File file : (ArrayList<File>)((ReportListSource)controller2.reportsHolder.reportSource).getFiles()) {
                        file.delete();
                    }
                    // Cleared only after both deletion loops, so the session entry is reset even
                    // when some deletes did not succeed.
                    controller2.sessionStore.set(null);
                    // The delete path finishes synchronously and hands back an already completed
                    // task with a null result.
                    result = ViewBindings.completedTask(null);
                }
                else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    final boolean dataCollectionToken = collect;
                    final CrashSettings settings = ((CrashController)callback.n).settings;
                    if (!dataCollectionToken) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TokenHolder)settings.tokenHolder).set(null);
                    // The continuation runs on the controller dispatcher's executor, and the same
                    // executor is also handed to the continuation object.
                    final Executor executor = (Executor)((CrashController)callback.n).dispatcher.executor;
                    result = ((Task)callback.m).continueWith(executor, new c1_2(this, 12, executor));
                }
                return result;
            }
            case 1: {
                // The result of Coordinator.handle is returned as is.
                return Coordinator.handle((Coordinator)this.source, (Payload)this.argument);
            }
            case 2: {
                final MeasurementHolder holder = (MeasurementHolder)this.source;
                // Initialization runs before the store is read from holder.core, so the store
                // reference is taken only after ensureInit.
                holder.core.ensureInit();
                final MeasurementStore store = holder.core.store;
                AnalyticsCore.requireInitialized(store);
                return store.fetch((String)this.argument);
            }
            default: {
                final ConsentRequest consentRequest = (ConsentRequest)this.argument;
                final String appId = consentRequest.appId;
                // The app id is validated before either consent check, so an invalid id fails even
                // when consent would have been denied.
                Validation.requireNonEmpty(appId);
                final AnalyticsCore analyticsCore = (AnalyticsCore)this.source;
                String appInstanceId;
                // Both the stored consent state for the app and the request's consent source must
                // be granted. If either is not, a warning is logged and null is returned, so
                // callers must accept a null instance id.
                if (analyticsCore.getConsentState(appId).isGranted() && ConsentPolicy.isAllowed(consentRequest.consentSource).isGranted()) {
                    appInstanceId = analyticsCore.getAppInstance(consentRequest).getInstanceId();
                }
                else {
                    analyticsCore.getLogger().warnings.warn("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            }
        }
    }
}
