package aws.sdk.kotlin.services.s3.paginators

import kotlinx.coroutines.flow.FlowCollector
import aws.sdk.kotlin.services.s3.model.Bucket
import aws.sdk.kotlin.services.s3.model.ListDirectoryBucketsResponse

class HealthEventRepository(
    val collector: FlowCollector<Bucket>,
) : FlowCollector<ListDirectoryBucketsResponse> {
    override suspend fun emit(value: ListDirectoryBucketsResponse) {
        // A null buckets list drops the page without emitting; otherwise each element is forwarded in order.
        value.buckets?.onEach { collector.emit(it) } ?: return
    }
}
