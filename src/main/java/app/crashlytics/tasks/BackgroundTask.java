/*
 * Turns Room queries into entity objects and wraps entity inserts in transactions, with one body
 * for each kind. Every case takes its DatabaseProvider from the DAO passed as source, and the
 * insert cases also take that DAO's insert adapter, so the database and the adapter always come
 * from the same DAO. Query cases receive a RoomSQLiteQuery as argument and release it in finally,
 * so a query object is spent after a single call(). The single-row cases (5, 6, 8, 9) return one
 * mapped entity or null, the default case returns an ArrayList, and the insert cases return Unit.
 */
package app.crashlytics.tasks;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.statements.ChipDao;
import app.db.statements.EntityInsertAdapter;
import app.db.statements.ProfileDao;
import dao.SessionDao;
import app.db.statements.SettingsDao;
import app.db.statements.VehicleDao;
import app.session.Session;

import profiles.ProfileEntity;

import profile.ProfileSettings;
import profile.TitledLanguage;

import kotlin.Unit;

import com.braleno.monte.di.provider.DatabaseProvider;
import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.entity.db.profile.Vehicle;
import com.peldenia.rschip_network.entity.network.response.profile.Modification;
import com.peldenia.rschip_network.entity.network.response.profile.Tire;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The database tasks that the stores run through CoroutinesRoom: a single Callable whose body
 * depends on kind. Source and argument are cast to whatever that kind expects, so a mismatched
 * pair fails with ClassCastException only when call() runs, not at construction. Kinds 4 to 11 have their own case; every other value, including negatives, runs
 * the vehicle list query in the default branch.
 */
public final class BackgroundTask implements Callable {
    /* Selects which task body call() runs. */
    public final int kind;
    /**
     * The DAO each case reads: ChipDao for kinds 4 and 5, ProfileDao for 6, SessionDao for 7 and
     * 8, SettingsDao for 9, and VehicleDao for 10, 11 and every other kind.
     */
    public final Object source;
    /**
     * What the case works on: a List for kinds 4 and 11, a Session for 7, a Vehicle for 10, and a
     * RoomSQLiteQuery for the query kinds 5, 6, 8, 9 and the default.
     */
    public final Object argument;

    /**
     * Parameter order is source, kind, argument. Both objects are typed Object, so swapping source
     * and argument still compiles and only fails at the casts in call().
     */
    public BackgroundTask(final Object source, final int kind, final Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    /**
     * call() takes no arguments because everything it needs was fixed in the constructor. The
     * Callable is raw, so the result is an untyped Object that the caller must cast to the type
     * for its kind.
     */
    @Override
    public final Object call() {
        // Each case returns from inside its own block, so no case falls through into the next.
        switch (this.kind) {
            // Chip insert: the argument is a List of chips, given to the ChipDao's adapter in one
            // call.
            case 4: {
                final ChipDao chipDao = (ChipDao)this.source;
                // The database is taken from the DAO itself, and the adapter used below is read
                // from the same DAO object.
                final DatabaseProvider database = (DatabaseProvider)chipDao.database;
                // Insert pattern shared by kinds 4, 7, 10 and 11. setTransactionSuccessful is
                // reached only if the insert returns normally, and endTransaction runs in finally
                // either way, so a throwing insert leaves the transaction unmarked. With a list,
                // every element shares this single transaction.
                database.beginTransaction();
                // try begins right after beginTransaction, so every path after the transaction
                // opens reaches endTransaction.
                try {
                    ((EntityInsertAdapter)chipDao.adapter).insert((List)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    // Ending a transaction that was not marked successful rolls it back, so a
                    // throwing insert keeps none of this call's rows and the exception then leaves
                    // call().
                    database.endTransaction();
                }
                // Insert kinds return Unit.INSTANCE rather than null, so success always
                // yields a non-null result.
                return Unit.INSTANCE;
            }
            // Chip query: maps the first row to a Chip with the same eight fields that the
            // settings query reads under the chip_ prefix.
            case 5: {
                // Both the DAO and the query are cast before the cursor exists, so a wrong source
                // or argument fails before anything needs closing.
                final DatabaseProvider database = (DatabaseProvider)((ChipDao)this.source).database;
                final RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
                // From here on, the cursor and the query must be released on every path. The
                // finally block closes the cursor first, then releases the query.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                // Declared outside try so it is still in scope for the return after finally.
                Object value;
                try {
                    // Every column index is looked up before any row is read, and
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column.
                    // A query that leaves out one of these eight columns therefore fails as a
                    // whole, and because the throw happens inside try, finally still closes the
                    // cursor.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int hardwareFirmwareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hardwareFirmware");
                    final int modificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modification");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int serialNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    final int softwareFirmwareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "softwareFirmware");
                    final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int modeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                    value = null;
                    // Only the first row is mapped. Extra rows are ignored, and an empty result
                    // returns null.
                    if (cursor.moveToFirst()) {
                        // The integer columns, id and modification, are boxed as Integer so that
                        // they can hold null; the other five are text columns read with getString.
                        Integer id;
                        // Nullable integer columns are checked with isNull first because getInt
                        // cannot return SQL NULL. Without the check, a NULL id would come back as
                        // a number instead of null.
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getInt(idColumn);
                        }
                        String hardwareFirmware;
                        // Text columns also get an isNull check before getString, so NULL stays
                        // null here just as it does for the integer columns.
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
                        // Every Chip field may be null, so a row whose columns are all NULL still
                        // yields a Chip rather than null.
                        value = new Chip(id, hardwareFirmware, modification, name, serialNumber, softwareFirmware, type, mode);
                    }
                }
                finally {
                    // Runs even if a read above throws, so a failed mapping never leaks the
                    // cursor.
                    cursor.close();
                    query.release();
                }
                // Returned only after finally has run. The Chip holds plain values copied out of
                // the cursor, so it stays usable once the cursor is closed.
                return value;
            }
            // Profile query: four columns, id, avatar, email and name, mapped into a
            // ProfileEntity.
            case 6: {
                final DatabaseProvider database = (DatabaseProvider)((ProfileDao)this.source).database;
                final RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
                // false and null mean that no copy of the cursor is asked for and no cancellation
                // signal is passed; every query case calls DBUtil.query this way.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                Object value;
                try {
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int avatarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    final int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    value = null;
                    // Same single-row rule as the chip query: only the first row is mapped, and
                    // the result is null when there are no rows.
                    if (cursor.moveToFirst()) {
                        // Unlike id in the session and settings queries, id here is nullable.
                        Integer id;
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getInt(idColumn);
                        }
                        // avatar is stored as an integer and read with the same isNull-then-getInt
                        // step as id.
                        Integer avatar;
                        if (cursor.isNull(avatarColumn)) {
                            avatar = null;
                        }
                        else {
                            avatar = cursor.getInt(avatarColumn);
                        }
                        // email and name are text columns, read with getString after the null
                        // check.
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
                        // Arguments follow the column order id, avatar, email, name, so a row with
                        // only id 2 set gives ProfileEntity(2, null, null, null).
                        value = new ProfileEntity(id, avatar, email, name);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return value;
            }
            // Session insert: one Session, not a list, goes to the SessionDao's adapter inside the
            // same transaction pattern as kind 4.
            case 7: {
                // The SessionDao is held in a local named profileDao, and only its database and
                // adapter fields are used.
                final SessionDao profileDao = (SessionDao)this.source;
                final DatabaseProvider database = (DatabaseProvider)profileDao.database;
                // Begin, mark and end run in the same order as in kind 4, so a throwing Session
                // insert is rolled back.
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter)profileDao.adapter).insert((Session)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Session query: three columns, id, isNewUser and token, mapped from the first row
            // into a Session.
            case 8: {
                final DatabaseProvider database = (DatabaseProvider)((SessionDao)this.source).database;
                final RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
                final Cursor cursor = DBUtil.query(database, query, false, null);
                Object value;
                try {
                    // A missing id, isNewUser or token column throws IllegalArgumentException
                    // here, before any row is read.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int isNewUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isNewUser");
                    final int tokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    value = null;
                    if (cursor.moveToFirst()) {
                        // id is read as a primitive with no isNull check, so this query treats the
                        // id column as non-null. A NULL there would not surface as null.
                        final int id = cursor.getInt(idColumn);
                        // Read first as a nullable Integer, then turned into a Boolean below.
                        Integer isNewUserValue;
                        if (cursor.isNull(isNewUserColumn)) {
                            isNewUserValue = null;
                        }
                        else {
                            isNewUserValue = cursor.getInt(isNewUserColumn);
                        }
                        // The flag is stored as an integer. 0 maps to false, and any other value,
                        // such as 1 or 2, maps to true. NULL stays null rather than defaulting to
                        // false.
                        final Boolean isNewUser = isNewUserValue == null ? null : Boolean.valueOf(isNewUserValue.intValue() != 0);
                        String token;
                        if (cursor.isNull(tokenColumn)) {
                            token = null;
                        }
                        else {
                            token = cursor.getString(tokenColumn);
                        }
                        // For example, a first row (3, 0, NULL) gives Session(3, false, null), and
                        // a row (3, NULL, NULL) gives Session(3, null, null).
                        value = new Session(id, isNewUser, token);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return value;
            }
            // Settings query: the plain settings columns plus the embedded language columns and
            // the chip_ prefixed chip columns, mapped from the first row into one ProfileSettings.
            case 9: {
                final DatabaseProvider database = (DatabaseProvider)((SettingsDao)this.source).database;
                final RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
                final Cursor cursor = DBUtil.query(database, query, false, null);
                Object value;
                try {
                    // All seventeen indices are found before the first read, so a result missing
                    // any of these columns throws before mapping starts, and the cursor is still
                    // closed in finally.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int speedAndDistanceUnitsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speedAndDistanceUnits");
                    final int speedLimitationUnitsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speedLimitationUnits");
                    final int speedLimitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speedLimit");
                    final int activeChipNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activeChipName");
                    final int isFaqReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFaqRead");
                    final int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int languageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                    final int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    final int chipIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_id");
                    final int chipHardwareFirmwareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_hardwareFirmware");
                    final int chipModificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_modification");
                    final int chipNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_name");
                    final int chipSerialNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_serialNumber");
                    final int chipSoftwareFirmwareColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_softwareFirmware");
                    final int chipTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_type");
                    final int chipModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chip_mode");
                    value = null;
                    if (cursor.moveToFirst()) {
                        // id here, and isFaqRead below, are read as primitives. Unlike the other
                        // settings fields, they are never null in the result.
                        final int id = cursor.getInt(idColumn);
                        // The units, speed limit and active chip name columns are all text, and
                        // each one can be NULL on its own.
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
                        // activeChipName comes from its own column and is separate from the
                        // embedded chip's chip_name.
                        String activeChipName;
                        if (cursor.isNull(activeChipNameColumn)) {
                            activeChipName = null;
                        }
                        else {
                            activeChipName = cursor.getString(activeChipNameColumn);
                        }
                        // isFaqRead stays an int and is passed on unchanged; unlike isNewUser in
                        // the session query, no boolean conversion happens.
                        final int isFaqRead = cursor.getInt(isFaqReadColumn);
                        TitledLanguage language;
                        // The language is null only when title, language and country are all NULL.
                        // If any one is set, a TitledLanguage is built with the missing ones as
                        // null; for example, only country set gives (null, null, country).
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
                            // Named languageCode to keep the language column's text apart from the
                            // TitledLanguage held in language.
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
                        // The embedded chip uses the chip_ prefixed columns and exists as soon as
                        // any one of the eight is non-NULL. If all eight are NULL, the settings
                        // carry no chip.
                        Chip chip = null;
                        if (!cursor.isNull(chipIdColumn) || !cursor.isNull(chipHardwareFirmwareColumn) || !cursor.isNull(chipModificationColumn) || !cursor.isNull(chipNameColumn)
                                || !cursor.isNull(chipSerialNumberColumn) || !cursor.isNull(chipSoftwareFirmwareColumn) || !cursor.isNull(chipTypeColumn) || !cursor.isNull(chipModeColumn)) {
                            // chip_id and chip_modification are integer columns, like id and
                            // modification in the chip query; the other six are text.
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
                            // Same argument order as the Chip built in the chip query, with each
                            // value taken from its chip_ prefixed column.
                            chip = new Chip(chipId, hardwareFirmware, modification, chipName, serialNumber, softwareFirmware, type, mode);
                        }
                        // Argument order differs from column order: language comes second, and
                        // activeChipName comes after chip.
                        value = new ProfileSettings(id, language, speedAndDistanceUnits, speedLimitationUnits, speedLimit, chip, activeChipName, isFaqRead);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return value;
            }
            // Single vehicle insert: kinds 10 and 11 use the VehicleDao's insertAdapter field,
            // while the chip and session DAOs use a field named adapter.
            case 10: {
                final VehicleDao vehicleDao = (VehicleDao)this.source;
                final DatabaseProvider database = (DatabaseProvider)vehicleDao.database;
                // Same begin, try, mark and finally-end shape as the other insert kinds, here
                // around one Vehicle.
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter)vehicleDao.insertAdapter).insert((Vehicle)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // List vehicle insert: the same insertAdapter takes the whole list in one call inside
            // one transaction, so if the insert throws, no vehicle from this call is kept.
            case 11: {
                final VehicleDao vehicleDao = (VehicleDao)this.source;
                final DatabaseProvider database = (DatabaseProvider)vehicleDao.database;
                database.beginTransaction();
                try {
                    ((EntityInsertAdapter)vehicleDao.insertAdapter).insert((List)this.argument);
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 12 and for any value not handled above; source must then be a
                // VehicleDao.
                final DatabaseProvider database = (DatabaseProvider)((VehicleDao)this.source).database;
                // Vehicle list query: every row is mapped into a Vehicle, not only the first.
                final RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
                final Cursor cursor = DBUtil.query(database, query, false, null);
                // Declared before try and assigned inside it, so it is still in scope for the
                // return after finally.
                ArrayList list;
                try {
                    // Nineteen indices: five plain vehicle columns, then vehicle_ prefixed columns
                    // for the current tire, the factory tire and the modification, in that order.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int engineSubtypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "engineSubtype");
                    final int engineTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "engineType");
                    final int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int diameterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_diameter");
                    final int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_height");
                    final int unitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_unit");
                    final int widthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_width");
                    final int factoryDiameterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_factory_diameter");
                    final int factoryHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_factory_height");
                    final int factoryUnitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_factory_unit");
                    final int factoryWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_factory_width");
                    final int engineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_engine");
                    final int vehicleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_id");
                    final int makeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_make");
                    final int modelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_model");
                    final int vehicleNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_name");
                    final int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_year");
                    // Sized from getCount so the list does not grow while filling. An empty result
                    // gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    // moveToNext from the initial position before the first row visits every row
                    // exactly once.
                    while (cursor.moveToNext()) {
                        // All locals are declared inside the loop, so each row starts with fresh
                        // values and nothing carries over from the row before.
                        Integer id;
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getInt(idColumn);
                        }
                        // engineSubtype, engineType and name are text columns, and id and image
                        // are integers.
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
                        // The current tire is null only when all four of its columns are NULL. One
                        // set column is enough to build a Tire with the others null.
                        if (cursor.isNull(diameterColumn) && cursor.isNull(heightColumn) && cursor.isNull(unitColumn) && cursor.isNull(widthColumn)) {
                            tire = null;
                        }
                        else {
                            // diameter, height and width are integers and unit is text; Tire takes
                            // them in the order diameter, height, unit, width.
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
                            // For instance, a row with only vehicle_width set to 205 yields
                            // Tire(null, null, null, 205).
                            tire = new Tire(diameter, height, unit, width);
                        }
                        Tire factoryTire;
                        // Same rule for the factory tire, using the vehicle_factory_ columns. The
                        // two tires are decided independently, so either can be null while the
                        // other is set.
                        if (cursor.isNull(factoryDiameterColumn) && cursor.isNull(factoryHeightColumn) && cursor.isNull(factoryUnitColumn) && cursor.isNull(factoryWidthColumn)) {
                            factoryTire = null;
                        }
                        else {
                            // Mapped exactly like the current tire, column for column, but from
                            // the vehicle_factory_ indices.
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
                        // Starts as null, so a row whose six modification columns are all NULL
                        // leaves the Vehicle without one.
                        Modification modification = null;
                        // Modification also uses vehicle_ prefixed columns, but only engine, id,
                        // make, model, name and year. The tire columns share the prefix and do not
                        // count toward this check.
                        if (!cursor.isNull(engineColumn) || !cursor.isNull(vehicleIdColumn) || !cursor.isNull(makeColumn) || !cursor.isNull(modelColumn)
                                || !cursor.isNull(vehicleNameColumn) || !cursor.isNull(yearColumn)) {
                            // engine, make, model and name are text; vehicle_id and vehicle_year
                            // are integers.
                            String engine;
                            if (cursor.isNull(engineColumn)) {
                                engine = null;
                            }
                            else {
                                engine = cursor.getString(engineColumn);
                            }
                            // vehicle_id is separate from the plain id column: id goes to the
                            // Vehicle and vehicle_id goes to its Modification.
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
                            // Arguments follow the index order engine, id, make, model, name,
                            // year, so a row with only vehicle_make set gives a Modification whose
                            // other fields are all null.
                            modification = new Modification(engine, vehicleId, make, model, vehicleName, year);
                        }
                        // Constructor order mixes the parts: current tire is second, factory tire
                        // fifth and modification seventh.
                        list.add(new Vehicle(id, tire, engineSubtype, engineType, factoryTire, image, modification, name));
                    }
                }
                finally {
                    // Cursor and query are released even if mapping a later row throws. In that
                    // case, rows already added are discarded along with the exception.
                    cursor.close();
                    query.release();
                }
                // Rows come out in cursor order, one Vehicle per row, so the list size equals the
                // row count.
                return list;
            }
        }
    }
}
