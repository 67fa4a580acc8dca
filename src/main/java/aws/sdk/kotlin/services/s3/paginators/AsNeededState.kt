package aws.sdk.kotlin.services.s3.paginators

import kotlinx.coroutines.flow.FlowCollector
import aws.sdk.kotlin.services.s3.model.ListPartsResponse
import aws.sdk.kotlin.services.s3.model.Part

class AsNeededState(
    val collector: FlowCollector<Part>,
) : FlowCollector<ListPartsResponse> {
    override suspend fun emit(value: ListPartsResponse) {
        // A null parts list drops the page without emitting; otherwise each element is forwarded in order.
        value.parts?.onEach { collector.emit(it) } ?: return
    }
}
