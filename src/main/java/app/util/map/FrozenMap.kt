/*
 * Holds its own copy of a map and compares by those entries. plus builds a new instance from both
 * maps, with the right-hand side winning on shared keys.
 */
package app.util.map

class FrozenMap<K : Any, out V>(mapDelegate: Map<K, V>) {

    private val entries: Map<K, V> = mapDelegate.toMutableMap()

    constructor() : this(mapOf())

    override fun equals(other: Any?) =

        this === other || (other is FrozenMap<*, *> && this.entries == other.entries)

    override fun hashCode() = entries.hashCode()

    operator fun plus(other: FrozenMap<K, @UnsafeVariance V>) = FrozenMap(
        buildMap {

            putAll(this@FrozenMap.entries)

            putAll(other.entries)
        }
    )

    companion object {

        val EMPTY = FrozenMap<Nothing, Nothing>()
    }
}
