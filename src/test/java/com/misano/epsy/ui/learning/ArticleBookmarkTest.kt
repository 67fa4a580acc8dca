package com.misano.epsy.ui.learning

import androidx.test.core.app.ApplicationProvider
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
import java.io.File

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
        private var server: Process? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val given = System.getenv("EPSY_CONFIG_URL")
            val backendUrl = if (given != null) {
                given.trimEnd('/') + "/"
            } else {
                val portFile = File.createTempFile("backend", ".url").apply { delete() }
                server = ProcessBuilder("python3", "stubs/backend/server.py", "--port-file", portFile.path)
                    .redirectErrorStream(true)
                    .redirectOutput(File("target/backend-stand-in-bookmarks.log"))
                    .start()
                var waited = 0
                while (!portFile.exists() || portFile.length() == 0L) {
                    check(waited < 100) { "back-end stand-in did not start" }
                    Thread.sleep(100)
                    waited++
                }
                portFile.readText()
            }
            System.setProperty("epsy.config.url", backendUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server?.destroy()
        }
    }
}
