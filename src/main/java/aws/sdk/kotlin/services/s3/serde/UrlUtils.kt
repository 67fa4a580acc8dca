@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package aws.sdk.kotlin.services.s3.serde

import aws.smithy.kotlin.runtime.net.Host
import aws.smithy.kotlin.runtime.net.url.Url
import aws.smithy.kotlin.runtime.net.isValidHostname
import aws.smithy.kotlin.runtime.net.toUrlString
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.client.endpoints.functions.Url as ParsedUrl

/**
 * Check that the provided string is a valid host or domain name
 */
internal fun isValidHost(host: String?, isUri: Boolean): Boolean {
    // valid hosts are non-null
    host ?: return false

    // Without isUri, the whole host is checked as one value. With isUri, every dot-separated piece
    // must pass, including the empty pieces produced by "a..b".
    return if (!isUri) {
        host.isValidHostname()
    } else {
        val parts = host.split('.')
        return parts.all { it.isValidHostname() }
    }
}

/**
 * Parse a string in to components that make up a [Url].
 */
internal fun parseUrl(host: String?): ParsedUrl? {
    host ?: return null

    val url =
        try {
            Url.parse(host)
        } catch (e: Exception) {
            // Any parse failure gives null, the same as null input.
            return null
        }

    val authority = url.let {
        val sb = StringBuilder()
        sb.append(it.host.toUrlString())
        // The port is written only when it differs from the scheme default. For example, https on
        // 443 gives "host", and on 8443 gives "host:8443".
        if (it.port != it.scheme.defaultPort) sb.append(":${it.port}")
        sb.toString()
    }

    // This path always ends in "/": "/a" becomes "/a/". The raw path is passed as well.
    val path = url.path.toString().let { if (it.endsWith("/")) it else it + "/" }

    // Does this use an IP address for the host?
    val isIpAddress = url.host is Host.IpAddress

    return ParsedUrl(
        url.scheme.protocolName,
        authority,
        url.path.toString(),
        path,
        isIpAddress,
    )
}

/**
 * Return a substring range, optionally reversing indexes
 */
internal fun substringRange(
    str: String?,
    start: Int,
    end: Int,
    reverse: Boolean,
): String? =
    str?.let {
        // Returns null for an empty or reversed range, or when end is past the string. With
        // reverse, indexes count from the end: "abcdef", 1, 3 gives "de" instead of "bc".
        if (start >= end || end > str.length) {
            return@let null
        } else if (reverse) {
            return@let str.substring(str.length - end..<str.length - start)
        } else {
            return@let str.substring(start..<end)
        }
    }

/**
 * Encode a URL component
 */
internal fun encodeComponent(component: String): String =
    PercentEncoding.SmithyLabel.encode(component)

/**
 * Check that two objects are equal, treating two nulls as equal
 */
internal fun equalsNullSafe(o1: Any?, o2: Any?): Boolean {
    if (o1 === o2) return true
    // Two nulls already matched by identity above. The o2 branch compares with o1's equals.
    return when (o1) {
        null -> false
        o2 -> true
        else -> false
    }
}
