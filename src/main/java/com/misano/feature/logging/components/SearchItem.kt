package com.misano.feature.logging.components

/**
 * A row of the search lists: the text shown and the value it stands for (a trigger, a reason or a
 * side effect). Two rows are equal when both text and value are, as SearchViewTypes.Item.
 */
open class SearchItem(@JvmField val text: String, @JvmField val obj: Any?) : LoggingItem {
    override fun equals(other: Any?): Boolean =
        other is SearchItem && other.javaClass == javaClass && other.text == text && other.obj == obj

    override fun hashCode(): Int = text.hashCode() * 31 + (obj?.hashCode() ?: 0)

    override fun toString(): String = "SearchItem(text=$text, obj=$obj)"
}

/**
 * A heading between groups of search rows, such as "Recently added"; it stands for no value.
 */
class SearchSeparator(@JvmField val name: String) : SearchItem(name, null)
