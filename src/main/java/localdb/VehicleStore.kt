/*
 * Reads, saves and deletes the stored vehicle through the vehicle DAO taken from the database
 * provider. Reading and saving go through Room's coroutine executor with a shared background task
 * class, and the boolean tells Room whether to run the work in a transaction: false for the read,
 * true for the save. Deletion calls the DAO directly.
 */
package localdb

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.crashlytics.tasks.BackgroundTask
import com.braleno.monte.di.provider.DatabaseProvider
import com.braleno.monte.entity.db.profile.Vehicle

class VehicleStore(
    val database: DatabaseProvider,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getVehicle(): Vehicle? {
        val dao = database.vehicleDao()
        // The query has no ORDER BY, so the row returned is whichever the database yields first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Vehicle", 0)
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val signal = CancellationSignal()
        // 12 picks which task the shared task class runs
        val task = BackgroundTask(dao, 12, query)
        // The raw result is cast to a list of Vehicle; a null result or an empty table both give
        // null.
        val list = CoroutinesRoom.execute(dao.database, false, signal, task) as List<Vehicle>?
        return list?.firstOrNull()
    }

    /** The stored vehicle, as getVehicle gives it. */
    suspend fun get(): Vehicle? = getVehicle()

    /** Stores the vehicle, replacing a row with the same id. */
    suspend fun saveVehicle(vehicle: Vehicle) {
        val dao = database.vehicleDao()
        CoroutinesRoom.execute(dao.database, true, BackgroundTask(dao, 10, vehicle))
    }

    /** Removes the stored vehicle with this id. */
    suspend fun deleteVehicle(id: Int) = database.vehicleDao().delete(id)
}
