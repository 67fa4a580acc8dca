/*
 * Deletes a seizure record by id: records an analytics event at once, then in a coroutine on the
 * app IO scope queries the DataStore for that id and deletes the match, or logs an error when none
 * exists.
 */
package com.misano.feature.logging.seizure.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.analytics.AnalyticsController

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import timber.log.Timber

public class DeleteSeizureUseCase(
  private val analyticsController: AnalyticsController,
  private val appIoCoroutineScope: AppIoCoroutineScope,
  private val amplifyDataStore: AmplifyDataStore,
) {
  /**
   * Returns before the delete runs, so callers get no completion or failure signal.
   */
  public operator fun invoke(seizureId: String) {
      analyticsController.logEvent("edit_seizure.deleted")
      appIoCoroutineScope.launch {
        val seizure = amplifyDataStore.query(
          SeizureEvent::class,
          Where.identifier(SeizureEvent::class.java, seizureId)
        ).firstOrNull()

        if(seizure == null) {
          Timber.e("Could not find seizure [$seizureId] to delete")
        } else {
          amplifyDataStore.delete(seizure)
        }
      }
    }
}
