package com.misano.feature.timeline.day

import media.MediaUrl

/**
 * `url` is nullable, so consumers must handle media without a URL.
 */
data class Media(
    val url: MediaUrl?,
)
