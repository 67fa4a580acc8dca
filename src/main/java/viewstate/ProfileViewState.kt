package viewstate

import com.misano.library.datasource.user.models.UserV2
import status.ProfileStatus

/** State of the legacy profile screen: the signed-in user (null until loaded) and its status. */
data class ProfileViewState(
    val user: UserV2?,
    val status: ProfileStatus
)
