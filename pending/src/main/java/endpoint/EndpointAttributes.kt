package endpoint

import aws.smithy.kotlin.runtime.collections.a_2

public val ENDPOINT_AUTH_SCHEMES_KEY: a_2<List<*>> =
   a_2("aws.smithy.kotlin#endpointAuthSchemes")

/**
 * An endpoint without this attribute reports an empty list rather than null.
 */
public val Endpoint.endpointAuthSchemes: List<*>
   get() = attributes.d(ENDPOINT_AUTH_SCHEMES_KEY)
      ?: emptyList<Any?>()
