package com.misano.epsy.ui.learning

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.getDiModules
import com.misano.epsy.semanticsNodes
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.content.LearningArticleFragment
import com.misano.epsy.ui.learning.ui.ArticleModel
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel
import com.misano.epsy.ui.learning.ui.SearchEventCallback
import com.misano.epsy.waitFor
import com.misano.epsy.windowTop
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.RatingsRepository
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Search, article, bookmark and rating from the learn tab: its search button opens the search
 * screen (LearningSearchFragment on appModule's LearningSearchViewModel), which suggests the content
 * set's topics, a search finds the article
 * by its title among the articles synced from the back-end stand-in, the result opens the article
 * (LearningArticleFragment), whose bookmark and thumbs-up reach the stand-in, and a thumbs-down
 * replaces the thumbs-up; back on the search screen the result shows again, bookmarked; after a
 * restart of the app's Koin graph and MainActivity, the same search in lower case shows the article
 * bookmarked with its one vote, the thumbs-down, and the article shows its bookmark again.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleBookmarkTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun searchFindsTheArticleByTitle_itOpensAndIsBookmarkedAndRated_andTheBookmarkAndRatingStayAfterRestart() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")

        val main = openSearch()
        // Before a search, the screen suggests the topics of the content set.
        waitFor(16) { semanticsNodes(main).flatMap(::texts).takeIf { it.containsAll(listOf("Seizure first aid", "Triggers")) } }
        search(main, "Common")
        val titles = waitFor(16) { cardTitles(main).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Common seizure triggers"), titles)

        // The card opens the article; its bookmark and thumbs-up reach the stand-in.
        click(main) { "Common seizure triggers" in texts(it) }
        assertEquals(R.id.learningArticleFragment, main.getNavController().currentDestination?.id)
        val article = current(main) as LearningArticleFragment
        waitFor(16) { article.binding.articleTitle.text.toString().takeIf { it == "Common seizure triggers" } }
        assertEquals("The care team", article.binding.articleSubtitle.text.toString())
        ShadowLooper.idleMainLooper()
        // The headline stands above the body, and both scroll with the controls under the close button.
        assertTrue(windowTop(article.binding.articleTitle) < windowTop(article.binding.articleBody))
        assertTrue(article.binding.articleScroller.let { s -> listOf(article.binding.articleBody, article.binding.articleBookmark).all { s.isAncestorOf(it) } })
        article.binding.articleBookmark.performClick()
        article.binding.articleRateUp.performClick()
        waitFor(16) { get<BookmarksRepository>(BookmarksRepository::class.java).getBookmarks().takeIf { it == listOf("common-seizure-triggers") } }
        waitFor(16) { get<RatingsRepository>(RatingsRepository::class.java).ratings.toList().takeIf { it.isNotEmpty() } }
            .let { ratings -> assertEquals(listOf("common-seizure-triggers" to "up"), ratings.map { it.articleId to it.type }) }
        // A thumbs-down then replaces the thumbs-up.
        article.binding.articleDown.performClick()
        waitFor(16) { get<RatingsRepository>(RatingsRepository::class.java).ratings.singleOrNull()?.takeIf { it.type == "down" } }
        // Back on the search screen, its results show again, the article now bookmarked.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor(16) { semanticsNodes(main).firstOrNull { it.description() == application.getString(R.string.learning_search_bookmarked) } }
        assertEquals(listOf("Common seizure triggers"), cardTitles(main))

        stopKoin()
        startKoin {
            androidContext(application)
            modules(getDiModules())
        }
        val restarted = openSearch()
        // The bookmarks are synced again from the stand-in when the restarted app reads its content.
        waitFor(16) { get<BookmarksRepository>(BookmarksRepository::class.java).getBookmarks().takeIf { it.isNotEmpty() } }
        waitFor(16) { get<RatingsRepository>(RatingsRepository::class.java).ratings.toList().takeIf { it.isNotEmpty() } }
            .let { ratings -> assertEquals(listOf("common-seizure-triggers" to "down"), ratings.map { it.articleId to it.type }) }
        search(restarted, "common")
        waitFor(16) { semanticsNodes(restarted).firstOrNull { it.description() == application.getString(R.string.learning_search_bookmarked) } }
        assertEquals(listOf("Common seizure triggers"), cardTitles(restarted))
        click(restarted) { "Common seizure triggers" in texts(it) }
        val reopened = current(restarted) as LearningArticleFragment
        waitFor(16) { reopened.frameRestored.takeIf { it } }
        // The thumbs-down shows its saved state (its animation's last frame).
        waitFor(16) { reopened.binding.articleDown.takeIf { it.composition != null && it.frame == 60 } }
        // A result's bookmark sent through the search callback toggles it in the results and at the stand-in.
        val search = get<LearningSearchViewModel>(LearningSearchViewModel::class.java)
        val saved = ArticleModel("common-seizure-triggers", "Common seizure triggers", 0, "", true)
        search.updateState(search.currentState.copy(articles = persistentListOf(saved)))
        SearchEventCallback(search, 1).invoke(saved)
        assertFalse(search.currentState.articles.single().isBookmarked)
        waitFor(16) { get<BookmarksRepository>(BookmarksRepository::class.java).getBookmarks().takeIf { it.isEmpty() } }
    }

    private fun android.view.ViewGroup.isAncestorOf(view: View): Boolean = generateSequence(view.parent) { it.parent }.any { it === this }

    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Starts MainActivity for the signed-in user, opens the learn tab and taps its search button. */
    private fun openSearch(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.fourthTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        click(main) { it.description() == main.getString(com.misano.epsy.core.strings.R.string.fragment_content_search_content_description) }
        assertEquals(R.id.learningSearchFragment, main.getNavController().currentDestination?.id)
        return main
    }

    private fun search(main: Activity, query: String) {
        val field = waitFor(16) { semanticsNodes(main).firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        ShadowLooper.idleMainLooper()
        val typed = waitFor(16) { semanticsNodes(main).firstOrNull { SemanticsActions.OnImeAction in it.config && query in texts(it) } }
        typed.config[SemanticsActions.OnImeAction].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** The headlines of the result cards: the texts beside each card's bookmark button. */
    private fun cardTitles(main: Activity): List<String> {
        val bookmark = listOf(R.string.learning_search_bookmark, R.string.learning_search_bookmarked).map { main.getString(it) }
        return semanticsNodes(main).filter { it.description() in bookmark }.flatMap { icon ->
            generateSequence(icon.parent) { it.parent }
                .map { card -> card.children.flatMap { child -> child.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } }
                .first { it.isNotEmpty() }
        }
    }

    private fun SemanticsNode.description(): String? =
        config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.firstOrNull()

    private fun click(activity: Activity, match: (SemanticsNode) -> Boolean) {
        val node = waitFor(16) { semanticsNodes(activity).firstOrNull(match) }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }


    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
            (if (SemanticsProperties.EditableText in node.config) listOf(node.config[SemanticsProperties.EditableText].text) else emptyList())

    /** The semantics nodes of every Compose root shown in the activity (the tab's views hold several). */

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-bookmarks.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
