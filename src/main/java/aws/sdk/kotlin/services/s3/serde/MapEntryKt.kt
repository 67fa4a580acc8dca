package aws.sdk.kotlin.services.s3.serde

/**
 * Checks whether a map holds a given key-value pair.
 */
fun <K, V> Map<K, V>.containsEntry(element: Map.Entry<K, V>): Boolean {
    val value = get(element.key)
    if (value != null) {
        return value == element.value
    }
    // A null lookup means the key is either absent or mapped to null, so containsKey decides, for
    // example ("a", null) in mapOf("a" to null) is true.
    return element.value == null && containsKey(element.key)
}

fun areEqual(first: Int, second: Int): Boolean = first == second
