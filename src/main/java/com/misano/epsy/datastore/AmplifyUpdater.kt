/*
 * Detects when the schema version stored in the Amplify DataStore database differs from the
 * version of the bundled model providers, and then copies the database file aside so its pending
 * mutations survive. checkDbMigration is the entry point: it reads the stored version, calls the
 * config supplier, copies the file, and runs the apply task. Only after that does it launch a
 * background coroutine, and only if the copy file exists. That coroutine reads every pending
 * mutation row from the copy, rebuilds each typed mutation with Gson, replays it against
 * AmplifyDataStore as a save or delete, removes the row and finally deletes the copy.
 */
package com.misano.epsy.datastore

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.ModelSchema
import com.amplifyframework.core.model.SchemaRegistry
import com.amplifyframework.core.model.SerializedModel
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.model.CompoundModelProvider
import com.amplifyframework.datastore.model.ModelProviderLocator
import com.amplifyframework.datastore.model.SystemModelsProviderFactory
import com.amplifyframework.datastore.storage.sqlite.PersistentModelVersion
import com.amplifyframework.datastore.storage.sqlite.adapter.SQLiteTable
import com.amplifyframework.datastore.syncengine.PendingMutation
import com.amplifyframework.datastore.syncengine.TimeBasedUuidTypeAdapter
import com.amplifyframework.util.GsonFactory
import com.amplifyframework.util.Wrap
import com.misano.epsy.config.AmplifyConfigApplyTask
import com.misano.epsy.config.AmplifyConfigProviderSupplier
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.getFieldValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import mapper.RecordCursorMapper
import okhttp3.internal.closeQuietly
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * This class runs a migration when the AmplifyDataStore version changes and we need to resync from
 * ZERO the app.
 * To do that we need to copy the pending mutations to a Copy DB (AmplifyDatastoreCopy.db)
 * that way once the Current DB is recreated we can still read the old pending mutations.
 *
 * You will see that the Current DB file is AmplifyDatastore.db
 *
 */
class AmplifyUpdater(
  val context: Context,
  val config: AmplifyConfigProviderSupplier,
) {
  /**
   * Shared registry handed to RecordCursorMapper when rows of the copy database are turned into
   * models.
   */
  private val schemaRegistry: SchemaRegistry = SchemaRegistry.instance()
  /**
   * Logs any exception that escapes the migration coroutine instead of letting it propagate.
   */
  private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
  /**
   * IO dispatcher for file and database work; SupervisorJob means a failed launch does not cancel
   * the scope for later launches.
   */
  private val scope = CoroutineScope(Dispatchers.IO) + SupervisorJob()

  /**
   * Checks if the copy database exists, if it does it will run the migration
   * and deletes the copy database at the end
   */
  private suspend fun checkCopyDbAndRunMigration() {
    // Must match the file name written by createCopyDb and opened by runMigration.
    val name = "AmplifyDatastoreCopy.db"
    if (!context.getDatabasePath(name).exists()) {
      Timber.v("No copy db found: No migration needed")
      return
    }

    Timber.v("AmplifyDatastoreCopy.db found! --Running migrations--")
    // If runMigration throws, the delete below is skipped and the copy stays on disk. The next
    // checkDbMigration call then launches the migration again, because it checks only that the
    // file exists.
    runMigration()
    Timber.v("Deleting copy DB")
    if (context.deleteDatabase(name)) Timber.v("Copy db has been deleted") else Timber.d("Copy db can not be deleted")
  }

  /**
   * Makes a byte-for-byte copy of the current database file in the same directory. Failures are
   * only logged, so callers learn the outcome only from whether the copy file exists.
   */
  private fun createCopyDb() {
    try {
      val databasePath = context.getDatabasePath("AmplifyDatastore.db")
      val databaseCopyPath = File(databasePath.parentFile, "AmplifyDatastoreCopy.db")

      // A copy left over from an earlier run is removed so the new copy reflects the current
      // database.
      if (databaseCopyPath.exists()) {
        Timber.v("Old copy db found: Delete it")
        databaseCopyPath.delete()
      }

      // With no current database no copy is made, so checkDbMigration schedules nothing.
      if (databasePath.exists()) {
        val src = FileInputStream(databasePath).channel
        // Nested try/finally blocks close each channel even when opening the other channel or the
        // transfer throws.
        try {
          val dst = FileOutputStream(databaseCopyPath).channel
          try {
            dst.transferFrom(src, 0, src.size())
          } finally {
            dst.closeQuietly()
          }
        } finally {
          src.closeQuietly()
        }
        Timber.v("AmplifyDatastoreCopy.db created successfully")
      }
    } catch (e: Exception) {
      Timber.e(e, "Failed to create AmplifyDatastoreCopy.db")
    }
  }

  /**
   * Replays one stored pending mutation, then deletes its row from the copy database whatever the
   * outcome, so each row is attempted once. Returns true only when the replay itself returned
   * true; any parse or cast failure yields false.
   */
  private suspend fun doMigration(
    schema: ModelSchema,
    pendingMutation: PendingMutation.PersistentRecord,
    database: SQLiteDatabase,
    gson: Gson,
  ): Boolean {
    // Resolved before the try so the row can still be deleted when parsing the mutation fails.
    val itemIdentifier = pendingMutation.resolveIdentifier()
    val success = try {
      // A missing or non-String field throws here and is caught below as a failed mutation.
      val containedModelClassName = pendingMutation.getFieldValue("containedModelClassName") as String
      val serializedMutationData = pendingMutation.getFieldValue("serializedMutationData") as String
      val mutationType = JSONObject(serializedMutationData).getString("mutationType")
      // valueOf throws for a name that is not a MutationType constant, which the catch turns into
      // false.
      val mutationTypeEnum = MutationType.valueOf(mutationType)
      val pendingMutationTyped = deserializePendingMutation<Model>(containedModelClassName, serializedMutationData)

      val mutationData = pendingMutationTyped.mutatedItem
      // The mutated item must be a SerializedModel; any other type fails the cast and counts as a
      // failure.
      val serializedModel = mutationData as SerializedModel
      // Round-trips the serialized field map through JSON to get an instance of the schema's
      // concrete model class.
      val json = gson.toJson(serializedModel.serializedData)
      val obj = serializedModel.modelSchema!!.modelClass
      val model: Model = gson.fromJson(json, obj)

      Timber.v("Pending mutation $mutationTypeEnum: $model")

      // The result of the chosen branch becomes the value of success.
      when (mutationTypeEnum) {
        MutationType.DELETE -> deleteObject(model)
        MutationType.CREATE -> createObject(model)
        MutationType.UPDATE -> updateObject(model, serializedModel, gson)
      }
    } catch (e: Exception) {
      Timber.e(e, "Failed to apply mutation")
      false
    }

    // The schema passed in is the pending mutation schema, so this deletes from the copy's pending
    // mutation table by id.
    val table = SQLiteTable.fromSchema(schema)
    val rowCount = database.delete(table.name, "id=?", arrayOf(itemIdentifier))
    if (rowCount == 0) {
      Timber.d("PendingMutation delete failed: $itemIdentifier")
    } else {
      Timber.v("PendingMutation deleted: $itemIdentifier")
    }

    return success
  }

  /**
   * Reads every pending mutation row from the copy database, replays each row in order and logs
   * the counts of successes and failures.
   */
  private suspend fun runMigration() {
    val gson = GsonFactory.instance()

    val copyDbName = "AmplifyDatastoreCopy.db"
    val copyDbHelper = AmplifySqLiteHelper(context, copyDbName)
    val copyDb = copyDbHelper.writableDatabase

    // Get model from schema
    val pendingMutationModelSchema = ModelSchema.fromModelClass(PendingMutation.PersistentRecord::class.java)
    // Turns each cursor row into a field map that Gson can convert into a PersistentRecord.
    val cursorMapper = RecordCursorMapper(pendingMutationModelSchema, schemaRegistry, gson)
    val table = SQLiteTable.fromSchema(pendingMutationModelSchema)

    // Get cursor
    val columnAliasFormatter = ColumnAliasFormatter()
    // The select list uses the table's sorted columns, each passed through ColumnAliasFormatter
    // and joined with commas.
    val formattedColumnNames = table.sortedColumns.joinToString(", ") { columnAliasFormatter.invoke(it) }
    val rawQuery = "SELECT $formattedColumnNames FROM ${Wrap.inBackticks(table.name)};"
    // Get model items
    val items = arrayListOf<Model>()
    // The try/finally closes the copy database even if reading or replaying throws; the partition
    // result is the value of the try.
    val pendingMutationResults = try {
      val cursor = copyDb.rawQuery(rawQuery, emptyArray())

      if (cursor == null) {
        Timber.d("Amplify migration: Error in getting a cursor to the table for class: ${pendingMutationModelSchema.modelClass}")
      } else {
        try {
          when (cursor.moveToFirst()) {
            true ->
              do {
                // Row to map, map to JSON, JSON to the PersistentRecord class.
                val json = gson.toJson(cursorMapper.transform(cursor))
                val model = gson.fromJson(json, pendingMutationModelSchema.modelClass)!!
                items.add(model)
              } while (cursor.moveToNext())

            false -> {
              Timber.v("Amplify migration: Cursor is empty for: ${pendingMutationModelSchema.modelClass}")
            }
          }
        } finally {
          cursor.close()
        }
      }

      // Replays run one after another. partition puts true results first and false second, so
      // results [true, false, true] give 2 successes and 1 failure.
      Timber.v("Found ${items.size} pending mutations")

      // Apply pending mutations
      items
        .filterIsInstance<PendingMutation.PersistentRecord>()
        .map { doMigration(pendingMutationModelSchema, it, copyDb, gson) }
        .partition { it == true }
    } finally {
      // Close
      try {
        // The database is closed before its helper; an IllegalStateException here is logged rather
        // than rethrown.
        copyDb.closeQuietly()
        copyDbHelper.close()
      } catch (e: IllegalStateException) {
        Timber.e(e, "Amplify migration: closing copyDb Helper while initialising")
      }
    }

    val success = pendingMutationResults.first.size
    val error = pendingMutationResults.second.size

    Timber.v("Mutations: success:$success failed:$error")
    // An empty table logs "No mutations found" even though both counts are zero.
    if (items.isEmpty()) Timber.v("No mutations found") else if (error != 0) Timber.d("Some mutations failed!") else Timber.v("All mutations ran successfully!")
  }

  /**
   * Only DataStoreException is caught here; other exceptions reach doMigration's catch, which also
   * reports false.
   */
  private suspend fun createObject(model: Model): Boolean {
    return try {
      AmplifyDataStore.save(model)
      Timber.v("Create mutation applied: $model")
      true
    } catch (e: DataStoreException) {
      Timber.e(e, "Create mutation failed: $model")
      false
    }
  }

  /**
   * Looks up the stored item by the mutation's identifier and merges it with the mutation's
   * serialized fields under the mutation's schema. The merged model is then saved. Only
   * DataStoreException is caught; errors such as a failed cast reach doMigration's catch.
   */
  private suspend fun updateObject(
    model: Model,
    serializedModel: SerializedModel,
    gson: Gson,
  ): Boolean {
    return try {
      val queriedModel = AmplifyDataStore
        .query(model::class, Where.identifier(model::class.java, model.resolveIdentifier()))
        .first() as Model
      // Both sides are serialized with the same schema so merge can combine them field by field.
      val serialized = SerializedModel.merge(serializedModel, SerializedModel.create(queriedModel, serializedModel.modelSchema), serializedModel.modelSchema)
      val json = gson.toJson(serialized.serializedData)
      val obj = serialized.modelSchema!!.modelClass
      val mergedModel: Model = gson.fromJson(json, obj)
      AmplifyDataStore.save(mergedModel)
      Timber.v("Update mutation applied: $mergedModel")
      true
    } catch (e: DataStoreException) {
      Timber.e(e, "Update mutation failed: $model")
      false
    }
  }

  /**
   * Deletes the model as rebuilt from the mutation and reports whether the save layer accepted it.
   */
  private suspend fun deleteObject(model: Model): Boolean {
    return try {
      AmplifyDataStore.delete(model)
      Timber.v("Delete mutation applied: $model")
      true
    } catch (e: DataStoreException) {
      Timber.e(e, "Delete mutation failed: $model")
      false
    }
  }

  /**
   * Inspects the current [AmplifyUpdater.context], the [AmplifyConfigProviderSupplier] configuration
   * and schedules a db migration if needed
   */
  fun checkDbMigration(onCheckComplete: AmplifyConfigApplyTask) {
    // Failures in the version check are only logged, so onCheckComplete still runs below.
    try {
      // Compare database versions
      // Assuming the database exists and should be replaced if its version has changed
      val names = context.databaseList()
      // databaseList returns the file names in the app's database directory; a fresh install has
      // no file and skips everything.
      if (!names.contains("AmplifyDatastore.db")) {
        // If the DB doesn't exist then it is the first initialisation
        Timber.v("No amplify db found")
        // This early return also skips the copy check below, so no migration is launched on this
        // path.
        onCheckComplete.run()
        return
      }

      // Opened only to read the stored version, then closed before the file is copied.
      val dbHelper: SQLiteOpenHelper = AmplifySqLiteHelper(context, "AmplifyDatastore.db")
      val database = dbHelper.readableDatabase

      // check updated Db version
      val hasVersionChanged = hasVersionChanged(database)

      try {
        database.close()
        dbHelper.close()
      } catch (e: Exception) {
        Timber.e(e, "Amplify migration: Failed to close AmplifySqLiteHelper")
      }

      if (hasVersionChanged) {
        // Invoked before the copy is made; its return value is not used here.
        config.invoke()

        Timber.v("Amplify versions are different! Creating copy db")
        createCopyDb()

        // TODO: inform interested elements that a reset is required and a sync is going to run
        Timber.v("Alerting interested elements that a full sync is going to happen")
      } else {
        Timber.v("Versions are the same: No migration needed")
      }
    } catch (e: Exception) {
      Timber.e(e, "Failed DB migration")
    }

    // Runs once on every path past the early return, whether the check succeeded or failed.
    onCheckComplete.run()

    // Existence of the copy file is the only signal, so a copy left by an earlier failed run also
    // triggers a migration.
    val hasMigrated = context.getDatabasePath("AmplifyDatastoreCopy.db").exists()
    if (!hasMigrated) {
      Timber.v("Check db migration skipped: No db copy")
    } else {
      Timber.v("Check db migration scheduled")
      // Launched asynchronously; checkDbMigration returns without waiting for the replay.
      scope.launch(exceptionHandler) { checkCopyDbAndRunMigration() }
    }
  }

  companion object {
    /**
     * Compares the version of the combined system and located model providers with the version
     * string stored in the PersistentModelVersion table.
     */
    private fun hasVersionChanged(database: SQLiteDatabase): Boolean {
      // 1. Get provider version
      // check datastore version
      val providers = arrayOf(
        SystemModelsProviderFactory.create(),
        ModelProviderLocator.locate(),
      )
      val provider = CompoundModelProvider.of(*providers)
      val providerVersion = provider.version()

      // 2. Get PersistentModelVersion from db model
      val modelClass = PersistentModelVersion::class.java
      val schema = ModelSchema.fromModelClass(modelClass)
      val table = SQLiteTable.fromSchema(schema)

      // Stays empty when the table has no row or the query throws.
      var storedVersion = ""
      try {
        val rawQuery = "SELECT version FROM ${table.name}"
        val cursor = database.rawQuery(rawQuery, emptyArray())
        when (cursor.moveToFirst()) {
          true -> {
            // Only the first column of the first row is read.
            storedVersion = cursor.getString(0)
            cursor.close()
          }

          // if there is no version in the table, the table hasn't been created
          // so the stored version will be empty
          false -> {
            Timber.v("PersistentModelVersion is empty")
            cursor.close()
          }
        }
      } catch (error: SQLException) {
        Timber.w(error, "")
      } catch (error: Exception) {
        Timber.e(error, "Cannot open PersistentModelVersion Cursor")
      }

      Timber.v("Stored version: $storedVersion\nProvider version: $providerVersion")

      // A blank stored version never counts as a change. For example, stored "v1" against provider
      // "v2" gives true, while stored "" against any provider version gives false.
      return storedVersion.isNotBlank() && storedVersion != providerVersion
    }

    /**
     * Deserialize object into type [T]
     *
     * @param containedModelClassName The model class of the object. Even though type [T] is already defined
     * we need this class for the SerializedModel.class Gson reflection stuff
     * @param serializedMutationData Serialized data you want to deserialize into type [T]
     * @return a [PendingMutation] object deserialized from the [serializedMutationData]
     */
    fun <T : Model> deserializePendingMutation(containedModelClassName: String, serializedMutationData: String): PendingMutation<T> {
      // Doing reflection to recreate the correct PendingMutation<T> object (class)
      val containedModelClass = Class.forName(containedModelClassName)
      // The TimeBasedUuid class is loaded by name so Gson gets its type adapter for the mutation's
      // id field.
      val timeBasedUuidClass = Class.forName("com.amplifyframework.datastore.syncengine.TimeBasedUuid")
      val gsonBuilder = GsonFactory.instance().newBuilder()
      gsonBuilder.registerTypeAdapter(timeBasedUuidClass, TimeBasedUuidTypeAdapter())
      val gson = gsonBuilder.create()
      // Builds the type PendingMutation of the contained class so Gson fills the item with the
      // right model type; T itself is not checked against it.
      val type = TypeToken.getParameterized(PendingMutation::class.java, containedModelClass).type
      return gson.fromJson(serializedMutationData, type)
    }
  }
}
