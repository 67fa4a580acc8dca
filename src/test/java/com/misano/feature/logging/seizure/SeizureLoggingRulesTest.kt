package com.misano.feature.logging.seizure

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.SavedStateHandle
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.waitFor
import com.misano.feature.logging.seizure.core.SeizureType
import com.misano.feature.logging.seizure.core.VideoMetadataUseCase
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * The seizure form's rules (loggingFeatureModule's SeizureLoggingViewModel on a device DataStore):
 * a new form offers the user's own seizure types (repeats and archived ones left out) and the
 * triggers of the latest seizures first, padded with the basic ones; picking a type takes its
 * awareness; a picked day keeps the picked time and a picked time marks the time as chosen;
 * saving with an existing type links it without making a new one; the discard question comes up
 * only when something was entered or, for a saved seizure, changed; a video picked on a saved
 * seizure goes when its delete is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class SeizureLoggingRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newFormOffersOwnTypesAndRecentTriggers_pickedTypeDayAndTimeAreSaved_discardOnlyAfterChanges() {
        LocalAccount.start()
        LocalAccount.save(
            seizure(3, listOf(SeizureEventTriggerEnum.SLEEP)),
            seizure(1, listOf(SeizureEventTriggerEnum.STRESS)),
            alias(null), alias(null),
            alias(Temporal.DateTime(Date(), 0)).copyOfBuilder().name("Old").build(),
        )

        val form = seizureForm(SavedStateHandle())
        val ready = waitFor { form.uiState.value.takeIf { it.seizureTypes.isNotEmpty() } }
        assertEquals(1, ready.seizureTypes.size)
        assertEquals(listOf(SeizureEventTriggerEnum.STRESS, SeizureEventTriggerEnum.SLEEP, SeizureEventTriggerEnum.ALCOHOL), ready.displayTriggers.toList())
        assertFalse(form.shouldShowDiscardDialog())

        form.selectType(ready.seizureTypes.single().first)
        assertEquals(YesNoEnum.YES, form.uiState.value.awareness)
        assertTrue(form.shouldShowDiscardDialog())
        val day = LocalDate.now().minusDays(2)
        form.updateTime(7, 15)
        form.updateDate(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        form.saveSeizure()

        val saved = waitFor { all(SeizureEvent::class).singleOrNull { it.triggers.isEmpty() } }
        assertEquals(day.atTime(7, 15), ZonedDateTime.ofInstant(saved.eventAt.toDate().toInstant(), ZoneId.systemDefault()).toLocalDateTime())
        assertEquals(true, saved.timePickerUsed)
        assertEquals(YesNoEnum.YES, saved.aware)
        assertEquals((ready.seizureTypes.single().first as SeizureType.TypeAlias).alias.id, saved.seizureTypeAliasId)
        assertEquals(3, all(SeizureTypeAlias::class).size)
        assertEquals(NotifyActions.ShowSuccess::class, waitFor { form.uiState.value.notifyAction }::class)

        // The saved seizure opened again: no discard question until a field changes.
        val edit = seizureForm(SavedStateHandle(mapOf("seizureId" to saved.id)))
        waitFor { edit.uiState.value.takeIf { it.seizureTypes.any { type -> type.second } } }
        // Marked as an edit, so its screen offers delete.
        assertTrue(edit.uiState.value.isEdit)
        assertFalse(edit.shouldShowDiscardDialog())
        edit.updateDuration(45)
        assertTrue(edit.shouldShowDiscardDialog())
        // A video picked there, not yet stored, goes once its delete is confirmed.
        edit.updateVideo(Uri.fromFile(File.createTempFile("seizure", ".mp4")), true)
        edit.deleteVideo(apply = true)
        assertEquals(VideoState(), edit.uiState.value.videoState)
    }

    /** A picked video's date (its metadata's, in UTC) shows the device's day: 23:30Z is the next day in Berlin. */
    @Test
    fun videoDate_isTheDevicesDay() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val uri = Uri.fromFile(File.createTempFile("video", ".mp4"))
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DATE, "20261217T233000.000Z")
            assertEquals(LocalDateTime.of(2026, 12, 18, 0, 30), VideoMetadataUseCase(app)(uri).lastModified)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun seizureForm(handle: SavedStateHandle): SeizureLoggingViewModel =
        get(SeizureLoggingViewModel::class.java, null) { parametersOf(handle) }

    private fun seizure(daysAgo: Long, triggers: List<SeizureEventTriggerEnum>): SeizureEvent {
        val at = Temporal.DateTime(Date.from(ZonedDateTime.now().minusDays(daysAgo).with(LocalTime.NOON).toInstant()), 0)
        return SeizureEvent.builder().loggedAt(at).eventAt(at).rescueMedsUsed(false).timePickerUsed(false).userId("user-1").triggers(triggers).build()
    }

    private fun alias(archivedAt: Temporal.DateTime?) =
        SeizureTypeAlias.builder().seizureType("FOCAL").name("Focal").aware("YES").userId("user-1").archivedAt(archivedAt).build()

    private fun <T : Model> all(type: KClass<T>): List<T> = runBlocking { AmplifyDataStore.query(type, Where.matchesAll()).toList() }
}
