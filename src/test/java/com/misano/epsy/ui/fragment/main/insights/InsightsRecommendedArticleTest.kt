package com.misano.epsy.ui.fragment.main.insights

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowTop
import com.misano.epsy.fill
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.learning.LearningRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.get
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The legacy insights screen from the app's start: with the remote flag android-enable-new-insights
 * off, MainActivity's insights tab opens InsightsFragment, whose seizure-type card names the type of
 * the seizure the back end holds for the user today (its insights), and whose recommended-article
 * card shows the first article the back-end stand-in recommends (synced from its content set);
 * tapping the card opens the article screen with that article; with the card's flag off and no
 * recommended article in the content set, the screen comes back with its insights, without the card.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsRecommendedArticleTest {

    @After
    fun tearDown() {
        // The flag client lives for the whole JVM: give the next test the default back.
        setFlag(RemoteConfigValueBoolean.ENABLE_NEW_INSIGHTS, true)
        setFlag(RemoteConfigValueBoolean.KEY_RECOMMENDED_ARTICLE_IN_INSIGHTS, true)
        stopKoin()
    }

    @Test
    fun legacyInsightsTabShowsTheInsightsAndTheRecommendedArticle_andOpensIt() {
        recommend("what-to-do-during-a-seizure")
        BackendStandIn.signUpAndSignIn("rae@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val now = Temporal.DateTime(Date(), 0).format()
        // And one in the year chart's oldest month, eleven months back.
        val old = Temporal.DateTime(Date.from(ZonedDateTime.now(ZoneOffset.UTC).minusMonths(11).withDayOfMonth(15).toInstant()), 0).format()
        listOf("seizure-1" to now, "seizure-2" to old).forEach { (id, at) ->
            val seizure = JSONObject().put("id", id).put("userId", userId).put("loggedAt", at).put("eventAt", at)
                .put("rescueMedsUsed", false).put("timePickerUsed", false).put("seizureType", "NON_CONVULSIVE")
            BackendStandIn.keep("graphql", JSONObject().put("variables", JSONObject().put("input", seizure))
                .put("query", "mutation CreateSeizureEvent(\$input: CreateSeizureEventInput!) { createSeizureEvent(input: \$input) { id } }"))
        }

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        setFlag(RemoteConfigValueBoolean.ENABLE_NEW_INSIGHTS, false)
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_insights, main.getNavController().currentDestination?.id)

        val insights = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as InsightsFragment
        val typeTitle = insights.requireView().findViewById<View>(R.id.summary_seizure_type)!!.findViewById<TextView>(R.id.type_title)!!
        waitFor(16) { typeTitle.text.toString().takeIf { it == "Most of your seizures were Non Convulsive" } }
        // The picked range (Month, the first) stands apart from Week and Year, and each name reads on its fill.
        val (week, month, year) = listOf(R.id.week_toggle_button, R.id.month_toggle_button, R.id.year_toggle_button)
            .map { insights.requireView().findViewById<TextView>(it)!! }
        assertTrue(fill(month) != fill(week) && fill(week) == fill(year) && listOf(week, month, year).all { ColorUtils.calculateContrast(it.currentTextColor, fill(it)) >= 4.5 })
        val card = insights.requireView().findViewById<View>(R.id.recommended_article)!!
        val headline = card.findViewById<TextView>(R.id.headline)!!
        waitFor(16) { headline.text.toString().takeIf { it == "What to do during a seizure" } }
        // The "not interested" button stands clear of the headline, which it would otherwise cover.
        ShadowLooper.idleMainLooper()
        val notInterested = card.findViewById<View>(R.id.not_interested_btn)!!
        assertTrue(headline.height > 0 && notInterested.top >= headline.bottom)
        // "Recommended for you" heads the card, above the headline.
        assertTrue(card.findViewById<View>(R.id.intro)!!.bottom <= headline.top)
        assertEquals("Read article", card.findViewById<TextView>(R.id.contact_btn)!!.text.toString())
        // The overview names each count and stands its tiles one under another; the seizure card
        // stands its bars under its title.
        val root = insights.requireView()
        assertEquals("Seizures", root.findViewById<TextView>(R.id.summary_seizures)!!.text.toString())
        val seizureTile = root.findViewById<View>(R.id.summary_seizures_delta)!!
        assertTrue(seizureTile.height > 0 && root.findViewById<View>(R.id.summary_auras_delta)!!.let {
            windowTop(it) >= windowTop(seizureTile) + seizureTile.height })
        // The count tile shows the count only, so its fill tells a rise (one seizure against none) from an
        // unchanged count (no auras), and the name reads on it.
        val (seizures, auras) = listOf(R.id.summary_seizures, R.id.summary_auras).map { root.findViewById<TextView>(it)!! }
        assertTrue(fill(seizures) != fill(auras) && ColorUtils.calculateContrast(seizures.currentTextColor, fill(seizures)) >= 4.5)
        val seizureTitle = root.findViewById<View>(R.id.summary_seizure)!!.findViewById<TextView>(R.id.seizure_title)!!
        assertTrue(seizureTitle.height > 0 && root.findViewById<View>(R.id.seizure_total_current)!!.top >= seizureTitle.bottom)
        // Its bar for this period names its count once the bar has grown to it.
        val bar = root.findViewById<TextRoundCornerProgressBar>(R.id.seizure_total_current)!!
        assertTrue(waitFor(16) { bar.progressText.takeIf { it.isNotEmpty() } }.startsWith("1 this "))
        // The period's steps stand above the sheet's cards, not under them.
        val previous = root.findViewById<View>(R.id.previous_button)!!
        assertTrue(windowTop(root.findViewById(R.id.top_layer_scroll_view)!!) >= windowTop(previous) + previous.height)

        // The user picks Week before opening the article.
        week.performClick()
        card.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.learningArticleFragment, main.getNavController().currentDestination?.id)
        val arguments = main.getNavController().currentBackStackEntry?.arguments
        assertEquals("what-to-do-during-a-seizure", arguments?.getString("article_id"))
        assertEquals("insights_recommended", arguments?.getString("origin_location"))

        // With the card's flag off (its change refreshes the recommendations) and no recommended
        // article in the content set, the screen comes back with its insights, without the card.
        recommend("not-in-the-content-set")
        setFlag(RemoteConfigValueBoolean.KEY_RECOMMENDED_ARTICLE_IN_INSIGHTS, false)
        val learning = get<LearningRepository>(LearningRepository::class.java)
        waitFor { runBlocking { learning.recommendedArticles.first() }.takeIf { it.isEmpty() } }
        main.getNavController().popBackStack()
        ShadowLooper.idleMainLooper()
        val again = insights.requireView()
        waitFor(16) { again.findViewById<View>(R.id.summary_seizure_type)!!.findViewById<TextView>(R.id.type_title)!!.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(View.GONE, again.findViewById<View>(R.id.recommended_article)!!.visibility)
        // Back on the screen, Week is still the picked range.
        assertTrue(fill(again.findViewById(R.id.week_toggle_button)!!) != fill(again.findViewById(R.id.year_toggle_button)!!))

        // The year chart runs from the month eleven months back to this one, each under its own
        // name, so the oldest month keeps its seizure.
        again.findViewById<View>(R.id.year_toggle_button)!!.performClick()
        val chart = again.findViewById<AAChartView>(R.id.seizure_chart)!!
        val yearChart = waitFor(16) { chart.chartModel?.takeIf { it.categories?.size == 12 } }
        assertEquals(listOf(1, 0), (yearChart.series!!.single() as AASeriesElement).data!!.take(2))

        // An aura logged now counts on the week chart's last day, today.
        val at = Temporal.DateTime(Date(), 0)
        runBlocking { AmplifyDataStore.save(AuraEvent.builder().loggedAt(at).eventAt(at).rescueMedsUsed(false).userId(userId).build(), null) }
        again.findViewById<View>(R.id.week_toggle_button)!!.performClick()
        val auraChart = again.findViewById<AAChartView>(R.id.aura_chart)!!
        val weekChart = waitFor(16) { auraChart.chartModel?.takeIf { it.categories?.size == 7 } }
        assertEquals(1, (weekChart.series!!.first() as AASeriesElement).data!!.last())

        // The week before holds no seizure, so the seizure-type card is hidden; back on this week,
        // with its seizure, the card shows again.
        val typeCard = again.findViewById<View>(R.id.seizure_type_chart_container)!!
        again.findViewById<View>(R.id.previous_button)!!.performClick()
        waitFor(16) { typeCard.takeIf { it.visibility == View.GONE } }
        again.findViewById<View>(R.id.next_button)!!.performClick()
        waitFor(16) { typeCard.takeIf { it.visibility == View.VISIBLE } }
    }

    private fun setFlag(flag: RemoteConfigValueBoolean, on: Boolean) {
        LDClient.get().setFlag(flag.flagName, LDValue.of(on))
        RemoteConfigController.lazyHolder.value.refreshFlags()
    }

    private fun recommend(contentId: String) =
        BackendStandIn.keep("content-recommendation/recommendations", JSONObject().put("id", "rec").put("contentId", contentId))

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-insights-article.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
