/*
 * Formats one SQLite column as a select-list entry: the quoted column name, then AS, then the
 * aliased name in backticks. Any argument that is not a SQLiteColumn throws ClassCastException.
 */
package com.misano.epsy.datastore;

import kotlin.jvm.functions.Function1;

import com.amplifyframework.datastore.storage.sqlite.adapter.SQLiteColumn;
import com.amplifyframework.util.Wrap;

public final class ColumnAliasFormatter implements Function1<Object, String> {
    @Override
    public final String invoke(Object column) {
        SQLiteColumn sqliteColumn = (SQLiteColumn) column;
        // Builds "<quoted column> AS `<alias>`"
        return sqliteColumn.getQuotedColumnName() + " AS " + Wrap.inBackticks(sqliteColumn.getAliasedName());
    }
}
