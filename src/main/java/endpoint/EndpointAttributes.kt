/*
 * Defines the attribute key for endpoint auth schemes and an Endpoint extension that reads it.
 * When the attribute is absent, the extension returns an empty list.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package endpoint

import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.collections.AttributeKey

public val ENDPOINT_AUTH_SCHEMES_KEY: AttributeKey<List<*>> =
   AttributeKey("aws.smithy.kotlin#endpointAuthSchemes")

public val Endpoint.endpointAuthSchemes: List<*>
   get() = attributes.getOrNull(ENDPOINT_AUTH_SCHEMES_KEY)
      ?: emptyList<Any?>()
