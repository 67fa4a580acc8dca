/*
 * Content item carrying a piece of display text and a URL.
 */
package app.content

data class Link(val text: String, val url: String) : ContentItem()
