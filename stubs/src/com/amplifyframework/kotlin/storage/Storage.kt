/*
 * Stand-in for com.amplifyframework:core-kotlin (not served): the Kotlin Storage facade, with the
 * upload and download calls the app makes. Each call hands on to the served Java Storage category
 * and reports through an InProgressStorageOperation (progress as a Flow, result as a suspend call).
 */
package com.amplifyframework.kotlin.storage

import com.amplifyframework.core.async.Cancelable
import com.amplifyframework.storage.StorageCategoryBehavior
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.amplifyframework.core.Amplify as CoreAmplify

interface Storage {
    fun downloadFile(
        key: String,
        local: File,
        options: StorageDownloadFileOptions = StorageDownloadFileOptions.defaultInstance()
    ): InProgressStorageOperation<StorageDownloadFileResult>

    fun uploadInputStream(
        key: String,
        local: InputStream,
        options: StorageUploadInputStreamOptions = StorageUploadInputStreamOptions.defaultInstance()
    ): InProgressStorageOperation<StorageUploadInputStreamResult>
}

class InProgressStorageOperation<T> internal constructor() {
    internal val progress = MutableSharedFlow<StorageTransferProgress>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    internal val outcome = CompletableDeferred<T>()
    internal var delegate: Cancelable? = null

    fun progress(): Flow<StorageTransferProgress> = progress.asSharedFlow()

    @Throws(StorageException::class)
    suspend fun result(): T = outcome.await()

    fun cancel() {
        delegate?.cancel()
    }
}

class KotlinStorageFacade(private val delegate: StorageCategoryBehavior = CoreAmplify.Storage) : Storage {
    override fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions): InProgressStorageOperation<StorageDownloadFileResult> {
        val operation = InProgressStorageOperation<StorageDownloadFileResult>()
        operation.delegate = delegate.downloadFile(key, local, options,
            { operation.progress.tryEmit(it) },
            { operation.outcome.complete(it) },
            { operation.outcome.completeExceptionally(it) })
        return operation
    }

    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions): InProgressStorageOperation<StorageUploadInputStreamResult> {
        val operation = InProgressStorageOperation<StorageUploadInputStreamResult>()
        operation.delegate = delegate.uploadInputStream(key, local, options,
            { operation.progress.tryEmit(it) },
            { operation.outcome.complete(it) },
            { operation.outcome.completeExceptionally(it) })
        return operation
    }
}
