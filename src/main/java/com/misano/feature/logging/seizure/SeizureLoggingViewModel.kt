package com.misano.feature.logging.seizure

/**
 * Each key string must match the name used where its value is written.
 */
private const val SEIZURE_ID = "seizureId"
private const val ORIGIN_DATE = "originZonedDate"
private const val SELECTED_VIDEO_URI = "videoUri"
private const val VIDEO_IS_RECORDED = "isRecorded"
