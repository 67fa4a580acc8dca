/*
 * Pairs an Amplify DataStore User with the display name and image data used to show it.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.core.ui.components.ImageData

data class UserData(
    val user: User,
    val name: String,
    val imageData: ImageData,
)
