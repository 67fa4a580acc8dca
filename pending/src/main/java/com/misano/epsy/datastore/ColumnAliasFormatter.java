package com.misano.epsy.datastore;

import functions.Action1;

import androidx.compose.animation.core.f0_2;

import com.amplifyframework.datastore.storage.sqlite.adapter.SQLiteColumn;
import com.amplifyframework.util.Wrap;

/**
 * Turns one SQLiteColumn into an aliased column term. Any other argument type throws
 * ClassCastException at the cast.
 */
public final class ColumnAliasFormatter implements Action1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteColumn sQLiteColumn = (SQLiteColumn) obj;
        // Builds "<quoted column> AS `<alias>`"
        return f0_2.D(sQLiteColumn.getQuotedColumnName(), " AS ", Wrap.inBackticks(sQLiteColumn.getAliasedName()));
    }
}
