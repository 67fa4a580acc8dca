/*
 * Draws one list row for a recorded video, with a thumbnail tile on the left and the date, the
 * duration and a button on the right. VideoRow reads the thumbnail, status, dateTime and duration
 * of a VideoState. The tile draws the thumbnail with a play icon on top when one exists. For
 * processing, downloading or failed statuses it then lays VideoProcessingView over the tile, and
 * that overlay fills the whole tile. The thumbnail and the button share a single onClick callback.
 */
package com.misano.feature.logging.seizure.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.misano.feature.logging.R
import com.misano.feature.logging.seizure.VideoState
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * The pattern gives a two-digit day, a short month name and a four-digit year; ofPattern without a
 * locale takes the month name from the default locale.
 */
private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

/**
 * Fills its parent and centres an icon above a label, so placed inside the tile it covers whatever
 * was drawn there before.
 */
@Composable
fun VideoProcessingView(
    @DrawableRes icon: Int,
    @StringRes text: Int
){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(j3_2.b().z()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = j3_2.b().j()
        )
        Text(
            text = stringResource(id = text),
            color = j3_2.b().j(),
            style = j3_2.d().f
        )
    }
}


@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VideoRow(video: VideoState, onClick: () -> Unit){
    // With an intrinsic max height, both halves get the same height, so the text column's
    // fillMaxSize and its Spacer stretch to the tile's height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The weight of 1f on each child splits the row width equally, and aspectRatio then sets
        // the tile's height, so a 174dp wide tile is 100dp tall.
        Box(
            modifier = Modifier
                .aspectRatio(1.74f)
                .weight(1f)
                .background(j3_2.b().j())
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Without a thumbnail, neither the image nor the play icon is drawn, so the tile has
            // no click target of its own.
            if (video.thumbnail != null) {
                GlideImage(
                    model = video.thumbnail,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = onClick),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(ColorPainter(j3_2.b().z())),
                    failure = placeholder(ColorPainter(j3_2.b().z()))
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_play_video),
                    contentDescription = stringResource(id = R.string.button_play_description),
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
            // This comes after the image in the Box, so any overlay is drawn on top of the
            // thumbnail; every other status adds nothing.
            when(video.status) {
                MediaFileStatusEnum.S_PROCESSING, MediaFileStatusEnum.UPLOADED -> VideoProcessingView(
                            icon = R.drawable.ic_reload, text = R.string.video_processing_label)
                MediaFileStatusEnum.D_PROCESSING -> VideoProcessingView(
                            icon = R.drawable.ic_reload, text = R.string.downloading_video_label)
                MediaFileStatusEnum.PROCESSING_FAILED -> VideoProcessingView(
                            icon = R.drawable.ic_reload_failed, text = R.string.video_processing_failed_label)
                else -> {}
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // A null dateTime gives an empty string, so the Text below still lays out.
            val dateText = video.dateTime?.let { dateFormatter.format(it) } ?: ""
            // The minutes are not capped at 59: 125000 ms gives 2 and 125 − 120 = 5, so "02:05",
            // while 3700000 ms gives "61:40".
            val durationText = video.duration
                ?.let { String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(it), TimeUnit.MILLISECONDS.toSeconds(it) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(it)))
                } ?: ""
            // When both values are null, the text is just a line break.
            Text(
                text = "$dateText\n$durationText",
                style = j3_2.d().g
            )
            // Takes all the height that is left, which keeps the text at the top and the following
            // call at the bottom.
            Spacer(Modifier.weight(1f))
            // It is passed the same onClick as the thumbnail, so both start the same action.
            m0_2.a(
                stringResource(id = R.string.view_video_button_label),
                onClick,
                Modifier
                    .align(Alignment.Start)
            )
        }
    }
}
