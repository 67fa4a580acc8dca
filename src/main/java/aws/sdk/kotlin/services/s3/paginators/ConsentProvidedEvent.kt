/*
 * Wraps ListObjectsV2 as a cold flow of response pages, passing each page's nextContinuationToken
 * into the next request.
 */
package aws.sdk.kotlin.services.s3.paginators

import aws.sdk.kotlin.services.s3.S3Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import aws.sdk.kotlin.services.s3.model.ListObjectsV2Request

/**
 * Repeatedly invoke [S3Client.listObjectsV2] to gather all the pages into a [kotlinx.coroutines.flow.Flow]
 */
public fun S3Client.listObjectsV2Paginated(block: ListObjectsV2Request.Builder.() -> Unit): Flow<*> {
    val initialRequest = ListObjectsV2Request(block)

    val paginator = initialRequest
    return flow {
        var cursor: String? = null
        var hasNextPage = true
        while (hasNextPage) {
            // The first request sends a null token.
            val result = listObjectsV2(paginator.copy { continuationToken = cursor })
            cursor = result.nextContinuationToken
            // A null or empty token ends the loop, but that last page is still emitted.
            hasNextPage = cursor?.isNotEmpty() == true
            emit(result)
        }
    }
}
