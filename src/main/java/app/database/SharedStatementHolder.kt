/*
 * Keeps one lazily compiled SQL statement that callers borrow through acquire and give back
 * through release. An AtomicBoolean marks the cached statement as taken, so a concurrent caller
 * gets a separately compiled statement instead.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatementHolder (val database: RoomDatabase)
{
	private val inUse = AtomicBoolean(false)
	private val lazyStatement = lazy { createStatement() }
	abstract fun createSql(): String
	
	// Hands out the cached statement when it is free, otherwise compiles a fresh one
	fun acquire(): SupportSQLiteStatement
	{
		database.assertNotMainThread()
		return if (inUse.compareAndSet(false, true)) lazyStatement.value else createStatement()
	}
	
	private fun createStatement(): SupportSQLiteStatement
	{
		val sql = createSql()
		database.apply {
			
			assertNotMainThread()
			assertNotSuspendingTransaction()
			return openHelper.writableDatabase.compileStatement(sql)
		}
	}
	
	fun release(statement: SupportSQLiteStatement)
	{
		// Only the cached statement clears the flag, and any other statement leaves it untouched.
		if (statement === lazyStatement.value) inUse.set(false)
	}
	
}
