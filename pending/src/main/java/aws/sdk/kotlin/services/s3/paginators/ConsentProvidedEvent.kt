package aws.sdk.kotlin.services.s3.paginators

import aws.sdk.kotlin.services.s3.S3Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import w3.S0
import w3.T0_2

/**
 * Repeatedly invoke [S3Client.listObjectsV2] to gather all the pages into a [kotlinx.coroutines.flow.Flow]
 */
public fun S3Client.listObjectsV2Paginated(block: S0.() -> Unit): Flow<*> {
    val initialRequest = S0().apply(block)

    val paginator = T0_2(
        initialRequest,
    )
    return flow {
        var cursor: String? = null
        var hasNextPage = true
        // The first request always goes out with a null token. Paging stops once the returned
        // token is null or empty.
        while (hasNextPage) {
            val result = listObjectsV2(paginator.copy { continuationToken = cursor })
            cursor = result.nextContinuationToken
            hasNextPage = cursor?.isNotEmpty() == true
            emit(result)
        }
    }
}
