package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.app.tgtg.model.remote.order.Order
import kotlinx.serialization.json.Json

/**
 * A small SQLite store of the app's own (the settings store, the app links store): one value per
 * kind, and the latest copy of each order.
 */
class SqlStore(context: Context, name: String) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = SCHEMA.forEach { db.execSQL(it) }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    // Opened on first use, so building a view model touches no disk.
    val db: SQLiteDatabase get() = helper.writableDatabase

    fun put(kind: Int, value: String) =
        db.execSQL("INSERT OR REPLACE INTO entries (kind, value) VALUES (?, ?)", arrayOf<Any>(kind, value))

    fun update(order: Order) =
        db.execSQL("INSERT OR REPLACE INTO orders (order_id, body) VALUES (?, ?)", arrayOf<Any>(order.orderId, Json.encodeToString(order)))

    private companion object {
        val SCHEMA = listOf(
            "CREATE TABLE entries (kind INTEGER PRIMARY KEY, value TEXT NOT NULL)",
            "CREATE TABLE orders (order_id TEXT PRIMARY KEY, body TEXT NOT NULL)",
        )
    }
}
