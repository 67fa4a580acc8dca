/*
 * Names Topic's two Vault fields, matching the keys Topic$$ModelHelper.setField accepts.
 */
package com.misano.library.datasource.learning.models;

import com.contentful.vault.BaseFields;

public final class Topic$Fields extends BaseFields {
    public static final java.lang.String ID = "id";

    public static final java.lang.String NAME = "name";

}
