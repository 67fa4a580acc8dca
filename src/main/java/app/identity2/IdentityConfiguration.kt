/*
 * Carries the settings for one identity instance: its name, API keys, storage provider, storage
 * directory, file name and optional logger.
 */
package app.identity2

import app.logging2.Logger2
import com.amplitude.id.IdentityStorageProvider
import java.io.File

data class IdentityConfiguration private constructor(
    val instanceName: String,
    val apiKey: String?,
    val experimentApiKey: String?,
    val identityStorageProvider: IdentityStorageProvider,
    val storageDirectory: File,
    val fileName: String,
    val logger: Logger2?
) {
    /**
     * For callers without an experiment key; passes null for experimentApiKey to the private
     * primary constructor.
     */
    constructor(
        instanceName: String,
        apiKey: String?,
        identityStorageProvider: IdentityStorageProvider,
        storageDirectory: File,
        fileName: String,
        logger: Logger2?
    ) : this(instanceName, apiKey, null, identityStorageProvider, storageDirectory, fileName, logger)
}
