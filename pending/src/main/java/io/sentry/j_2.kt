/*
 * File filter with two modes chosen by c. Mode 0 defers to l_2's test on the name. Any other mode
 * uses the listing only to collect replay frames from numerically named .jpg files and accepts no
 * file.
 */
package io.sentry

import java.io.File
import java.io.FilenameFilter

class j_2(@JvmField val d: Any?, @JvmField val c: Int) : FilenameFilter {
    override fun accept(
        directory: File?,
        name: String
    ): Boolean {
        when (c) {
            0 -> return (d as l_2).a(name)

            else -> {
                val replay = d as io.sentry.android.replay.e_2
                if (name.endsWith(".jpg", false)) {
                    val file = File(directory, name)
                    // A name such as 123.jpg gives timestamp 123. A non-numeric name is skipped.
                    val timestamp = file.nameWithoutExtension.toLongOrNull() ?: return false
                    val frame = io.sentry.android.replay.f_2(file, timestamp, null)
                    replay.j.add(frame)
                }
                return false
            }
        }
    }
}
