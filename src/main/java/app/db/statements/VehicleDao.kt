package app.db.statements

import androidx.room.RoomDatabase
import com.braleno.monte.entity.db.profile.Vehicle

/**
 * The Vehicle table; DatabaseProvider_Impl sets its fields. Inserts run through BackgroundTask
 * kinds 10 and 11, the list query through kind 12.
 */
class VehicleDao {
    lateinit var database: RoomDatabase

    lateinit var insertAdapter: EntityInsertAdapter

    lateinit var clearTableQuery: ClearTableQuery

    suspend fun insertVehicle(vehicle: Vehicle) = database.write { insertAdapter.insert(vehicle) }

    suspend fun clear() = database.update(clearTableQuery)
}
