/*
 * Ignores the argument it receives, runs the stored no-argument action and returns Unit;
 * ShowFiltersSheetAction uses it to run onDismiss.
 */
package com.misano.feature.timeline.ui;

import kotlin.Unit;

/*
 * 任务完成时调用回调, 无论是否带有异常
 */
public final class ErrorCallbackHandler implements Va.k_2 {
    public final Va.a_2 onError;

    public ErrorCallbackHandler(Va.a_2 action) {
        this.onError = action;
    }

    @Override
    public final Object invoke(Object obj) {
        this.onError.invoke();
        return Unit.INSTANCE;
    }
}
