// Stand-in for androidx DataStore's DataMigrationInitializer.runMigrations: applies every migration that applies, then cleans up.
package app.config

import androidx.datastore.core.DataMigration
import app.datastore.InitializerApi
import app.jobs.suspendVia
import kotlin.coroutines.Continuation

object Migrations {
    @JvmStatic
    fun runAll(migrations: List<*>, api: InitializerApi, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        val cleanUps = mutableListOf<DataMigration<Any?>>()
        api.updateData { start ->
            var data = start
            for (migration in migrations) {
                @Suppress("UNCHECKED_CAST")
                migration as DataMigration<Any?>
                if (migration.shouldMigrate(data)) {
                    cleanUps += migration
                    data = migration.migrate(data)
                }
            }
            data
        }
        var failure: Throwable? = null
        for (migration in cleanUps) {
            try {
                migration.cleanUp()
            } catch (e: Throwable) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        if (failure != null) throw failure
        Unit
    }
}
