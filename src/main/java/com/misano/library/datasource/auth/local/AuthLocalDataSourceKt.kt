/*
 * Preference keys under which AuthLocalDataSource stores its two tokens.
 */
package com.misano.library.datasource.auth.local

internal const val ACCESS_TOKEN = "access_token"
internal const val ID_TOKEN = "id_token"
