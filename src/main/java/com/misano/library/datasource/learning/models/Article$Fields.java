/*
 * Constants that name Article's Vault fields, matching the keys Article$$ModelHelper.setField
 * accepts and its FieldMeta ids, so callers need no string literals.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.BaseFields;

public final class Article$Fields extends BaseFields {
    public static final java.lang.String HEADLINE = "headline";

    public static final java.lang.String BYLINE = "byline";

    public static final java.lang.String SLUG = "slug";

    public static final java.lang.String CTA_TITLE = "ctaTitle";

    public static final java.lang.String TOPICS = "topics";

    public static final java.lang.String BODY = "body";

    public static final java.lang.String IMAGE = "image";

    public static final java.lang.String SHOW_BANNER = "showBanner";

}
