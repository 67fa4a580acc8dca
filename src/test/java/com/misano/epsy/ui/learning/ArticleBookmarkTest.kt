package com.misano.epsy.ui.learning

import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.getDiModules
import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.library.datasource.learning.BookmarksRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Bookmarking an article through the app's wiring (appModule's SaveArticleUseCase on
 * learningLibraryModule's BookmarksRepository and the ApiV2 client) sends it to the back-end
 * stand-in, so after a restart of the app's Koin graph the synced bookmarks still hold it; a
 * second save removes it there too. LearningRepository (whose start syncs with Contentful) is not
 * resolved.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleBookmarkTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun bookmarkStaysAfterRestart_andASecondSaveRemovesIt() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        runBlocking { get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java).fetchRemote("ann@example.com") }
        runBlocking { get<SaveArticleUseCase>(SaveArticleUseCase::class.java)("article-7") }
        assertEquals(listOf("article-7"), get<BookmarksRepository>(BookmarksRepository::class.java).getBookmarks())

        restart(application)
        val bookmarks = get<BookmarksRepository>(BookmarksRepository::class.java)
        runBlocking { bookmarks.syncBookmarks() }
        assertEquals(listOf("article-7"), bookmarks.getBookmarks())

        runBlocking { get<SaveArticleUseCase>(SaveArticleUseCase::class.java)("article-7") }
        restart(application)
        val afterRemoval = get<BookmarksRepository>(BookmarksRepository::class.java)
        runBlocking { afterRemoval.syncBookmarks() }
        assertEquals(emptyList<String>(), afterRemoval.getBookmarks())
    }

    private fun restart(application: EpsyApplication) {
        stopKoin()
        startKoin {
            androidContext(application)
            modules(getDiModules())
        }
        runBlocking { get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java).fetchRemote("ann@example.com") }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start("backend-stand-in-bookmarks.log")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
