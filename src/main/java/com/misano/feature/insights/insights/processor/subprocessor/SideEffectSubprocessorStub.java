/*
 * Declares an empty final class; SideEffectCause.Companion holds one instance of it.
 */
package com.misano.feature.insights.insights.processor.subprocessor;

public final class SideEffectSubprocessorStub {
}
