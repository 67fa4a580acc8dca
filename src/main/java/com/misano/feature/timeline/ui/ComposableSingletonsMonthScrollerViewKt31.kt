/*
 * A no-op Function0: invoking it does nothing and returns Unit.
 */
package com.misano.feature.timeline.ui

internal object `ComposableSingletons$MonthScrollerViewKt$3$1` : Function0<Unit> {
    override fun invoke() {
    }
}
