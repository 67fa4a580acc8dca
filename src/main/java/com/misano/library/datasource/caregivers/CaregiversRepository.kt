package com.misano.library.datasource.caregivers

import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import com.amplifyframework.datastore.generated.model.User
import com.misano.library.datasource.user.models.UserV2.Role
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class CaregiversRepository(
  private val localDataSource: CaregiversLocalDataSource,
  private val remoteDataSource: CaregiversRemoteDataSource
) {

  val activeUser = MutableStateFlow<User?>(null)

  suspend fun acceptInvite(code: String) = remoteDataSource.acceptInvite(code)

  suspend fun autoSelectActiveUserForRole(roles: List<Role>) {
    // Only the first emission is read; a flow that completes without emitting yields null and is
    // handled like an empty list.
    val availableUsers = getAvailableUsers().firstOrNull()

    if (availableUsers.isNullOrEmpty()) {
      Timber.w("Unable to autoselect active user. No users available.")
      return
    }

    // An existing selection is never overridden here, so this only fills the initial choice.
    if (activeUser.value != null) {
      return Timber.v("Active user already set")
    }

    // if the account isn't a caregiver, just set them as the active user
    if (Role.APP_CAREGIVER !in roles) {
      if (availableUsers.isNotEmpty()) {
        Timber.w("Setting logged-in account as active user")
        activeUser.update { availableUsers.first() }
      }

      return
    }

    // a caregiver who isn't a patient and has exactly one patient connected:
    // set that connection as the active user
    if (availableUsers.size == 2 && Role.APP_PATIENT !in roles) {
      Timber.v("Non-patient with 1 patient connected. Setting connection as active user")
      // With exactly two entries, the last one is chosen rather than the first.
      activeUser.update { availableUsers.last() }
      return
    }

    // fall back to checking against previously active user
    Timber.v("Setting active user based on those available and previous selection")
    // This suspends until the local source emits, and throws if its flow completes empty.
    val previouslySelectedUser = localDataSource.activeUserId().first()

    activeUser.update {
      // A missing or stale stored id falls back to the first available user.
      availableUsers.firstOrNull { it.id == previouslySelectedUser } ?: availableUsers.first()
    }
  }

  /**
   * True when the previously selected active user is a connected account rather than the signed-in
   * one (the first available user), so the app is acting as that account's caregiver.
   */
  suspend fun checkIfPreviousHasIndependentCaregiver(): Boolean {
    val availableUsers = getAvailableUsers().firstOrNull().orEmpty()
    val previouslySelectedUser = localDataSource.activeUserId().firstOrNull()
    return availableUsers.size > 1 && previouslySelectedUser != null &&
      previouslySelectedUser != availableUsers.first().id
  }

  suspend fun generateInvite() = remoteDataSource.generateInvite()

  fun getAvailableUserCount() = runBlocking(EmptyCoroutineContext) { localDataSource.availableUserCount() }

  fun getAvailableUsers() = localDataSource.availableUsers()

  /**
   * Retrieves the caregivers of the patient with [patientId]; returns an empty list on failure
   */
  suspend fun getCaregiversByPatientId(patientId: String) =
    try {
      remoteDataSource.getCaregiversByPatientId(patientId)
    } catch (e: Throwable) {
      Timber.w("Unable to retrieve caregivers for patient")
      listOf()
    }

  /*
  Call this any time you need to refresh the list of available users; the users are fetched
  remotely and stored locally. Errors are logged.
   */
  suspend fun refreshAvailableUsers() {
    try {
      val users = remoteDataSource.getAvailableUsers()

      // The local list is replaced only after a successful fetch, so a failure keeps the old list.
      localDataSource.updateAvailableUsers(users)
    } catch (e: Throwable) {
      Timber.e(e, "error refreshing caregiver relationships")
    }
  }

  /** Removes the [relationship] on the backend */
  suspend fun removeCaregiver(relationship: CaregiverRelationship) =
    remoteDataSource.removeCaregiver(relationship)

  fun setActiveUser(userId: String) {
    // This blocks the caller until the id is stored; an available user of that id becomes activeUser.
    runBlocking {
      localDataSource.selectActiveUser(userId)
      getAvailableUsers().first().firstOrNull { it.id == userId }?.let { user -> activeUser.update { user } }
    }
  }
}
