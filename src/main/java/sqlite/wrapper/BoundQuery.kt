/*
 * Wraps a fixed SQL string as a query with nothing to bind. ArgBinder binds an array of values to
 * a program by position.
 */
package sqlite.wrapper

import android.annotation.SuppressLint

class BoundQuery(private val query: String) : SqliteQuery {
    override val sql: String
        get() {
            return query
        }

    /**
     * The query carries no arguments, so binding does nothing.
     */
    override fun bind(statement: SqliteProgram) {}

    object ArgBinder {

        @SuppressLint("SyntheticAccessor")
        @JvmStatic
        fun bindArguments(statement: SqliteProgram, args: Array<Any?>?) {
            // A null array binds nothing.
            if (args == null) return
            // SQLite parameter indices start at 1.
            var argIndex = 1
            for (arg in args) {
                // For example, [5, "a", true] binds long 5 at index 1, string "a" at 2 and long 1
                // at 3. Floats widen to double and the smaller integer types widen to long.
                // bindDouble takes the value before the index.
                when (arg) {
                    null -> statement.bindNull(argIndex)
                    is ByteArray -> statement.bindBlob(argIndex, arg)
                    is Float -> statement.bindDouble(arg.toDouble(), argIndex)
                    is Double -> statement.bindDouble(arg, argIndex)
                    is Long -> statement.bindLong(argIndex, arg)
                    is Int -> statement.bindLong(argIndex, arg.toLong())
                    is Short -> statement.bindLong(argIndex, arg.toLong())
                    is Byte -> statement.bindLong(argIndex, arg.toLong())
                    is String -> statement.bindString(argIndex, arg)
                    is Boolean -> statement.bindLong(argIndex, if (arg) 1L else 0L) // SQLite has no built-in boolean support. Use 1L or 0L.
                    else -> {
                        // An unsupported type such as Char throws, and any arguments before it
                        // stay bound.
                        throw IllegalArgumentException(
                            "Cannot bind $arg at index $argIndex Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
                argIndex++
            }
        }
    }
}
