/*
 * A side-effect marker holding a Uri, equal to another when their Uris are equal.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import android.net.Uri

data class RequestSuccessful(val uri: Uri) : SideEffectMarker
