package com.misano.epsy

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.ViewCompat
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper until [read] gives a value. With [frameMillis] the looper's clock moves on
 * by that much each time, so that frames posted ahead in time run. [tries] passes of 50 ms: more for
 * DataStore's cloud sync, which under load takes longer than a screen.
 */
fun <T : Any> waitFor(frameMillis: Long = 0, tries: Int = 300, read: () -> T?): T {
    repeat(tries) {
        if (frameMillis > 0) ShadowLooper.idleMainLooper(frameMillis, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        read()?.let { return it }
        Thread.sleep(50)
    }
    error("timed out")
}

/**
 * Ends the test's screens before Robolectric drops the main looper's messages: the open activities
 * are destroyed, so the coroutines of their view models, fragments, lifecycles and compositions stop
 * with the test. One that ended later (the remediation check's user refresh from MainActivity's
 * start) could begin a write to the app's DataStore whose main-thread step is dropped, leaving that
 * process-wide store, which the next test's sign-in writes to, waiting for ever.
 */
fun endScreens() {
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    Stage.values().filter { it != Stage.DESTROYED && it != Stage.PRE_ON_CREATE }.flatMap { monitor.getActivitiesInStage(it) }
        .forEach { shadowOf(Looper.getMainLooper()).runPaused { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(it) } }
    ShadowLooper.idleMainLooper()
}

/** The view [id] under [root] is laid out and stands clear of the [others] (no overlap). */
fun assertClear(root: View, id: Int, vararg others: Int) {
    val bounds = { v: View -> Rect(v.left, v.top, v.right, v.bottom).also { it.offset((v.parent as View).left, (v.parent as View).top) } }
    val view = root.findViewById<View>(id)!!
    assertTrue(view.width > 0)
    for (other in others) assertFalse(Rect.intersects(bounds(view), bounds(root.findViewById(other)!!)))
}

/** The top of [view] in its window, to compare views of different parents. */
fun windowTop(view: View): Int = IntArray(2).also(view::getLocationInWindow)[1]

/** The fill a button shows under its label: its background's tint for its state, else the background's colour. */
fun fill(button: View): Int = ViewCompat.getBackgroundTintList(button)?.let { it.getColorForState(button.drawableState, it.defaultColor) }
    ?: (button.background as GradientDrawable).color!!.defaultColor

/** The Compose nodes of [activity]'s window, laid out on a 1080 x 1920 screen as the compose test rule would. */
fun semanticsNodes(activity: Activity): List<SemanticsNode> {
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    return layOut(activity.window.decorView)
}

/** The Compose nodes of every window (bottom sheets and dialogs open in windows of their own). */
fun windowSemanticsNodes(): List<SemanticsNode> {
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    return views.toList().flatMap(::layOut)
}

private fun layOut(view: View): List<SemanticsNode> {
    view.requestLayout()
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    // A screen may hold several Compose roots (the activity's own and its fragments').
    return roots(view).flatMap { root ->
        root.measureAndLayoutForTest()
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }
}

private fun roots(view: View): List<RootForTest> = when {
    view is RootForTest -> if (view.isShown) listOf(view) else emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(node: SemanticsNode): List<String> =
    node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

/** The nearest node, [node] or one that holds it, that takes a click. */
fun clickable(node: SemanticsNode): SemanticsNode? =
    generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

/** Clicks the nearest clickable node that holds [node]. */
fun click(node: SemanticsNode) {
    clickable(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}

/** Taps the first node of [activity] that shows [text]. */
fun tap(activity: Activity, text: String) =
    click(waitFor { semanticsNodes(activity).firstOrNull { node -> texts(node).contains(text) } })

/** Types [text] into the [index]th text field of [activity]. */
fun setText(activity: Activity, index: Int, text: String) = setText(waitFor { semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }.getOrNull(index) }, text)

fun setText(node: SemanticsNode, text: String) {
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    ShadowLooper.idleMainLooper()
}
