package aws.sdk.kotlin.services.s3.paginators

import kotlinx.coroutines.flow.FlowCollector
import w3.P0_2
import w3.m_2

class BucketCollector(
    val collector: FlowCollector<m_2>,
) : FlowCollector<P0_2> {
    override suspend fun emit(value: P0_2) {
        // A null a drops the page without emitting; otherwise each element is forwarded in order.
        value.a?.onEach { collector.emit(it) } ?: return
    }
}
