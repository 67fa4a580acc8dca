/*
 * Maps topic entries between Vault's SQLite tables and Topic objects: fromCursor reads id and name
 * from a row, setField assigns them by key, and getCreateStatements builds one table per locale
 * with matching columns.
 */
package com.misano.library.datasource.learning.models;

import android.database.Cursor;

import com.contentful.vault.FieldMeta;
import com.contentful.vault.ModelHelper;
import com.contentful.vault.SpaceHelper;

import java.util.ArrayList;
import java.util.List;

public final class Topic$$ModelHelper extends ModelHelper<Topic> {
    final List<FieldMeta> fields = new ArrayList<>();

    @Override
    public Topic fromCursor(Cursor cursor) {
        Topic item = new Topic();
        setContentType(item, "topic");
        // Columns 0-2 hold remote_id, created_at and updated_at
        item.id = cursor.getString(0+3);
        item.name = cursor.getString(1+3);
        return item;
    }

    @Override
    public boolean setField(Topic item, String key, Object value) {
        // Only "id" and "name" are accepted; any other key returns false so the caller can tell
        // that it was not applied.
        if ("id".equals(key)) {
            item.id = (java.lang.String) value;
        } else
        if ("name".equals(key)) {
            item.name = (java.lang.String) value;
        } else
          return false;
        return true;
    }

    public Topic$$ModelHelper() {
        // Both fields are TEXT, and their order here matches the column order read by fromCursor.
        this.fields.add(FieldMeta.builder().setId("id").setName("id").setSqliteType("TEXT").build());
        this.fields.add(FieldMeta.builder().setId("name").setName("name").setSqliteType("TEXT").build());
    }

    @Override
    public List<String> getCreateStatements(SpaceHelper spaceHelper) {
        List<String> out = new ArrayList<>();
        // With locales en-US and tlh this gives entry_dg9wawm$en-US and entry_dg9wawm$tlh.
        for (String locale : spaceHelper.getLocales()) {
            out.add("CREATE TABLE `entry_dg9wawm$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `id` TEXT, `name` TEXT);");
        }
        return out;
    }

    @Override
    public List<FieldMeta> getFields() {
        return fields;
    }

    @Override
    public String getTableName() {
        return "entry_dg9wawm";
    }
}
