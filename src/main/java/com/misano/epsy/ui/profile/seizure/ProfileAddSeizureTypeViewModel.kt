/*
 * Holds the seizure type alias being built in the add flow and persists it to the Amplify
 * DataStore. aliasState carries the draft that the click listener fills in, and saveSeizure stores
 * it as a record. saveUpdateSeizureAlias instead saves an edited copy linked by parentId and
 * stamps the old alias archived.
 */
package com.misano.epsy.ui.profile.seizure

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import android.content.Context
import androidx.lifecycle.ViewModel
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.core.ext.temporalNow
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.UserRepository
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import toast.SeizureToaster
import java.util.UUID

class ProfileAddSeizureTypeViewModel(
  val userDataSource: UserRepository,
  val analyticsTracker: AnalyticsTracker
) : ViewModel() {
  /**
   * Starts null; saveSeizure needs it set first, or its !! throws.
   */
  val aliasState: MutableStateFlow<SeizureTypeAlias?> = MutableStateFlow(null)

  // Store form data for navigation
  var formData = SeizureTypeState(null, null)

  /**
   * Tracks the completion event before saving, so the event is sent even if the save then fails.
   * Returns the saved alias's id.
   */
  suspend fun saveSeizure(): String {
    val event = FlowAnalyticsEvent()
    event.eventName = "profile_seizure_type_new.completed"
    analyticsTracker.track(event, null)
    AmplifyDataStore.save(aliasState.value!!)
    return aliasState.value!!.id
  }

  // Saves the edited alias as a new version pointing to the old one, then archives the old one
  suspend fun saveUpdateSeizureAlias(context: Context, seizureId: String, block: SeizureTypeAlias.CopyOfBuilder.() -> SeizureTypeAlias.CopyOfBuilder): String {
    // first() takes the first emission of the query flow. The edited copy gets a fresh UUID and
    // the old alias's id as parentId, so the returned id always differs from seizureId.
    val old = AmplifyDataStore.query(SeizureTypeAlias::class, Where.id(seizureId)).first()
    val newAliasId = old.id
    val new = block(old.copyOfBuilder())
      .id(UUID.randomUUID().toString())
      .parentId(newAliasId)
      .build()
    val updatedOld = old.copyOfBuilder()
      .archivedAt(temporalNow())
      .build()
    // The new version is saved before the old one is archived, then a confirm toast is shown.
    AmplifyDataStore.save(new)
    AmplifyDataStore.save(updatedOld)
    SeizureToaster.get().show(context, ToasterType.CONFIRM)
    return new.id
  }

  companion object {
    /**
     * Returns the first emission of a query by id, the same lookup saveUpdateSeizureAlias uses.
     */
    suspend fun loadAliasById(alias: String): SeizureTypeAlias {
      return AmplifyDataStore.query(SeizureTypeAlias::class, Where.id(alias)).first()
    }
  }
}
