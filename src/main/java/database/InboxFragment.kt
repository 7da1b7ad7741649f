package database

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object InboxFragment {
    /** Runs [task] in one transaction on [db], off the main thread: its writes land together or not at all. */
    suspend fun <T> execute(db: SQLiteDatabase, task: suspend () -> T): T = withContext(Dispatchers.IO) {
        db.beginTransaction()
        try {
            task().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }
}
