/*
 * Declares a closeable database handle: transaction control, raw SQL, compiled statements, and
 * cursor queries, optionally cancellable through a CancellationSignal.
 */
package sqlite.wrapper

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SqliteDatabase : Closeable {
    fun beginTransaction()
    fun isReadOnly(): Boolean
    fun isWriteAheadLoggingEnabled(): Boolean
    fun isOpen(): Boolean
    fun execSQL(sql: String)
    fun compileStatement(sql: String): SqliteStatement
    fun query(query: SqliteQuery): Cursor
    fun setTransactionSuccessful()
    fun queryWithSignal(query: SqliteQuery, signal: CancellationSignal): Cursor
    fun endTransaction()
    fun yieldIfContended()
}
