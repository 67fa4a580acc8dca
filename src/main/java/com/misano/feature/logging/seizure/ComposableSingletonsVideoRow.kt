/*
 * Holds two composable lambdas for a video row. lambda1 draws VideoRow for a NEW video with an
 * empty click handler, and lambda2 wraps lambda1 in a Surface.
 */
package com.misano.feature.logging.seizure

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import java.time.LocalDateTime

object ComposableSingletonsVideoRowKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            VideoRow(
                video = VideoState(
                    mediaFileStatusEnum = MediaFileStatusEnum.NEW,
                    date =  LocalDateTime.now(),
                ),
                onClick = {}
            )
        }

    internal val lambda2: @Composable () -> Unit =
        @Composable {
            Surface(content = lambda1)
        }
}
