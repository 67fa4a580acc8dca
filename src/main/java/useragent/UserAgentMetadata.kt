package useragent

import aws.smithy.kotlin.runtime.collections.AttributeKey

/**
 * Both arguments are copied into new mutable collections, so edits here never reach the caller's
 * map or list.
 */
public class UserAgentMetadata(
    typedExtras: List<Any>,
    extras: Map<String, String>,
) {
    public constructor(extras: Map<String, String> = emptyMap()) : this(
        emptyList(),
        extras,
    )

    /**
     * The extra metadata as name/value pairs.
     */
    public val extras: MutableMap<String, String> = extras.toMutableMap()

    /**
     * Arbitrary objects to add to the metadata.
     */
    public val typedExtras: MutableList<Any> = typedExtras.toMutableList()

    /**
     * Add extra metadata as a name/value pair.
     */
    public fun addExtra(key: String, value: String) {
        // A key that already exists is overwritten.
        extras[key] = value
    }

    public companion object {
        /**
         * Typed key for looking up this metadata in an attribute collection.
         */
        public val METADATA_KEY: AttributeKey<UserAgentMetadata> = AttributeKey("CustomUserAgentMetadata")
    }
}
