/*
 * Bundles many small background jobs into one Callable: the kind number picks the body that call()
 * runs, source holds the object the job works on, and argument holds its input. Kind 0 either
 * deletes cached crash report files or chains a send step onto a pending task, and kinds 1 to 3
 * hand off to coordinator and measurement code. The remaining kinds read or write chips, profiles,
 * sessions, settings and vehicles through a database. Each write runs inside a begin,
 * mark-successful, end transaction. Each read opens a cursor, maps the first row or every row into
 * entities, and always closes the cursor and releases the query afterwards.
 */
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
 * Fields are final and set only by the constructor. The caller must pair kind with matching source
 * and argument types, because every branch casts them without checking, and a mismatch surfaces as
 * a ClassCastException only when call() runs.
 */
public final class TaskFactory implements Callable {
    /* Selects which task body call() runs. */
    public final int kind;
    /**
     * The object a branch works on: a c1_2 for kind 0, a Coordinator for 1, a MeasurementHolder
     * for 2, an AnalyticsCore for 3, a ChipDao for 4 and 5, a ProfileDao for 6, a ProfileDao2 for
     * 7 and 8, a SettingsDao for 9, and a VehicleDao for 10, 11 and every other kind.
     */
    public final Object source;
    /**
     * Per-kind input: a Boolean for kind 0, a Payload for 1, a String key for 2, a ConsentRequest
     * for 3, a List or single entity for the insert kinds, and a Query for the read kinds.
     */
    public final Object argument;

    /**
     * Parameter order differs from field order: source comes first and kind second, so callers
     * passing two ints or two objects must keep this order.
     */
    public TaskFactory(final Object source, final int kind, final Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    /**
     * The result type depends on kind, so callers cast it: a Task for kind 0, whatever
     * Coordinator.handle or store.fetch returns for 1 and 2, a String or null for 3, one entity or
     * null for the single-row reads, an ArrayList for the default read, and UnitValue.INSTANCE for
     * the writes.
     */
    @Override
    public final Object call() {
        // Any kind not matched by cases 0 to 11, including negative values, falls through to the
        // default branch, which treats source as a VehicleDao and argument as a Query.
        switch (this.kind) {
            case 0: {
                // The Boolean picks between discarding cached reports (false) and sending them
                // (true). A null argument fails with a NullPointerException when it is unboxed on
                // the next line.
                final Boolean collect = (Boolean)this.argument;
                final boolean booleanValue = collect;
                final c1_2 callback = (c1_2)this.source;
                Task result;
                if (!booleanValue) {
                    // Level 2 is Android's VERBOSE, so this message appears only when the
                    // FirebaseCrashlytics tag is enabled at verbose level.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    // The object in the callback's field n is cast to CrashController; its file
                    // store directory is listed through the shared reportFilter, so only files
                    // that the filter accepts are deleted here.
                    final CrashController controller = (CrashController)callback.n;
                    final FrameTracker reportFilter = CrashController.reportFilter;
                    File[] files = controller.fileStore.getDirectory().listFiles(reportFilter);
                    // File.listFiles returns null when the path is not a directory or cannot be
                    // read, so an empty array is substituted and the loop below does nothing
                    // instead of throwing.
                    if (files == null) {
                        files = new File[0];
                    }
                    for (int length = files.length, i = 0; i < length; ++i) {
                        // The boolean result of delete is ignored, so a file that cannot be
                        // removed stays behind without any error or log entry.
                        files[i].delete();
                    }
                    final CrashController controller2 = (CrashController)callback.n;
                    // A second group of files, the list from the reports holder's source, is
                    // removed the same way after the filtered directory listing.
                    for (final File file : (ArrayList<File>)((ReportListSource)controller2.reportsHolder.reportSource).getFiles()) {
                        file.delete();
                    }
                    // Clearing the session store and returning an already completed task with a
                    // null result lets callers chain on the discard path just as they do on the
                    // send path.
                    controller2.sessionStore.set(null);
                    result = ViewBindings.completedTask(null);
                }
                else {
                    // Level 3 is Android's DEBUG, so this line is logged only when the tag is
                    // enabled at debug level or lower.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    final boolean dataCollectionToken = collect;
                    // The settings are read from the same CrashController before the token is
                    // checked, and their token holder is cleared to null only after the check
                    // passes.
                    final CrashSettings settings = ((CrashController)callback.n).settings;
                    if (!dataCollectionToken) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TokenHolder)settings.tokenHolder).set(null);
                    // The continuation runs on the executor held by the controller's dispatcher,
                    // and the same executor is also handed to the continuation object itself.
                    final Executor executor = (Executor)((CrashController)callback.n).dispatcher.executor;
                    // The pending task stored in the callback's field m is continued with a new
                    // c1_2 that holds this factory, the number 12 and the executor; the task
                    // returned by continueWith is what call() hands back.
                    result = ((Task)callback.m).continueWith(executor, new c1_2(this, 12, executor));
                }
                return result;
            }
            case 1: {
                // Kind 1 passes the coordinator and payload to Coordinator.handle and returns its
                // result unchanged.
                return Coordinator.handle((Coordinator)this.source, (Payload)this.argument);
            }
            case 2: {
                final MeasurementHolder holder = (MeasurementHolder)this.source;
                // ensureInit runs before the store is read, and requireInitialized is then applied
                // to that store, so fetch for the String key in argument happens only after both
                // steps.
                holder.core.ensureInit();
                final MeasurementStore store = holder.core.store;
                AnalyticsCore.requireInitialized(store);
                return store.fetch((String)this.argument);
            }
            case 3: {
                final ConsentRequest consentRequest = (ConsentRequest)this.argument;
                final String appId = consentRequest.appId;
                // appId is passed to Validation.requireNonEmpty before any consent lookup runs.
                Validation.requireNonEmpty(appId);
                final AnalyticsCore analyticsCore = (AnalyticsCore)this.source;
                String appInstanceId;
                // Both checks must be granted: the stored consent state for this app, and the
                // policy verdict for the request's consent source. For example, a granted app
                // state with a denied source still takes the else branch.
                if (analyticsCore.getConsentState(appId).isGranted() && ConsentPolicy.isAllowed(consentRequest.consentSource).isGranted()) {
                    appInstanceId = analyticsCore.getAppInstance(consentRequest).getInstanceId();
                }
                else {
                    // On denial a warning is logged and null is returned, so callers must accept a
                    // null instance id rather than an exception.
                    analyticsCore.getLogger().warnings.warn("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            }
            case 4: {
                final ChipDao chipDao = (ChipDao)this.source;
                final DatabaseProvider database = (DatabaseProvider)chipDao.database;
                // setTransactionSuccessful is reached only when insertAll returns normally, and
                // endTransaction runs in finally either way. A failed batch is therefore never
                // marked successful, and the transaction is always ended.
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter)chipDao.adapter).insertAll((List)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Write kinds return the shared UnitValue.INSTANCE instead of null, because the
                // insert itself produces no value.
                return UnitValue.INSTANCE;
            }
            case 5: {
                final DatabaseProvider database = (DatabaseProvider)((ChipDao)this.source).database;
                final Query query = (Query)this.argument;
                // AppComponentHolder.query runs the Query against the database and gives back the
                // cursor that the try block reads and the finally block closes.
                final Cursor cursor = AppComponentHolder.query(database, query);
                Object value;
                try {
                    // The ints returned by e_2.n for each column name are used below as column
                    // positions in the Cursor getters. They are computed once, before any row is
                    // read.
                    final int idColumn = e_2.n(cursor, "id");
                    final int hardwareFirmwareColumn = e_2.n(cursor, "hardwareFirmware");
                    final int modificationColumn = e_2.n(cursor, "modification");
                    final int nameColumn = e_2.n(cursor, "name");
                    final int serialNumberColumn = e_2.n(cursor, "serialNumber");
                    final int softwareFirmwareColumn = e_2.n(cursor, "softwareFirmware");
                    final int typeColumn = e_2.n(cursor, "type");
                    final int modeColumn = e_2.n(cursor, "mode");
                    value = null;
                    // Only the first row is read. When the query matches nothing, moveToFirst is
                    // false and null is returned rather than an empty Chip.
                    if (cursor.moveToFirst()) {
                        Integer id;
                        // Each column is tested with isNull before it is read, so SQL NULL becomes
                        // a Java null in the boxed Integer or String instead of whatever getInt or
                        // getString would return.
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getInt(idColumn);
                        }
                        String hardwareFirmware;
                        if (cursor.isNull(hardwareFirmwareColumn)) {
                            hardwareFirmware = null;
                        }
                        else {
                            hardwareFirmware = cursor.getString(hardwareFirmwareColumn);
                        }
                        Integer modification;
                        if (cursor.isNull(modificationColumn)) {
                            modification = null;
                        }
                        else {
                            modification = cursor.getInt(modificationColumn);
                        }
                        String name;
                        if (cursor.isNull(nameColumn)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameColumn);
                        }
                        String serialNumber;
                        if (cursor.isNull(serialNumberColumn)) {
                            serialNumber = null;
                        }
                        else {
                            serialNumber = cursor.getString(serialNumberColumn);
                        }
                        String softwareFirmware;
                        if (cursor.isNull(softwareFirmwareColumn)) {
                            softwareFirmware = null;
                        }
                        else {
                            softwareFirmware = cursor.getString(softwareFirmwareColumn);
                        }
                        String type;
                        if (cursor.isNull(typeColumn)) {
                            type = null;
                        }
                        else {
                            type = cursor.getString(typeColumn);
                        }
                        String mode;
                        if (cursor.isNull(modeColumn)) {
                            mode = null;
                        }
                        else {
                            mode = cursor.getString(modeColumn);
                        }
                        // Constructor arguments follow the column order above: id,
                        // hardwareFirmware, modification, name, serialNumber, softwareFirmware,
                        // type, mode.
                        value = new Chip(id, hardwareFirmware, modification, name, serialNumber, softwareFirmware, type, mode);
                    }
                }
                finally {
                    // The cursor is closed and the query released in finally, so both happen
                    // whether mapping succeeds or throws partway through a row.
                    cursor.close();
                    query.release();
                }
                return value;
            }
            case 6: {
                final DatabaseProvider database = (DatabaseProvider)((ProfileDao)this.source).database;
                final Query query = (Query)this.argument;
                final Cursor cursor = AppComponentHolder.query(database, query);
                Object value;
                try {
                    final int idColumn = e_2.n(cursor, "id");
                    final int avatarColumn = e_2.n(cursor, "avatar");
                    final int emailColumn = e_2.n(cursor, "email");
                    final int nameColumn = e_2.n(cursor, "name");
                    value = null;
                    // As with chips, a missing row gives null, and a found row becomes a
                    // ProfileEntity whose four fields may each be null.
                    if (cursor.moveToFirst()) {
                        Integer id;
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getInt(idColumn);
                        }
                        Integer avatar;
                        if (cursor.isNull(avatarColumn)) {
                            avatar = null;
                        }
                        else {
                            avatar = cursor.getInt(avatarColumn);
                        }
                        String email;
                        if (cursor.isNull(emailColumn)) {
                            email = null;
                        }
                        else {
                            email = cursor.getString(emailColumn);
                        }
                        String name;
                        if (cursor.isNull(nameColumn)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameColumn);
                        }
                        value = new ProfileEntity(id, avatar, email, name);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return value;
            }
            case 7: {
                final ProfileDao2 profileDao = (ProfileDao2)this.source;
                final DatabaseProvider database = (DatabaseProvider)profileDao.database;
                // Same transaction pattern as the chip batch, but for a single Session passed as
                // argument.
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter)profileDao.adapter).insert((Session)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                final DatabaseProvider database = (DatabaseProvider)((ProfileDao2)this.source).database;
                final Query query = (Query)this.argument;
                final Cursor cursor = AppComponentHolder.query(database, query);
                Object value;
                try {
                    final int idColumn = e_2.n(cursor, "id");
                    final int isNewUserColumn = e_2.n(cursor, "isNewUser");
                    final int tokenColumn = e_2.n(cursor, "token");
                    value = null;
                    if (cursor.moveToFirst()) {
                        // id is read with getInt and has no isNull test, so this column is handled
                        // as always present, unlike the other two.
                        final int id = cursor.getInt(idColumn);
                        Integer isNewUserValue;
                        if (cursor.isNull(isNewUserColumn)) {
                            isNewUserValue = null;
                        }
                        else {
                            isNewUserValue = cursor.getInt(isNewUserColumn);
                        }
                        // isNewUser is stored as an integer: 0 maps to false, any other value such
                        // as 1 maps to true, and SQL NULL stays null.
                        final Boolean isNewUser = isNewUserValue == null ? null : Boolean.valueOf(isNewUserValue.intValue() != 0);
                        String token;
                        if (cursor.isNull(tokenColumn)) {
                            token = null;
                        }
                        else {
                            token = cursor.getString(tokenColumn);
                        }
                        // Session takes the columns in query order: id, isNewUser, token.
                        value = new Session(id, isNewUser, token);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return value;
            }
            case 9: {
                final DatabaseProvider database = (DatabaseProvider)((SettingsDao)this.source).database;
                final Query query = (Query)this.argument;
                final Cursor cursor = AppComponentHolder.query(database, query);
                Object value;
                try {
                    // Columns fall into three groups: plain settings, the title, language and
                    // country trio for a TitledLanguage, and the chip_ prefixed columns for an
                    // embedded Chip.
                    final int idColumn = e_2.n(cursor, "id");
                    final int speedAndDistanceUnitsColumn = e_2.n(cursor, "speedAndDistanceUnits");
                    final int speedLimitationUnitsColumn = e_2.n(cursor, "speedLimitationUnits");
                    final int speedLimitColumn = e_2.n(cursor, "speedLimit");
                    final int activeChipNameColumn = e_2.n(cursor, "activeChipName");
                    final int isFaqReadColumn = e_2.n(cursor, "isFaqRead");
                    final int titleColumn = e_2.n(cursor, "title");
                    final int languageColumn = e_2.n(cursor, "language");
                    final int countryColumn = e_2.n(cursor, "country");
                    final int chipIdColumn = e_2.n(cursor, "chip_id");
                    final int chipHardwareFirmwareColumn = e_2.n(cursor, "chip_hardwareFirmware");
                    final int chipModificationColumn = e_2.n(cursor, "chip_modification");
                    final int chipNameColumn = e_2.n(cursor, "chip_name");
                    final int chipSerialNumberColumn = e_2.n(cursor, "chip_serialNumber");
                    final int chipSoftwareFirmwareColumn = e_2.n(cursor, "chip_softwareFirmware");
                    final int chipTypeColumn = e_2.n(cursor, "chip_type");
                    final int chipModeColumn = e_2.n(cursor, "chip_mode");
                    value = null;
                    if (cursor.moveToFirst()) {
                        // id is read without a null test, like isFaqRead below; every other plain
                        // settings column may be null.
                        final int id = cursor.getInt(idColumn);
                        String speedAndDistanceUnits;
                        if (cursor.isNull(speedAndDistanceUnitsColumn)) {
                            speedAndDistanceUnits = null;
                        }
                        else {
                            speedAndDistanceUnits = cursor.getString(speedAndDistanceUnitsColumn);
                        }
                        String speedLimitationUnits;
                        if (cursor.isNull(speedLimitationUnitsColumn)) {
                            speedLimitationUnits = null;
                        }
                        else {
                            speedLimitationUnits = cursor.getString(speedLimitationUnitsColumn);
                        }
                        String speedLimit;
                        if (cursor.isNull(speedLimitColumn)) {
                            speedLimit = null;
                        }
                        else {
                            speedLimit = cursor.getString(speedLimitColumn);
                        }
                        String activeChipName;
                        if (cursor.isNull(activeChipNameColumn)) {
                            activeChipName = null;
                        }
                        else {
                            activeChipName = cursor.getString(activeChipNameColumn);
                        }
                        // isFaqRead stays a raw int and is not converted to a boolean, unlike
                        // isNewUser in kind 8.
                        final int isFaqRead = cursor.getInt(isFaqReadColumn);
                        TitledLanguage language;
                        // The language object is built unless all three of title, language and
                        // country are NULL. A row with only country set gives a TitledLanguage
                        // with null title and language code.
                        if (cursor.isNull(titleColumn) && cursor.isNull(languageColumn) && cursor.isNull(countryColumn)) {
                            language = null;
                        }
                        else {
                            String title;
                            if (cursor.isNull(titleColumn)) {
                                title = null;
                            }
                            else {
                                title = cursor.getString(titleColumn);
                            }
                            String languageCode;
                            if (cursor.isNull(languageColumn)) {
                                languageCode = null;
                            }
                            else {
                                languageCode = cursor.getString(languageColumn);
                            }
                            String country;
                            if (cursor.isNull(countryColumn)) {
                                country = null;
                            }
                            else {
                                country = cursor.getString(countryColumn);
                            }
                            language = new TitledLanguage(title, languageCode, country);
                        }
                        Chip chip = null;
                        // The chip_ columns form an embedded Chip, created when any one of its
                        // eight columns is non-null. For example, a row with only chip_name set
                        // yields a Chip whose other seven fields are null, while all eight NULL
                        // leaves chip null.
                        if (!cursor.isNull(chipIdColumn) || !cursor.isNull(chipHardwareFirmwareColumn) || !cursor.isNull(chipModificationColumn) || !cursor.isNull(chipNameColumn)
                                || !cursor.isNull(chipSerialNumberColumn) || !cursor.isNull(chipSoftwareFirmwareColumn) || !cursor.isNull(chipTypeColumn) || !cursor.isNull(chipModeColumn)) {
                            Integer chipId;
                            if (cursor.isNull(chipIdColumn)) {
                                chipId = null;
                            }
                            else {
                                chipId = cursor.getInt(chipIdColumn);
                            }
                            String hardwareFirmware;
                            if (cursor.isNull(chipHardwareFirmwareColumn)) {
                                hardwareFirmware = null;
                            }
                            else {
                                hardwareFirmware = cursor.getString(chipHardwareFirmwareColumn);
                            }
                            Integer modification;
                            if (cursor.isNull(chipModificationColumn)) {
                                modification = null;
                            }
                            else {
                                modification = cursor.getInt(chipModificationColumn);
                            }
                            String chipName;
                            if (cursor.isNull(chipNameColumn)) {
                                chipName = null;
                            }
                            else {
                                chipName = cursor.getString(chipNameColumn);
                            }
                            String serialNumber;
                            if (cursor.isNull(chipSerialNumberColumn)) {
                                serialNumber = null;
                            }
                            else {
                                serialNumber = cursor.getString(chipSerialNumberColumn);
                            }
                            String softwareFirmware;
                            if (cursor.isNull(chipSoftwareFirmwareColumn)) {
                                softwareFirmware = null;
                            }
                            else {
                                softwareFirmware = cursor.getString(chipSoftwareFirmwareColumn);
                            }
                            String type;
                            if (cursor.isNull(chipTypeColumn)) {
                                type = null;
                            }
                            else {
                                type = cursor.getString(chipTypeColumn);
                            }
                            String mode;
                            if (cursor.isNull(chipModeColumn)) {
                                mode = null;
                            }
                            else {
                                mode = cursor.getString(chipModeColumn);
                            }
                            chip = new Chip(chipId, hardwareFirmware, modification, chipName, serialNumber, softwareFirmware, type, mode);
                        }
                        // ProfileSettings takes language second and chip sixth, which is not the
                        // column order, so reordering the columns must not change this argument
                        // order.
                        value = new ProfileSettings(id, language, speedAndDistanceUnits, speedLimitationUnits, speedLimit, chip, activeChipName, isFaqRead);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return value;
            }
            case 10: {
                final VehicleDao vehicleDao = (VehicleDao)this.source;
                final DatabaseProvider database = (DatabaseProvider)vehicleDao.database;
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter)vehicleDao.adapter).insert((Vehicle)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                final VehicleDao vehicleDao = (VehicleDao)this.source;
                final DatabaseProvider database = (DatabaseProvider)vehicleDao.database;
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter)vehicleDao.adapter).insertAll((List)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Reads every row into a list. moveToNext starts before the first row, so each row
                // is visited once, and an empty result yields an empty list, never null.
                final DatabaseProvider database = (DatabaseProvider)((VehicleDao)this.source).database;
                final Query query = (Query)this.argument;
                final Cursor cursor = AppComponentHolder.query(database, query);
                ArrayList list;
                try {
                    final int idColumn = e_2.n(cursor, "id");
                    final int engineSubtypeColumn = e_2.n(cursor, "engineSubtype");
                    final int engineTypeColumn = e_2.n(cursor, "engineType");
                    final int imageColumn = e_2.n(cursor, "image");
                    final int nameColumn = e_2.n(cursor, "name");
                    // vehicle_ columns feed the current Tire and the Modification, and
                    // vehicle_factory_ columns feed a second Tire; the unprefixed columns belong
                    // to the Vehicle itself.
                    final int diameterColumn = e_2.n(cursor, "vehicle_diameter");
                    final int heightColumn = e_2.n(cursor, "vehicle_height");
                    final int unitColumn = e_2.n(cursor, "vehicle_unit");
                    final int widthColumn = e_2.n(cursor, "vehicle_width");
                    final int factoryDiameterColumn = e_2.n(cursor, "vehicle_factory_diameter");
                    final int factoryHeightColumn = e_2.n(cursor, "vehicle_factory_height");
                    final int factoryUnitColumn = e_2.n(cursor, "vehicle_factory_unit");
                    final int factoryWidthColumn = e_2.n(cursor, "vehicle_factory_width");
                    final int engineColumn = e_2.n(cursor, "vehicle_engine");
                    final int vehicleIdColumn = e_2.n(cursor, "vehicle_id");
                    final int makeColumn = e_2.n(cursor, "vehicle_make");
                    final int modelColumn = e_2.n(cursor, "vehicle_model");
                    final int vehicleNameColumn = e_2.n(cursor, "vehicle_name");
                    final int yearColumn = e_2.n(cursor, "vehicle_year");
                    // The list is sized to the row count up front, so it holds exactly one Vehicle
                    // per row without growing.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id;
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getInt(idColumn);
                        }
                        String engineSubtype;
                        if (cursor.isNull(engineSubtypeColumn)) {
                            engineSubtype = null;
                        }
                        else {
                            engineSubtype = cursor.getString(engineSubtypeColumn);
                        }
                        String engineType;
                        if (cursor.isNull(engineTypeColumn)) {
                            engineType = null;
                        }
                        else {
                            engineType = cursor.getString(engineTypeColumn);
                        }
                        Integer image;
                        if (cursor.isNull(imageColumn)) {
                            image = null;
                        }
                        else {
                            image = cursor.getInt(imageColumn);
                        }
                        String name;
                        if (cursor.isNull(nameColumn)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameColumn);
                        }
                        Tire tire;
                        // The current Tire is null only when all four of its columns are NULL. A
                        // row with only vehicle_width set to 205 gives a Tire with width 205 and
                        // the other three fields null.
                        if (cursor.isNull(diameterColumn) && cursor.isNull(heightColumn) && cursor.isNull(unitColumn) && cursor.isNull(widthColumn)) {
                            tire = null;
                        }
                        else {
                            Integer diameter;
                            if (cursor.isNull(diameterColumn)) {
                                diameter = null;
                            }
                            else {
                                diameter = cursor.getInt(diameterColumn);
                            }
                            Integer height;
                            if (cursor.isNull(heightColumn)) {
                                height = null;
                            }
                            else {
                                height = cursor.getInt(heightColumn);
                            }
                            String unit;
                            if (cursor.isNull(unitColumn)) {
                                unit = null;
                            }
                            else {
                                unit = cursor.getString(unitColumn);
                            }
                            Integer width;
                            if (cursor.isNull(widthColumn)) {
                                width = null;
                            }
                            else {
                                width = cursor.getInt(widthColumn);
                            }
                            tire = new Tire(diameter, height, unit, width);
                        }
                        Tire factoryTire;
                        // The factory Tire is built from its own four columns by the same all-NULL
                        // rule, so a vehicle can have a current tire but no factory tire, or the
                        // reverse.
                        if (cursor.isNull(factoryDiameterColumn) && cursor.isNull(factoryHeightColumn) && cursor.isNull(factoryUnitColumn) && cursor.isNull(factoryWidthColumn)) {
                            factoryTire = null;
                        }
                        else {
                            Integer diameter;
                            if (cursor.isNull(factoryDiameterColumn)) {
                                diameter = null;
                            }
                            else {
                                diameter = cursor.getInt(factoryDiameterColumn);
                            }
                            Integer height;
                            if (cursor.isNull(factoryHeightColumn)) {
                                height = null;
                            }
                            else {
                                height = cursor.getInt(factoryHeightColumn);
                            }
                            String unit;
                            if (cursor.isNull(factoryUnitColumn)) {
                                unit = null;
                            }
                            else {
                                unit = cursor.getString(factoryUnitColumn);
                            }
                            Integer width;
                            if (cursor.isNull(factoryWidthColumn)) {
                                width = null;
                            }
                            else {
                                width = cursor.getInt(factoryWidthColumn);
                            }
                            factoryTire = new Tire(diameter, height, unit, width);
                        }
                        Modification modification = null;
                        // A Modification is created when any of its six columns is non-null,
                        // otherwise it stays null; it is built after both tires but passed to
                        // Vehicle in seventh place.
                        if (!cursor.isNull(engineColumn) || !cursor.isNull(vehicleIdColumn) || !cursor.isNull(makeColumn) || !cursor.isNull(modelColumn)
                                || !cursor.isNull(vehicleNameColumn) || !cursor.isNull(yearColumn)) {
                            String engine;
                            if (cursor.isNull(engineColumn)) {
                                engine = null;
                            }
                            else {
                                engine = cursor.getString(engineColumn);
                            }
                            Integer vehicleId;
                            if (cursor.isNull(vehicleIdColumn)) {
                                vehicleId = null;
                            }
                            else {
                                vehicleId = cursor.getInt(vehicleIdColumn);
                            }
                            String make;
                            if (cursor.isNull(makeColumn)) {
                                make = null;
                            }
                            else {
                                make = cursor.getString(makeColumn);
                            }
                            String model;
                            if (cursor.isNull(modelColumn)) {
                                model = null;
                            }
                            else {
                                model = cursor.getString(modelColumn);
                            }
                            String vehicleName;
                            if (cursor.isNull(vehicleNameColumn)) {
                                vehicleName = null;
                            }
                            else {
                                vehicleName = cursor.getString(vehicleNameColumn);
                            }
                            Integer year;
                            if (cursor.isNull(yearColumn)) {
                                year = null;
                            }
                            else {
                                year = cursor.getInt(yearColumn);
                            }
                            modification = new Modification(engine, vehicleId, make, model, vehicleName, year);
                        }
                        // Vehicle takes id, tire, engineSubtype, engineType, factoryTire, image,
                        // modification, name; the two tires are not adjacent, so they are easy to
                        // swap by mistake.
                        list.add(new Vehicle(id, tire, engineSubtype, engineType, factoryTire, image, modification, name));
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }
    }
}
