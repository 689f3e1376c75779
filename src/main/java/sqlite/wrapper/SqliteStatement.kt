/*
 * Adds execution to a bindable program: executeUpdateDelete returns an Int, executeInsert a Long.
 */
package sqlite.wrapper

interface SqliteStatement : SqliteProgram {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
