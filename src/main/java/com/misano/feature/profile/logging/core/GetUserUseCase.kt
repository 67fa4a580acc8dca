/*
 * Exposes the repository's user stream as a flow that only ever emits non-null users.
 */
package com.misano.feature.profile.logging.core

import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class GetUserUseCase(private val userRepository: UserRepository) {
  operator fun invoke(): Flow<UserV2> {
    // Null emissions are dropped, so collectors see nothing until a user is present.
    return userRepository.userFlow.filterNotNull()
  }
}
