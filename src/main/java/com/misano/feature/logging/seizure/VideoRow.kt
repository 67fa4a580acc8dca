/*
 * Draws one row for a logged seizure video, with a thumbnail frame on the left and text plus a
 * button on the right, each half given equal weight. The frame layers a Glide-loaded thumbnail and
 * a centred play icon, when a thumbnail source exists, under a status panel chosen from the media
 * file status. Private helpers turn the nullable date and millisecond duration into text, which is
 * blank when a value is absent. The single click callback is wired to both the thumbnail and the
 * button. A preview renders the empty, uploading, processing, timed-out and thumbnail cases.
 */
package com.misano.feature.logging.seizure

import android.graphics.Bitmap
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
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Gives a two-digit day, a short month name and a four-digit year. No locale is passed, so the
 * month name follows the default locale.
 */
private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VideoRow(video: VideoState, onClick: () -> Unit) {
    // Max intrinsic height makes the row as tall as its tallest child, so the text column's
    // fillMaxSize and its weighted spacer have a bounded height to stretch into.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 gives the frame half the row width after the 16dp gap, and its height is the
        // width divided by 1.74. For example, a 160dp wide frame is about 92dp tall, which sets
        // the row's height.
        Box(
            modifier = Modifier
                .aspectRatio(1.74f)
                .weight(1f)
                .background(EpsyTheme.colors.neutralGrey70)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Without a thumbnail source, neither the image nor the play icon is drawn. The frame
            // then shows only its grey background and has no click handler.
            video.thumbnailSource?.let {
                GlideImage(
                    model = it,
                    contentDescription = null,
                    // Filling the frame gives the image fixed constraints; glide compose 1.0.0-beta01
                    // cannot size it from the row's intrinsic height (bumptech/glide#5356).
                    modifier = Modifier.fillMaxSize().clickable(onClick = onClick),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(ColorPainter(EpsyTheme.colors.neutralGrey30)),
                    failure = placeholder(ColorPainter(EpsyTheme.colors.neutralGrey30))
                )
                // It is declared after the image in the Box, so the icon is drawn on top of the
                // thumbnail.
                Image(
                    painter = painterResource(id = R.drawable.seizure_logging_play_icon),
                    contentDescription = stringResource(id = StringsR.string.seizure_logging_play_icon_description),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // The panel is declared last, so it is drawn over the thumbnail and play icon. NEW and
            // UPLOADING share the uploading text, PROCESSING reuses the uploading icon with its
            // own text, and a timeout shows the error icon. Every other status adds nothing.
            when (video.mediaFileStatusEnum) {
                MediaFileStatusEnum.NEW,
                MediaFileStatusEnum.UPLOADING,
                    -> VideoProcessingView(
                    R.drawable.ic_mediafile_status_uploading,
                    StringsR.string.mediafile_uploading_video
                )

                MediaFileStatusEnum.PROCESSING ->
                    VideoProcessingView(
                        R.drawable.ic_mediafile_status_uploading,
                        StringsR.string.mediafile_processing_video
                    )

                MediaFileStatusEnum.ERROR_PROCESSING_TIMED_OUT ->
                    VideoProcessingView(
                        R.drawable.ic_mediafile_status_error,
                        StringsR.string.mediafile_uploading_video_error
                    )

                else -> {}
            }
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The date and the duration sit on separate lines. A missing value leaves its line
            // empty rather than removing it.
            Text(
                "${dateString(video.date)}\n${durationString(video.durationMils)}",
                style = EpsyTheme.typography.b2
            )
            // The spacer takes all leftover height in the column, which pushes the button to the
            // bottom edge of the row.
            Spacer(modifier = Modifier.Companion.weight(1f))
            // It shares onClick with the thumbnail, so both react the same way.
            SecondaryButton(
                text = stringResource(StringsR.string.logging_seizure_notes_change_video),
                onClick = onClick,
                modifier = Modifier.align(Alignment.Start)
            )
        }
    }
}

/**
 * A null date gives an empty string.
 */
private fun dateString(date: LocalDateTime?): String =
    if (date != null) dateFormatter.format(date)
    else ""

/**
 * It fills the whole frame with an opaque light grey, so any thumbnail beneath is hidden. The icon
 * sits above the label, both centred.
 */
@Composable
private fun VideoProcessingView(@DrawableRes image: Int, @StringRes textId: Int) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(EpsyTheme.colors.neutralGrey30),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(image),
            contentDescription = null,
            tint = EpsyTheme.colors.neutralGrey70
        )
        Text(
            stringResource(textId),
            color = EpsyTheme.colors.neutralGrey70,
            style = EpsyTheme.typography.b1
        )
    }
}

/**
 * The minutes are a running total and do not wrap at 60, and the seconds are what is left after
 * those whole minutes. For example, 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as
 * "02:05", while 3725000 ms gives "62:05". A null value gives an empty string.
 */
private fun durationString(durationMils: Long?): String {
    if (durationMils == null) return ""

    return String.format(
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(durationMils),
        TimeUnit.MILLISECONDS.toSeconds(durationMils) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMils))
    )
}

/**
 * A blank 16:9 thumbnail for the preview.
 */
private fun getMockBitmap(): Bitmap = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888)

@Composable
@Preview(showBackground = true)
private fun VideoRowPreview() {
    EpsyTheme {
        Column(
            modifier = Modifier.background(EpsyTheme.colors.neutralGrey60)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With every field null, the row shows only the grey frame, two empty text lines and
            // the button.
            VideoRow(
                video = VideoState(
                    newVideoUri = null,
                    thumbnailSource = null,
                    mediaSource = null,
                    durationMils = null,
                    date = null
                ),
                onClick = {}
            )
            // This is the only status-specific case shared by NEW, so it also stands for that
            // status.
            VideoRow(
                video = VideoState(
                    newVideoUri = null,
                    thumbnailSource = null,
                    mediaSource = null,
                    durationMils = null,
                    date = null,
                    mediaFileStatusEnum = MediaFileStatusEnum.UPLOADING
                ),
                onClick = {}
            )
            VideoRow(
                video = VideoState(
                    newVideoUri = null,
                    thumbnailSource = null,
                    mediaSource = null,
                    durationMils = null,
                    date = null,
                    mediaFileStatusEnum = MediaFileStatusEnum.PROCESSING
                ),
                onClick = {}
            )
            VideoRow(
                video = VideoState(
                    newVideoUri = null,
                    thumbnailSource = null,
                    mediaSource = null,
                    durationMils = null,
                    date = null,
                    mediaFileStatusEnum = MediaFileStatusEnum.ERROR_PROCESSING_TIMED_OUT
                ),
                onClick = {}
            )
            // The blank 160×90 bitmap reaches the Glide branch, so the play icon appears. 120000
            // ms formats as "02:00", and the current date fills the date line.
            VideoRow(
                video = VideoState(
                    newVideoUri = null,
                    thumbnailSource = getMockBitmap(),
                    mediaSource = null,
                    durationMils = 120000, // 2 minutes
                    date = LocalDateTime.now()
                ),
                onClick = {}
            )
        }
    }
}
