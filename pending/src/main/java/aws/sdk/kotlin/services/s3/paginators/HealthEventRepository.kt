package aws.sdk.kotlin.services.s3.paginators

import kotlinx.coroutines.flow.FlowCollector
import w3.R0
import w3.m_2

class HealthEventRepository(
    val collector: FlowCollector<m_2>,
) : FlowCollector<R0> {
    override suspend fun emit(value: R0) {
        // A null a drops the page without emitting; otherwise each element is forwarded in order.
        value.a?.onEach { collector.emit(it) } ?: return
    }
}
