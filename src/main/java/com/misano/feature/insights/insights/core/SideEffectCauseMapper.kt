/*
 * Forwards the SideEffectCauseEnum constant whose name exactly matches each incoming string.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import kotlinx.coroutines.flow.FlowCollector

class SideEffectCauseMapper(
    val downstream: FlowCollector<SideEffectCauseEnum>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value throws NullPointerException, and valueOf is case-sensitive, throwing
        // IllegalArgumentException for any name that matches no constant.
        downstream.emit(SideEffectCauseEnum.valueOf(value!!))
    }
}
