/*
 * Declares a closeable positional binder for null, string, long, double and blob values.
 */
package sqlite.wrapper

import java.io.Closeable

interface SqliteProgram : Closeable {
    fun bindDouble(arg: Double, argIndex: Int)
    fun bindNull(argIndex: Int)
    fun bindString(argIndex: Int, arg: String)
    fun bindLong(argIndex: Int, arg: Long)
    fun bindBlob(argIndex: Int, arg: ByteArray)
}
