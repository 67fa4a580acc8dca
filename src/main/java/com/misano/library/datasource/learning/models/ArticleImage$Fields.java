/*
 * Names ArticleImage's single Vault field, matching its helper's setField key.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.BaseFields;

public final class ArticleImage$Fields extends BaseFields {
    public static final java.lang.String FILE = "file";

}
