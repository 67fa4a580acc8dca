package com.misano.library.datasource.mediafiles

import android.content.Context
import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.amplifyframework.datastore.generated.model.MediaFile
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class MediaFileRepository(
  private val context: Context,
  private val coroutineScope: DefaultCoroutineScope,
  private val amplify: AmplifyDataStore
) {

  fun saveFile(file: MediaFile, fileUri: Uri) {
    // Returns at once; failures surface only inside the coroutine scope.
    coroutineScope.launch { saveFileInternal(file, fileUri) }
  }

  private suspend fun saveFileInternal(
    file: MediaFile,
    fileUri: Uri
  ) {
    // Save the record before queuing the upload. If the save fails it throws and nothing is queued.
    amplify.save(file)
    val uploadMediaFileWorkRequest =
      OneTimeWorkRequestBuilder<MediaFileUploadWorker>()
        .setInputData(
          MediaFileUploadWorker.createInputData(file, fileUri)
        )
        .setConstraints(
          Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        )
    val workRequest = uploadMediaFileWorkRequest.build()
    val workManager = WorkManager.getInstance(context)
    // One unique job per file id. REPLACE cancels any pending or running upload for the same file
    // and runs this request instead.
    workManager.enqueueUniqueWork(
      "UploadMediaFile:${file.id}",
      ExistingWorkPolicy.REPLACE,
      workRequest
    )
  }

  /**
   * The upload job of the file saved under fileId, read from its unique work: null while there is
   * none.
   */
  fun observeUploadJob(fileId: String): Flow<UploadJobState?> = flow {
    WorkManager.getInstance(context)
      .getWorkInfosForUniqueWorkFlow("UploadMediaFile:$fileId")
      .collect(UploadJobStateCollector(this))
  }
}
