/*
 * Calls the content-ready callback once, from a suspending context.
 */
package com.misano.feature.home.ui

suspend fun SignalContentReady(contentReady: () -> Unit) {
    contentReady()
}
