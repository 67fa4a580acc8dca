/*
 * Stand-in for com.amplifyframework:aws-storage-s3 (not served): a Storage plugin under the S3
 * plugin's key that keeps objects as files in a local folder instead of an S3 bucket. The folder is
 * the system property "epsy.storage.dir" when set, else "amplify-storage" in the app's files folder.
 * Objects lie under <folder>/<access level>/<key>. Each call runs at once on the caller's thread.
 */
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.storage.s3

import com.amplifyframework.annotations.InternalAmplifyApi

import android.content.Context
import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.IdentityIdProvidedStoragePath
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StoragePlugin
import com.amplifyframework.storage.StringStoragePath
import com.amplifyframework.storage.TransferState
import com.amplifyframework.storage.operation.StorageDownloadFileOperation
import com.amplifyframework.storage.operation.StorageGetUrlOperation
import com.amplifyframework.storage.operation.StorageListOperation
import com.amplifyframework.storage.operation.StorageRemoveOperation
import com.amplifyframework.storage.operation.StorageTransferOperation
import com.amplifyframework.storage.operation.StorageUploadFileOperation
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StoragePagedListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageGetUrlResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageTransferResult
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.util.Date
import java.util.UUID

class AWSS3StoragePlugin : StoragePlugin<Void?>() {
    private var root: File? = null

    override fun getPluginKey(): String = "awsS3StoragePlugin"

    /**
     * The pluginConfiguration JSON is not read here, while the real plugin takes its bucket and
     * region from it and fails to configure without them; this stub only picks a local folder.
     */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {
        root = System.getProperty("epsy.storage.dir")?.let { File(it) } ?: File(context.filesDir, "amplify-storage")
    }

    /**
     * This gives null, while the real plugin's escape hatch is its S3 client.
     */
    override fun getEscapeHatch(): Void? = null

    /**
     * This is a fixed text, not the library's version string.
     */
    override fun getVersion(): String = "stand-in"

    /**
     * The file path holds only the access level and the key, with no identity id. So protected and
     * private objects of every user share one folder per level. On S3, those levels put the user's
     * identity id after the level prefix, and the options' targetIdentityId is used there but
     * never read here.
     */
    private fun fileFor(key: String, accessLevel: StorageAccessLevel?): File {
        val base = root ?: throw StorageException("Storage is not configured", "Call Amplify.configure first")
        return File(File(base, (accessLevel ?: StorageAccessLevel.PUBLIC).name.lowercase()), key)
    }

    /**
     * Identity-id paths are resolved with the fixed id "local", not the signed-in user's identity
     * id from Auth. Every resolved path still goes under an access-level folder in fileFor, while
     * the real plugin uses a StoragePath as the whole object key.
     */
    private fun pathOf(path: StoragePath): String = when (path) {
        is StringStoragePath -> path.resolvePath()
        is IdentityIdProvidedStoragePath -> path.resolvePath("local")
        else -> path.toString()
    }

    private class Transfer<T : StorageTransferResult>(
        onProgress: Consumer<StorageTransferProgress>?,
        onSuccess: Consumer<T>?,
        onError: Consumer<StorageException>?,
        private val work: () -> T,
    ) : StorageTransferOperation<Any?, T>(null, UUID.randomUUID().toString(), onProgress, onSuccess, onError) {
        private var state = TransferState.WAITING
        override fun getTransferState(): TransferState = state
        /**
         * Pause and resume do nothing, unlike real transfers, which can be paused and resumed.
         * Cancel only marks the state, because start has already done the whole copy before the
         * operation is handed back.
         */
        override fun pause() {}
        override fun resume() {}
        override fun cancel() { state = TransferState.CANCELED }
        override fun start() {
            state = TransferState.IN_PROGRESS
            try {
                val result = work()
                state = TransferState.COMPLETED
                onSuccess?.accept(result)
            } catch (error: StorageException) {
                state = TransferState.FAILED
                this.error = error
                onError?.accept(error)
            } catch (error: Exception) {
                state = TransferState.FAILED
                val storageError = StorageException(error.message ?: "Storage failure", error, "See the cause")
                this.error = storageError
                onError?.accept(storageError)
            }
        }
    }

    private fun copyIn(key: String, input: InputStream, accessLevel: StorageAccessLevel?, onProgress: Consumer<StorageTransferProgress>?): String {
        val target = fileFor(key, accessLevel)
        target.parentFile?.mkdirs()
        val total = input.available().toLong()
        val written = input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
        // Progress is reported once, after the whole copy, while the real plugin reports it as
        // bytes move. The total comes from available(), which can be smaller than the stream, so
        // maxOf keeps it at least the bytes written: available 0 and 500 bytes copied gives 500 of
        // 500.
        onProgress?.accept(StorageTransferProgress(written, maxOf(total, written)))
        return key
    }

    private fun copyOut(key: String, local: File, accessLevel: StorageAccessLevel?, onProgress: Consumer<StorageTransferProgress>?): File {
        val source = fileFor(key, accessLevel)
        if (!source.exists()) throw StorageException("No object under $key", "Upload it first")
        local.parentFile?.mkdirs()
        source.copyTo(local, overwrite = true)
        onProgress?.accept(StorageTransferProgress(source.length(), source.length()))
        return local
    }

    private fun uploadStream(key: String, input: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>?, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>): StorageUploadInputStreamOperation<*> {
        // Only the access level of the options is used; the content type and metadata are not kept
        // with the file, unlike on S3.
        val transfer = Transfer(onProgress, onSuccess, onError) { StorageUploadInputStreamResult.fromKey(copyIn(key, input, options.accessLevel, onProgress)) }
        val operation = object : StorageUploadInputStreamOperation<Any?>(null, transfer.transferId, onProgress, onSuccess, onError) {
            override fun getTransferState(): TransferState = transfer.transferState
            override fun pause() {}
            override fun resume() {}
            override fun cancel() = transfer.cancel()
            override fun start() = transfer.start()
        }
        operation.start()
        return operation
    }

    private fun uploadLocalFile(key: String, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>?, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>): StorageUploadFileOperation<*> {
        val transfer = Transfer(onProgress, onSuccess, onError) { StorageUploadFileResult.fromKey(copyIn(key, local.inputStream(), options.accessLevel, onProgress)) }
        val operation = object : StorageUploadFileOperation<Any?>(null, transfer.transferId, onProgress, onSuccess, onError) {
            override fun getTransferState(): TransferState = transfer.transferState
            override fun pause() {}
            override fun resume() {}
            override fun cancel() = transfer.cancel()
            override fun start() = transfer.start()
        }
        operation.start()
        return operation
    }

    private fun download(key: String, local: File, options: StorageDownloadFileOptions, onProgress: Consumer<StorageTransferProgress>?, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>): StorageDownloadFileOperation<*> {
        val transfer = Transfer(onProgress, onSuccess, onError) { StorageDownloadFileResult.fromFile(copyOut(key, local, options.accessLevel, onProgress)) }
        val operation = object : StorageDownloadFileOperation<Any?>(null, transfer.transferId, onProgress, onSuccess, onError) {
            override fun getTransferState(): TransferState = transfer.transferState
            override fun pause() {}
            override fun resume() {}
            override fun cancel() = transfer.cancel()
            override fun start() = transfer.start()
        }
        operation.start()
        return operation
    }

    private fun url(key: String, options: StorageGetUrlOptions, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>): StorageGetUrlOperation<*> {
        val operation = object : StorageGetUrlOperation<Any?>(null) {
            override fun start() {
                try {
                    // This gives a file URL for the local path, whether or not the file exists,
                    // instead of a presigned HTTPS URL, and the expiry in the options is not
                    // applied.
                    onSuccess.accept(StorageGetUrlResult.fromUrl(fileFor(key, options.accessLevel).toURI().toURL()))
                } catch (error: StorageException) {
                    onError.accept(error)
                }
            }
        }
        operation.start()
        return operation
    }

    private fun delete(key: String, options: StorageRemoveOptions, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>): StorageRemoveOperation<*> {
        val operation = object : StorageRemoveOperation<Any?>(null) {
            override fun start() {
                try {
                    fileFor(key, options.accessLevel).delete()
                    onSuccess.accept(StorageRemoveResult.fromKey(key))
                } catch (error: StorageException) {
                    onError.accept(error)
                }
            }
        }
        operation.start()
        return operation
    }

    private fun listUnder(path: String, accessLevel: StorageAccessLevel?, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>): StorageListOperation<*> {
        val operation = object : StorageListOperation<Any?>(null) {
            override fun start() {
                try {
                    val base = fileFor("", accessLevel)
                    val items = base.walkTopDown().filter { it.isFile }
                        .map { it.relativeTo(base).path }
                        .filter { it.startsWith(path) }
                        .map { key ->
                            val file = File(base, key)
                            // The eTag is empty, unlike the real items, which carry S3's eTag. Key
                            // and path both hold the path relative to the level folder, written
                            // with the platform's separator.
                            StorageItem(key, key, file.length(), Date(file.lastModified()), "", null)
                        }.toList()
                    // Every match comes back in one result with no next token. The page size in
                    // StoragePagedListOptions is not applied, while the real plugin returns
                    // results in pages.
                    onSuccess.accept(StorageListResult.fromItems(items, null))
                } catch (error: StorageException) {
                    onError.accept(error)
                }
            }
        }
        operation.start()
        return operation
    }

    override fun getUrl(key: String, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>) =
        url(key, StorageGetUrlOptions.defaultInstance(), onSuccess, onError)

    override fun getUrl(path: StoragePath, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>) =
        url(pathOf(path), StorageGetUrlOptions.defaultInstance(), onSuccess, onError)

    override fun getUrl(key: String, options: StorageGetUrlOptions, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>) =
        url(key, options, onSuccess, onError)

    override fun getUrl(path: StoragePath, options: StorageGetUrlOptions, onSuccess: Consumer<StorageGetUrlResult>, onError: Consumer<StorageException>) =
        url(pathOf(path), options, onSuccess, onError)

    override fun downloadFile(key: String, local: File, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) =
        download(key, local, StorageDownloadFileOptions.defaultInstance(), null, onSuccess, onError)

    override fun downloadFile(path: StoragePath, local: File, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) =
        download(pathOf(path), local, StorageDownloadFileOptions.defaultInstance(), null, onSuccess, onError)

    override fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) =
        download(key, local, options, null, onSuccess, onError)

    override fun downloadFile(path: StoragePath, local: File, options: StorageDownloadFileOptions, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) =
        download(pathOf(path), local, options, null, onSuccess, onError)

    override fun downloadFile(key: String, local: File, options: StorageDownloadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) =
        download(key, local, options, onProgress, onSuccess, onError)

    override fun downloadFile(path: StoragePath, local: File, options: StorageDownloadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageDownloadFileResult>, onError: Consumer<StorageException>) =
        download(pathOf(path), local, options, onProgress, onSuccess, onError)

    override fun uploadFile(key: String, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        uploadLocalFile(key, local, StorageUploadFileOptions.defaultInstance(), null, onSuccess, onError)

    override fun uploadFile(path: StoragePath, local: File, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        uploadLocalFile(pathOf(path), local, StorageUploadFileOptions.defaultInstance(), null, onSuccess, onError)

    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        uploadLocalFile(key, local, options, onProgress, onSuccess, onError)

    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        uploadLocalFile(pathOf(path), local, options, onProgress, onSuccess, onError)

    override fun uploadFile(key: String, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        uploadLocalFile(key, local, options, null, onSuccess, onError)

    override fun uploadFile(path: StoragePath, local: File, options: StorageUploadFileOptions, onSuccess: Consumer<StorageUploadFileResult>, onError: Consumer<StorageException>) =
        uploadLocalFile(pathOf(path), local, options, null, onSuccess, onError)

    override fun uploadInputStream(key: String, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(key, local, StorageUploadInputStreamOptions.defaultInstance(), null, onSuccess, onError)

    override fun uploadInputStream(path: StoragePath, local: InputStream, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(pathOf(path), local, StorageUploadInputStreamOptions.defaultInstance(), null, onSuccess, onError)

    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(key, local, options, null, onSuccess, onError)

    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(pathOf(path), local, options, null, onSuccess, onError)

    override fun uploadInputStream(key: String, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(key, local, options, onProgress, onSuccess, onError)

    override fun uploadInputStream(path: StoragePath, local: InputStream, options: StorageUploadInputStreamOptions, onProgress: Consumer<StorageTransferProgress>, onSuccess: Consumer<StorageUploadInputStreamResult>, onError: Consumer<StorageException>) =
        uploadStream(pathOf(path), local, options, onProgress, onSuccess, onError)

    override fun getTransfer(transferId: String, onReceived: Consumer<StorageTransferOperation<*, out StorageTransferResult>>, onError: Consumer<StorageException>) {
        // Every call finishes before it returns, so no transfer is ever left to look up.
        onError.accept(StorageException("No transfer $transferId in progress", "Transfers finish at once here"))
    }

    override fun remove(key: String, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>) =
        delete(key, StorageRemoveOptions.defaultInstance(), onSuccess, onError)

    override fun remove(path: StoragePath, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>) =
        delete(pathOf(path), StorageRemoveOptions.defaultInstance(), onSuccess, onError)

    override fun remove(key: String, options: StorageRemoveOptions, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>) =
        delete(key, options, onSuccess, onError)

    override fun remove(path: StoragePath, options: StorageRemoveOptions, onSuccess: Consumer<StorageRemoveResult>, onError: Consumer<StorageException>) =
        delete(pathOf(path), options, onSuccess, onError)

    override fun list(path: String, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>) =
        listUnder(path, null, onSuccess, onError)

    override fun list(path: String, options: StorageListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>) =
        listUnder(path, options.accessLevel, onSuccess, onError)

    override fun list(path: String, options: StoragePagedListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>) =
        listUnder(path, options.accessLevel, onSuccess, onError)

    override fun list(path: StoragePath, options: StoragePagedListOptions, onSuccess: Consumer<StorageListResult>, onError: Consumer<StorageException>) =
        listUnder(pathOf(path), options.accessLevel, onSuccess, onError)
}
