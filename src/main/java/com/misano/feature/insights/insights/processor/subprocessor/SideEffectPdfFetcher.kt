/*
 * Exposes the side-effect PDF fetch as a suspending extension on LastEventProcessor, returning
 * getSideEffectPdf's result unchanged.
 */
package com.misano.feature.insights.insights.processor.subprocessor

suspend fun LastEventProcessor.sideEffectPdf() = getSideEffectPdf()
