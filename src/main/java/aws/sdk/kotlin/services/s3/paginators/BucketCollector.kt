package aws.sdk.kotlin.services.s3.paginators

import kotlinx.coroutines.flow.FlowCollector
import aws.sdk.kotlin.services.s3.model.Bucket
import aws.sdk.kotlin.services.s3.model.ListBucketsResponse

class BucketCollector(
    val collector: FlowCollector<Bucket>,
) : FlowCollector<ListBucketsResponse> {
    override suspend fun emit(value: ListBucketsResponse) {
        // A null buckets list drops the page without emitting; otherwise each element is forwarded in order.
        value.buckets?.onEach { collector.emit(it) } ?: return
    }
}
