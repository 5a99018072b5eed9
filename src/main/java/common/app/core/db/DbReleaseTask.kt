package common.app.core.db

/** Closes the helper's database unless a screen has marked it in use again since this was posted. */
class DbReleaseTask(private val dbHelper: DbHelper) : Runnable {
    override fun run() {
        // Marking the helper in use again before this runs skips the close.
        if (!dbHelper.inUse) {
            dbHelper.close()
        }
    }
}
