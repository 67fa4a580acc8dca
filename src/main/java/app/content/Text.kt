/*
 * Content item holding a single text string, compared by value.
 */
package app.content

data class Text(val text: String) : ContentItem()
