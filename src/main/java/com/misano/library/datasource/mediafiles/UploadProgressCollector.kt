/*
 * Reports storage transfer progress from a media upload worker: each value is stored as the
 * worker's "ProgressFraction" progress data, which UploadJobStateCollector reads, and is shown on
 * the upload notification when notifications are enabled.
 */
package com.misano.library.datasource.mediafiles

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.workDataOf
import com.amplifyframework.storage.result.StorageTransferProgress
import kotlinx.coroutines.flow.FlowCollector

internal class UploadProgressCollector(
  private val worker: MediaFileUploadWorker,
  private val notificationBuilder: NotificationCompat.Builder
) : FlowCollector<StorageTransferProgress> {

  override suspend fun emit(value: StorageTransferProgress) {
    updateProgress(value)
  }

  private suspend fun updateProgress(value: StorageTransferProgress) {
    worker.setProgress(workDataOf("ProgressFraction" to value.fractionCompleted))
    if (NotificationManagerCompat.from(worker.applicationContext).areNotificationsEnabled()) {
      val notificationManager = worker.notificationManager
      // Converts the fraction to a percent of 100, so 0.375 gives 37 because toInt truncates.
      notificationBuilder.setProgress(
        100,
        (100 * value.fractionCompleted).toInt(),
        false
      )
      // The fixed id makes each update replace the same notification instead of adding a new one.
      notificationManager.notify(UPLOAD_PROGRESS_NOTIFICATION_ID, notificationBuilder.build())
    }
  }

  companion object {

    internal const val UPLOAD_PROGRESS_NOTIFICATION_ID: Int = 99123991
  }
}
