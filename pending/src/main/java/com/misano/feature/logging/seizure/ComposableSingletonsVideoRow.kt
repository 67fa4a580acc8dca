package com.misano.feature.logging.seizure

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import java.time.LocalDateTime

object ComposableSingletonsVideoRowKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            VideoRow(
                state = VideoState(
                    status = MediaFileStatusEnum.NEW,
                    creationDate =  LocalDateTime.now(),
                    sizeInBytes =  512333L,
                ),
                onClick = {}
            )
        }

    internal val lambda2: @Composable () -> Unit =
        @Composable {
            Surface(content = lambda1)
        }
}
