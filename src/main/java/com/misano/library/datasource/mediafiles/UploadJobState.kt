/*
 * Pairs an upload's WorkManager info with its progress fraction.
 */
package com.misano.library.datasource.mediafiles

import androidx.work.WorkInfo

data class UploadJobState(
  val info: WorkInfo,
  val progressFraction: Double
)
