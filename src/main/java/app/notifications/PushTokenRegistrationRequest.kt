/*
 * Registration payload with a nullable id and a platform defaulting to "android".
 */
package app.notifications

data class PushTokenRegistrationRequest(
    val id: String?,
    val platform: String = "android"
)
