package status

/**
 * What the legacy profile screen has been filled in with: caregivers added, the caring profile
 * complete, data shared with a doctor, the personal profile complete and any bookmarked article.
 */
data class ProfileStatus(
    val hasCaregivers: Boolean,
    val hasCompletedCaring: Boolean,
    val hasShared: Boolean,
    val hasCompletedUser: Boolean,
    val hasBookmarks: Boolean
)
