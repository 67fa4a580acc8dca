/*
 * Maps image entries between Vault's SQLite tables and ArticleImage objects. The single file field
 * is stored as a BLOB, is read back into a HashMap by fromCursor and is set by key through
 * setField. getCreateStatements makes one table per locale.
 */
package com.misano.library.datasource.learning.models;

import android.database.Cursor;

import com.contentful.vault.FieldMeta;
import com.contentful.vault.ModelHelper;
import com.contentful.vault.SpaceHelper;

import java.util.ArrayList;
import java.util.List;

public final class ArticleImage$$ModelHelper extends ModelHelper<ArticleImage> {
    final List<FieldMeta> fields = new ArrayList<>();

    @Override
    public ArticleImage fromCursor(Cursor cursor) {
        ArticleImage item = new ArticleImage();
        setContentType(item, "image");
        // Columns 0-2 hold remote_id, created_at and updated_at
        item.file = fieldFromBlob(java.util.HashMap.class, cursor, 0+3);
        return item;
    }

    @Override
    public boolean setField(ArticleImage item, String key, Object value) {
        // "file" is the only accepted key; any other key returns false.
        if ("file".equals(key)) {
            item.file = (java.util.Map) value;
        } else
          return false;
        return true;
    }

    public ArticleImage$$ModelHelper() {
        // A BLOB type, so the whole map is stored in one column.
        this.fields.add(FieldMeta.builder().setId("file").setName("file").setSqliteType("BLOB").build());
    }

    @Override
    public List<String> getCreateStatements(SpaceHelper spaceHelper) {
        // One table per locale, each named with the getTableName prefix plus a $ and the locale.
        List<String> out = new ArrayList<>();
        for (String locale : spaceHelper.getLocales()) {
            out.add("CREATE TABLE `entry_aw1hz2u$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `file` BLOB);");
        }
        return out;
    }

    @Override
    public List<FieldMeta> getFields() {
        return fields;
    }

    @Override
    public String getTableName() {
        return "entry_aw1hz2u";
    }
}
