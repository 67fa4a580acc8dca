/*
 * Maps article entries between Vault's SQLite tables and Article objects. The constructor records
 * metadata for the eight fields; getCreateStatements builds one table per locale; fromCursor
 * rebuilds an Article from a row; setField assigns a single value by key. The topics and image
 * fields have no column in the table, so fromCursor never fills them.
 */
package com.misano.library.datasource.learning.models;

import android.database.Cursor;

import com.contentful.vault.Asset;
import com.contentful.vault.FieldMeta;
import com.contentful.vault.ModelHelper;
import com.contentful.vault.SpaceHelper;

import java.util.ArrayList;
import java.util.List;

public final class Article$$ModelHelper extends ModelHelper<Article> {
    /**
     * Kept in declaration order; only the entries that have an SQLite type become columns, and
     * they follow the three base columns in this same order.
     */
    final List<FieldMeta> fields = new ArrayList<>();

    @Override
    public Article fromCursor(Cursor cursor) {
        Article item = new Article();
        setContentType(item, "article");
        // Columns 0-2 hold remote_id, created_at and updated_at
        item.headline = cursor.getString(0+3);
        item.byline = cursor.getString(1+3);
        item.slug = cursor.getString(2+3);
        item.ctaTitle = cursor.getString(3+3);
        item.body = cursor.getString(4+3);
        // The BOOL column is read as an int and compared with boxed 1, so only a stored 1 gives
        // true and any other value gives false.
        item.showBanner = Integer.valueOf(1).equals(cursor.getInt(5+3));
        return item;
    }

    @Override
    public boolean setField(Article item, String key, Object value) {
        // Returns true when the key names a known field and false for any other key; a value of
        // the wrong type throws ClassCastException at the cast.
        if ("headline".equals(key)) {
            item.headline = (java.lang.String) value;
        } else
        if ("byline".equals(key)) {
            item.byline = (java.lang.String) value;
        } else
        if ("slug".equals(key)) {
            item.slug = (java.lang.String) value;
        } else
        if ("ctaTitle".equals(key)) {
            item.ctaTitle = (java.lang.String) value;
        } else
        if ("topics".equals(key)) {
            // Unchecked cast: the list's element types are not checked here.
            item.topics = (java.util.List<com.misano.library.datasource.learning.models.Topic>) value;
        } else
        if ("body".equals(key)) {
            item.body = (java.lang.String) value;
        } else
        if ("image".equals(key)) {
            item.image = (Asset) value;
        } else
        if ("showBanner".equals(key)) {
            item.showBanner = (Boolean) value;
        } else
          return false;
        return true;
    }

    public Article$$ModelHelper() {
        this.fields.add(FieldMeta.builder().setId("headline").setName("headline").setSqliteType("TEXT").build());
        this.fields.add(FieldMeta.builder().setId("byline").setName("byline").setSqliteType("TEXT").build());
        this.fields.add(FieldMeta.builder().setId("slug").setName("slug").setSqliteType("TEXT").build());
        this.fields.add(FieldMeta.builder().setId("ctaTitle").setName("ctaTitle").setSqliteType("TEXT").build());
        // Marked as an array of Topic with no SQLite type, so it gets no column in the table.
        this.fields.add(FieldMeta.builder().setId("topics").setName("topics").setArrayType("com.misano.library.datasource.learning.models.Topic").build());
        this.fields.add(FieldMeta.builder().setId("body").setName("body").setSqliteType("TEXT").build());
        // A link to an ASSET, also with no column.
        this.fields.add(FieldMeta.builder().setId("image").setName("image").setLinkType("ASSET").build());
        this.fields.add(FieldMeta.builder().setId("showBanner").setName("showBanner").setSqliteType("BOOL").build());
    }

    @Override
    public List<String> getCreateStatements(SpaceHelper spaceHelper) {
        // One statement per locale: with en-US and tlh this yields the tables
        // entry_yxj0awnszq$en-US and entry_yxj0awnszq$tlh, whose prefix must match getTableName.
        List<String> out = new ArrayList<>();
        for (String locale : spaceHelper.getLocales()) {
            out.add("CREATE TABLE `entry_yxj0awnszq$" + locale + "` (`remote_id` STRING NOT NULL UNIQUE, `created_at` STRING NOT NULL, `updated_at` STRING, `headline` TEXT, `byline` TEXT, `slug` TEXT, `ctaTitle` TEXT, `body` TEXT, `showBanner` BOOL);");
        }
        return out;
    }

    @Override
    public List<FieldMeta> getFields() {
        return fields;
    }

    @Override
    public String getTableName() {
        return "entry_yxj0awnszq";
    }
}
