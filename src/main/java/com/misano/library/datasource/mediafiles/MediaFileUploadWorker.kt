/*
 * Uploads one local file, given by a content URI, to private cloud storage as a retryable
 * background job that runs in the foreground with a progress notification. Callers build the job's
 * input with createInputData, whose three keys doWork reads back. doWork opens the file, moves the
 * worker to the foreground, waits for Amplify setup when DataStore is enabled, and then starts the
 * upload. A child coroutine hands progress events, along with the worker and the shared
 * notification builder, to UploadProgressCollector while the main path waits for the upload
 * result. On error, handleException either asks for a retry or, on later attempts, marks the
 * MediaFile record as failed.
 */
package com.misano.library.datasource.mediafiles

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Data
import androidx.work.workDataOf
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.storage.result.StorageTransferProgress
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.R
import java.io.FileNotFoundException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

class MediaFileUploadWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    internal val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val key = inputData.getString("s3Key")
            val filePath = inputData.getString("fileUri")
            val mediaFileId = inputData.getString("mediaFileId")

            Timber.i("Job started: $key")

            // A missing key fails the job outright rather than retrying, because a rerun would get
            // the same input.
            if (key == null || filePath == null || mediaFileId == null) {
                Timber.e("Invalid input s3Key:$key fileUri:$filePath mediaFileId:$mediaFileId")
                return@withContext Result.failure()
            }

            val uri = Uri.parse(filePath)

            // Obtain an input stream from a file URI
            val inputStream: InputStream? = try {
                // openInputStream can also return null without throwing, so the null check below
                // covers that case as well as the two caught exceptions.
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                Timber.e(e, "Failed to open file")
                null
            } catch (e: SecurityException) {
                Timber.e(e, "Failed to open file with scurity exception")
                null
            }

            // Fail if inputStream is null
            // It might happen in case file was removed
            if (inputStream == null) {
                Timber.e("File not found $uri")
                return@withContext Result.failure()
            }

            // use closes the stream once the upload has finished or failed, including when the
            // block returns early from withContext.
            inputStream.use {

            // This builder is also handed to the progress collector, so the notification starts as
            // a determinate bar at 0 of 100.
            val notificationBuilder = NotificationCompat.Builder(
                applicationContext,
                "Media upload"
            )
                .setContentTitle(context.getString(R.string.notifications_upload_title))
                .setTicker(context.getString(R.string.notifications_upload_title))
                .setContentText(context.getString(R.string.notifications_upload_text))
                .setSmallIcon(R.drawable.notification_icon_background)
                .setOngoing(true)
                .setSilent(true)
                .setProgress(100, 0, false)

            val throttledNotification = notificationBuilder.build()

            // The overload that takes a foreground service type exists only from Android Q, so
            // older versions pass just the id and the notification.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(
                    NOTIFICATION_ID,
                    throttledNotification,
                    FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                ForegroundInfo(NOTIFICATION_ID, throttledNotification)
            }
            // The worker is promoted to the foreground before the transfer starts, so the whole
            // upload runs with the notification showing.
            setForeground(info)


            // In a process started for this work, the app's start applies the kept Amplify config
            // after the worker begins: wait for it, as the DataStore calls do.
            if (AmplifyDataStore.enabled.get()) AmplifyDataStore.initSignal.await()

            // Start uploading
            val mediaUploadOperation = Amplify.Storage.uploadInputStream(
                key,
                inputStream,
                StorageUploadInputStreamOptions.builder()
                    .accessLevel(StorageAccessLevel.PRIVATE)
                    .metadata(mapOf("x-amz-server-side-encryption" to "SSE-S3"))
                    .build()
            )

            // Keep track of upload progress
            val job = launch {
                // Collection runs in a child of the withContext scope and is stopped only by the
                // cancel in finally.
                mediaUploadOperation.progress().collect(
                    UploadProgressCollector(
                        this@MediaFileUploadWorker,
                        notificationBuilder
                    )
                )
            }

            // withContext waits for its child coroutines before returning, so the finally block
            // cancels the progress collector to let the block complete on success and on every
            // caught error.
            return@withContext try {
                Timber.i("File upload started: $key")
                val result = mediaUploadOperation.result()
                Timber.i("Successfully uploaded: ${result.key}")

                Result.success()
            } catch (error: StorageException) {
                handleException(mediaFileId, error)
            } catch (error: Exception) {
                handleException(mediaFileId, error)
            } finally {
                job.cancel()
            }
            }
        }
    }

    private suspend fun handleException(
        mediaFileId: String,
        exception: Exception
    ): Result {
        // After 3 attempts the failure is fatal and the media file is marked as failed
        return if (runAttemptCount >= 3) {
            Timber.e(exception, "MediaFile upload failed")

            // first takes only the first emission of the query, and the null check handles a
            // record that no longer exists.
            val mediaFile = AmplifyDataStore.query(
                MediaFile::class, Where.id(mediaFileId)
            ).first()

            if (mediaFile != null) {
                val savedMediaFile =
                    mediaFile.copyOfBuilder().fileStatus("ERROR_PROCESSING_TIMED_OUT").build()
                AmplifyDataStore.save(savedMediaFile)
            }

            Result.failure()
        } else {
            Timber.e(exception, "Upload failed... Retrying...")
            Result.retry()
        }
    }

    companion object {
        /**
         * The same id is used on every run, so each run shows the same notification.
         */
        const val NOTIFICATION_ID = 99123991

        // The keys doWork reads back from inputData
        fun createInputData(file: MediaFile, fileUri: Uri): Data = workDataOf(
            "s3Key" to file.sourceS3Key,
            "fileUri" to fileUri.toString(),
            "mediaFileId" to file.id
        )
    }
}
