package com.misano.library.networking

/**
 * Retrofit's baseUrl rejects a URL whose path does not end in "/".
 */
interface NetworkConfiguration {
    val apiV1BaseUrl: String
    val apiV2BaseUrl: String
    val lookupBaseUrl: String
    /** Contentful's delivery API, which the learn tab's articles sync from. */
    val contentfulBaseUrl: String
}
