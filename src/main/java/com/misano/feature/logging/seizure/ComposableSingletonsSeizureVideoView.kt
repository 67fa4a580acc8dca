/*
 * Holds two composable lambdas for the seizure video view. lambda1 draws a back-arrow icon whose
 * content description is the back action string, and lambda2 calls Renderer for a video that is
 * partway through uploading. Both read Android resources or theme colors, so they only work when
 * called inside composition.
 */
package com.misano.feature.logging.seizure

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.misano.epsy.core.ui.theme.EpsyTheme

object ComposableSingletonsSeizureVideoViewKt {
    /**
     * The tint comes from EpsyTheme.colors instead of the default content color, so the arrow
     * keeps the theme's purple wherever it is placed.
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_back_arrow),
                contentDescription = stringResource(id = com.misano.epsy.core.strings.R.string.action_back),
                tint = EpsyTheme.colors.primaryEpsyPurple
            )
        }

    internal val lambda2: @Composable () -> Unit =
        @Composable {
            // Uploading at half progress with no video source. All handlers do nothing, so no video
            // is picked, saved or removed.
            Renderer(
                mediaFileStatusEnum = MediaFileStatusEnum.UPLOADING,
                mediaSource = null,
                videoProgress = .5f,
                onVideoSelected = { _, _ -> },
                deleteVideo = {},
                saveVideo = {},
                onBackClicked = {},
            )
        }
}
