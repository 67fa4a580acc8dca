package aws.sdk.kotlin.services.s3.paginators

import kotlinx.coroutines.flow.FlowCollector
import w3.W0_2
import w3.a2_2

class AsNeededState(
    val collector: FlowCollector<a2_2>,
) : FlowCollector<W0_2> {
    override suspend fun emit(value: W0_2) {
        // A null l drops the page without emitting; otherwise each element is forwarded in order.
        value.l?.onEach { collector.emit(it) } ?: return
    }
}
