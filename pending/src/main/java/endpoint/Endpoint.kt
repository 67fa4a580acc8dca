/*
 * Data class pairing a URI with optional headers and attributes. The extra constructors default
 * headers to null and attributes to g_2.c. The String one builds the URI from text through g_2.b.
 */
package endpoint

import aws.smithy.kotlin.runtime.collections.b_2
import aws.smithy.kotlin.runtime.collections.c_2
import aws.smithy.kotlin.runtime.collections.g_2
import aws.smithy.kotlin.runtime.collections.p_2
import aws.smithy.kotlin.runtime.net.url.h

public data class Endpoint(
   public val uri: h,
   public val headers: p_2?,
   public val attributes: b_2
) {
   public constructor(uri: h) : this(uri, null, g_2.c)
   public constructor(uri: h, attributes: c_2) : this(uri, null, attributes)
   public constructor(uri: String) : this(aws.smithy.kotlin.runtime.net.url.g_2.b(h.Companion, uri))
}
