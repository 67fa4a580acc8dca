package mapper

import android.database.Cursor
import com.amplifyframework.core.model.ModelSchema
import com.amplifyframework.core.model.SchemaRegistry
import com.amplifyframework.datastore.DataStoreException
import com.google.gson.Gson
import java.lang.reflect.InvocationTargetException

/**
 * Reads the current row of a cursor over a DataStore table into a map of field name to value, the
 * same way DataStore's own SQLite storage reads its rows. The columns must be selected in the
 * table's sortedColumns order, each aliased as SQLiteColumn.getAliasedName().
 */
class RecordCursorMapper(schema: ModelSchema, schemaRegistry: SchemaRegistry, gson: Gson) {
    // DataStore's row reader is package-private, so it is reached by reflection.
    private val converterClass = Class.forName(CONVERTER)
    private val converter: Any = converterClass
        .getDeclaredConstructor(ModelSchema::class.java, SchemaRegistry::class.java, Gson::class.java)
        .apply { isAccessible = true }
        .newInstance(schema, schemaRegistry, gson)
    private val buildMapForModel = converterClass
        .getDeclaredMethod("buildMapForModel", Cursor::class.java)
        .apply { isAccessible = true }

    @Throws(DataStoreException::class)
    fun transform(cursor: Cursor): Map<String, Any?> {
        try {
            @Suppress("UNCHECKED_CAST")
            return buildMapForModel.invoke(converter, cursor) as Map<String, Any?>
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private companion object {
        const val CONVERTER = "com.amplifyframework.datastore.storage.sqlite.SQLiteModelFieldTypeConverter"
    }
}
