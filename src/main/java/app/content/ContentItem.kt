package app.content

/**
 * One piece of a run of content: plain [Text] or a [Link].
 */
sealed class ContentItem
