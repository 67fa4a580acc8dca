/*
 * Copies the pagination token from a request builder when the object is built; equality, hashing
 * and text depend on that token alone.
 */
package app.identity.models

import aws.sdk.kotlin.services.cognitoidentity.model.ListIdentityPoolsRequest

/**
 * Request for listing identity pools.
 *
 * @param request Builder that supplies the pagination [nextToken]
 */
class ListIdentityPoolsPayload(request: ListIdentityPoolsRequest.Builder) {
    val nextToken: String? = request.nextToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means an instance of a subclass never equals this one.
        if (other == null || javaClass != other.javaClass) return false
        other as ListIdentityPoolsPayload
        if (nextToken != other.nextToken) return false
        return true
    }

    override fun hashCode(): Int {
        return nextToken?.hashCode() ?: 0
    }

    override fun toString(): String {
        // maxResults is not read from the builder, so the text always shows null for it.
        val builder = StringBuilder("ListIdentityPoolsRequest(maxResults=null,")
        builder.append("nextToken=$nextToken")
        builder.append(")")
        return builder.toString()
    }
}
