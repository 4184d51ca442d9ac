package vehicle.data

import android.os.CancellationSignal
import app.crashlytics.tasks.BackgroundTask
import com.braleno.monte.di.provider.DatabaseProvider
import com.braleno.monte.entity.db.profile.Vehicle
import p0.d_2
import p0.m_2

class VehicleLoader(
    val database: DatabaseProvider,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFirstVehicle(): Vehicle? {
        val dao = database.vehicleDao()
        // The query has no ORDER BY, so the row returned is whichever the database yields first.
        val query = m_2.a(0, "SELECT * FROM Vehicle")
        val signal = CancellationSignal()
        // 12 picks which task the shared task class runs
        val task = BackgroundTask(dao, 12, query)
        // The raw result is cast to a list of Vehicle; a null result or an empty table both give
        // null.
        val list = d_2.a(dao.db, signal, task) as List<Vehicle>?
        return list?.firstOrNull()
    }
}
