/*
 * Save callback for the edit preview; its body is empty, so nothing is stored when it runs.
 */
package com.misano.feature.logging.singledevicedose

internal object EditPreviewSaveHandler : () -> Unit {
    override fun invoke() {}
}
