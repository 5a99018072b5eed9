package common.app.core.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import common.app.core.nvr.NvrInfo

/** The local recorders (NVRs) the user added by address, one row each in table "nvr" of nvrs.db. */
class DbHelper(context: Context) : SQLiteOpenHelper(context, "nvrs.db", null, 1) {

    /** Set while a screen uses the helper; [DbReleaseTask] closes the database only when clear. */
    @Volatile
    var inUse = false

    override fun onCreate(db: SQLiteDatabase) {
        // With AUTOINCREMENT, the _id of a deleted row is never handed out again.
        db.execSQL(
            "CREATE TABLE nvr (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                "host TEXT NOT NULL, port INTEGER NOT NULL, username TEXT NOT NULL, password TEXT NOT NULL)"
        )
    }

    /**
     * The schema is at version 1; raising the version needs migration code here, since nothing is
     * changed now.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** Adds a row and gives it as an [NvrInfo]; null when the insert fails. */
    fun addLocalNvr(name: String, host: String, port: Int, username: String, password: String): NvrInfo? {
        // SQLiteDatabase.insert returns -1 on failure.
        val id = writableDatabase.insert("nvr", null, values(name, host, port, username, password))
        return if (id == -1L) null else NvrInfo(id, name, host, port, username, password)
    }

    /** Writes the NVR's current fields onto its row. */
    fun updateNvr(nvr: NvrInfo) {
        // An id with no row changes nothing and raises no error.
        writableDatabase.update(
            "nvr", values(nvr.name, nvr.host, nvr.port, nvr.username, nvr.password),
            "_id = ?", arrayOf(nvr.id.toString())
        )
    }

    fun deleteNvr(nvr: NvrInfo) {
        // Deleting an id that is not in the table is a no-op.
        writableDatabase.delete("nvr", "_id = ?", arrayOf(nvr.id.toString()))
    }

    private fun values(name: String, host: String, port: Int, username: String, password: String) =
        ContentValues().apply {
            put("name", name)
            put("host", host)
            put("port", port)
            put("username", username)
            put("password", password)
        }
}
