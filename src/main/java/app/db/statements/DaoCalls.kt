/*
 * Gives the DAOs three suspend entry points onto a RoomDatabase. write wraps a block in
 * runInTransaction. update acquires, binds and runs a shared statement inside write. read binds
 * string arguments to a pooled query and hands it to BackgroundTask.
 */
package app.db.statements

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.crashlytics.tasks.BackgroundTask
import java.util.concurrent.Callable

/**
 * How the DAOs reach the database: writes run in one transaction on Room's transaction executor,
 * reads on its query executor.
 */
internal suspend fun RoomDatabase.write(block: () -> Unit) {
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Runnable { block() }) })
}

/** Runs a shared statement, with [bind] setting its placeholders first. */
internal suspend fun RoomDatabase.update(statement: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit = {}) =
    write {
        // release in finally returns the compiled statement even when bind or the update throws,
        // so the next call can acquire it again.
        val compiled = statement.acquire()
        try {
            bind(compiled)
            compiled.executeUpdateDelete()
        } finally {
            statement.release(compiled)
        }
    }

/** Runs the BackgroundTask query of [kind] over [dao] with [sql] and its string arguments. */
internal suspend fun RoomDatabase.read(dao: Any, kind: Int, sql: String, vararg args: String): Any? {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    // Placeholders are numbered from 1, so for findChip("x") the single argument is bound at index
    // 1.
    args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
    return CoroutinesRoom.execute(this, false, CancellationSignal(), BackgroundTask(dao, kind, query) as Callable<Any?>)
}
