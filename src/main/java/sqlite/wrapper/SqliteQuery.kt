package sqlite.wrapper

/**
 * A query with its SQL text and the arguments it binds (the shape of androidx.sqlite's
 * SupportSQLiteQuery).
 */
interface SqliteQuery {
    val sql: String
    /**
     * Must bind a value for every placeholder in sql, in order.
     */
    fun bind(statement: SqliteProgram)
}
