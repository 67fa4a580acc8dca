/*
 * Provides a composable that hands FAQ and support callbacks to choice content, a test for
 * MediaStore content Uris, and a lazily built class loader taken from a dedicated loader thread.
 * The loader function finds or creates that thread under the main thread's thread group and stores
 * it in loaderThread. It then copies the thread's context class loader into cachedClassLoader.
 * Both fields outlive the call, so a later call returns the cache, or re-reads the stored thread
 * while the cache is still null.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.runner.DynamiteLoaderThread
import com.misano.feature.medication.medicationdetail.view.components.MedicationChoiceContent
import com.google.android.gms.internal.mlkit_common.m_2
import com.google.android.gms.internal.mlkit_vision_face.u4_2

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaqSupportSheet(
    sheetState: SheetState,
    onFaqClick: () -> Unit,
    onSupportClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The scope is remembered across recompositions and is cancelled when this composable leaves
    // the composition, which ends any coroutine launched from it.
    val coroutineScope = rememberCoroutineScope()
    u4_2.a(
        sheetState, onDismissRequest = onDismissRequest) {
        // Both click lambdas only forward to the caller's callbacks, and the FAQ callback is wired
        // to the content's announcements slot.
        MedicationChoiceContent(
            onAnnouncementsClick = {
                onFaqClick() // Handle FAQ click
            },
            onSupportClick = {
                onSupportClick() // Handle Support click
            },
            sheetState = sheetState,
            coroutineScope = coroutineScope
        )
    }
}
fun isMediaUri(uri: Uri?): Boolean {
    return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
}
/**
 * Written only inside getDynamiteClassLoader. Null means the loader has not been read yet or was
 * read as null.
 */
var cachedClassLoader: ClassLoader? = null
/**
 * Set by the first lookup that yields a thread and never replaced after that, so later calls skip
 * the thread-group search.
 */
var loaderThread: Thread? = null

/**
 * On a top-level function the lock is the file's facade class, so concurrent callers run the
 * check, create and read sequence one at a time.
 */
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (cachedClassLoader == null) {
        if (loaderThread == null) {
            val main = Looper.getMainLooper()
            val mainThread = main.thread
            // A missing group means there is nothing to search or create under. Nothing is stored,
            // so a later call tries again.
            val mainGroup = mainThread.threadGroup ?: return null

            // Reuse the "GmsDynamite" thread of the "dynamiteLoader" group under the
            // main thread's group, creating the group and the thread when missing
            val threadGroupName = "dynamiteLoader"
            val threadName = "GmsDynamite"

            var dynamiteThread: Thread? = null
            // This locks the Void class object, which any code in the process can lock. The
            // find-or-create step therefore runs as one unit against other code that takes the
            // same lock.
            synchronized(Void::class.java) {
                var dynamiteThreadGroup: ThreadGroup? = null
                try {
                    // The counts are estimates, and enumerate fills at most the array's length.
                    // Both enumerate calls also descend into nested groups, so a match at any
                    // depth below the main group is found.
                    val subActive = mainGroup.activeGroupCount()
                    val subs = arrayOfNulls<ThreadGroup>(subActive)
                    mainGroup.enumerate(subs)
                    for (subG in subs) {
                        if (threadGroupName == subG?.name) {
                            dynamiteThreadGroup = subG
                            break
                        }
                    }
                    dynamiteThreadGroup =
                        dynamiteThreadGroup ?: ThreadGroup(mainGroup, threadGroupName)
                    val active = dynamiteThreadGroup.activeCount()
                    val threads = arrayOfNulls<Thread>(active)
                    dynamiteThreadGroup.enumerate(threads)
                    for (t in threads) {
                        if (threadName == t?.name) {
                            dynamiteThread = t
                            break
                        }
                    }
                } catch (e: SecurityException) {
                    m_2.g("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                    // This return leaves the whole function with loaderThread still null, so the
                    // next call repeats the search.
                    return null
                }
                if (dynamiteThread == null) {
                    try {
                        val dynamiteRunnable =
                            DynamiteLoaderThread(dynamiteThreadGroup!!, threadName)
                        // Kept even when starting it fails
                        dynamiteThread = dynamiteRunnable
                        // Setting null stops the new thread from inheriting the caller's context
                        // class loader. The value read below then comes only from whatever sets it
                        // on that thread later.
                        dynamiteRunnable.contextClassLoader = null
                        dynamiteRunnable.start()
                    } catch (e: SecurityException) {
                        m_2.g("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                    }
                }
            }
            loaderThread = dynamiteThread
            // dynamiteThread is null here only when constructing the thread threw. The next call
            // then retries from the start.
            if (loaderThread == null) {
                return null
            }
        }
        synchronized(loaderThread!!) {
            try {
                // If this reads null, the cache stays empty, and the next call reads this same
                // stored thread again.
                cachedClassLoader = loaderThread!!.contextClassLoader
            } catch (e: SecurityException) {
                m_2.g("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
            }
        }
    }
    return cachedClassLoader
}
