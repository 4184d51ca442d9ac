/*
 * Declares the Room database over five entity tables at schema version 1, and Room implements each
 * abstract getter to return that table's DAO. With exportSchema false no schema file is kept, and
 * changing an entity's columns needs a higher version plus a migration, or opening the database
 * fails.
 */
package com.braleno.monte.di.provider

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.statements.ChipDao
import app.db.statements.ProfileDao
import app.db.statements.SettingsDao
import app.db.statements.VehicleDao
import app.session.Session
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.entity.db.profile.Vehicle
import dao.SessionDao
import profile.ProfileSettings
import profiles.ProfileEntity

/**
 * The app's local database ("monte_db"): the session, the user's profile, chips, vehicles and
 * settings. Room finds its implementation, DatabaseProvider_Impl, by name.
 */
@Database(
    entities = [Session::class, ProfileEntity::class, Chip::class, Vehicle::class, ProfileSettings::class],
    version = 1,
    exportSchema = false
)
abstract class DatabaseProvider : RoomDatabase() {
    abstract fun sessionDao(): SessionDao

    abstract fun profileDao(): ProfileDao

    abstract fun chipDao(): ChipDao

    abstract fun vehicleDao(): VehicleDao

    abstract fun settingsDao(): SettingsDao
}
