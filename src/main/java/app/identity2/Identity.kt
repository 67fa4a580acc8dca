package app.identity2

/**
 * Pairs a user ID and a device ID, either of which may be null.
 */
data class Identity(val userId: String?, val deviceId: String?)
