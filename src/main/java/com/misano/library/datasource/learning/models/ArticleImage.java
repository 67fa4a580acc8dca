/*
 * An image entry whose file map holds the image's details, including its URL.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.ContentType;
import com.contentful.vault.Field;
import com.contentful.vault.Resource;

import java.util.Map;

@ContentType("image")
public class ArticleImage extends Resource {

    @Field
    public Map file;

    public String getImageUrl() {
        // Prefixes the map's "url" with "https:", so a value starting with // becomes an https
        // URL; a missing url or file throws.
        return "https:".concat((String) this.file.get("url"));
    }
}
