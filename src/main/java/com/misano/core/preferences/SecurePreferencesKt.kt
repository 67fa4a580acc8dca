@file:JvmName("SecurePreferencesKt")

package com.misano.core.preferences

/**
 * Name of the encrypted file; renaming it orphans existing encrypted data.
 */
internal const val LOCAL_SECURE = "local_secure"
