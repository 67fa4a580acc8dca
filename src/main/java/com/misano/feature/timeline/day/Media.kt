/*
 * Media item holding an optional Glide URL to load from.
 */
package com.misano.feature.timeline.day

import com.bumptech.glide.load.model.GlideUrl

data class Media(
    val url: GlideUrl?,
)
