package com.misano.epsy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app as Android would: Robolectric creates the Application that the manifest names,
 * then this launches the manifest's launcher activity, prints the texts on its first screen and
 * writes a screenshot to target/start-screen.png. Run with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = launch()
        println("Application: " + activity.application.javaClass.name)
        println("Launcher activity: " + activity.javaClass.name)
        println("Texts on the first screen:")
        visibleTexts(activity.window.decorView).forEach { println("  " + it) }
        val file = screenshot(activity, File("target/start-screen.png"))
        println("Screenshot: " + file.absolutePath)
    }

    companion object {
        /** Launches the launcher activity that the manifest declares and lets its start settle. */
        fun launch(): Activity {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // Android starts the manifest's content providers (Firebase's start-up among them)
            // with the process; Robolectric does not, so they are started here, before the launcher.
            startProviders(context)
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val component = intent.component ?: error("no launcher activity in the manifest")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper()
            return activity
        }

        private fun startProviders(context: android.app.Application) {
            val info = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            info.providers?.forEach { provider ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(provider.name) as Class<android.content.ContentProvider>
                Robolectric.buildContentProvider(type).create(provider)
            }
        }

        fun visibleTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(activity: Activity, file: File): File {
            val root = activity.window.decorView
            val width = root.width.takeIf { it > 0 } ?: 1080
            val height = root.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
