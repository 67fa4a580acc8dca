package com.misano.epsy.core.ui.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import com.misano.epsy.click
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.semanticsNodes
import com.misano.epsy.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The seizure duration picker of the design system: its minute and second wheels report the total
 * in seconds, a wheel left on "-" counts as zero, both on "-" report no duration, and a duration
 * given to it opens on its minutes and seconds (reported back unchanged).
 */
@RunWith(RobolectricTestRunner::class)
class DurationPickerTest {

    @After
    fun tearDown() = stopKoin()

    private fun picker(initial: Int?): Pair<ComponentActivity, MutableList<Int?>> {
        val reported = mutableListOf<Int?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EpsyTheme { DurationPicker(initialDuration = initial, onUpdateDuration = { reported += it }) } }
        repeat(5) { ShadowLooper.idleMainLooper() }
        return activity to reported
    }

    private fun tapEntry(activity: ComponentActivity, description: String) {
        click(waitFor {
            semanticsNodes(activity).firstOrNull { node ->
                node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(description)
            }
        })
        repeat(5) { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun wheelsReportTheTotalInSeconds_emptyWheelsReportNoDuration() {
        val (activity, reported) = picker(null)
        assertEquals(null, reported.last())
        // Seconds still on "-": they count as zero. The wheels show the row on each side of the
        // selected one, so "2" is reached through "1".
        tapEntry(activity, "1 minutes")
        assertEquals(60, reported.last())
        tapEntry(activity, "2 minutes")
        assertEquals(120, reported.last())
        tapEntry(activity, "1 seconds")
        assertEquals(121, reported.last())
    }

    @Test
    fun givenDuration_opensOnItsMinutesAndSeconds() {
        val (_, reported) = picker(125)
        assertEquals(125, reported.last())
        // The wheels' last entries too: 99 minutes 59 seconds opens and stays as given.
        assertEquals(5999, picker(5999).second.last())
    }
}
