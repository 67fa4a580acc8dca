/*
 * Turns each WorkInfo list for an upload's unique work into one UploadJobState for the downstream
 * collector, or null when the list is empty.
 */
package com.misano.library.datasource.mediafiles

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

internal class UploadJobStateCollector(
  private val upstream: FlowCollector<UploadJobState?>
) : FlowCollector<List<WorkInfo>> {

  override suspend fun emit(value: List<WorkInfo>) {
    val state = if (value.isEmpty()) {
      null
    } else {
      val workManagerInfo = value.last()
      UploadJobState(
        info = workManagerInfo,
        progressFraction = if (workManagerInfo.state == WorkInfo.State.SUCCEEDED) {
          1.0
        } else {
          workManagerInfo.progress.getDouble("ProgressFraction", 0.0)
        }
      )
    }
    upstream.emit(state)
  }
}
