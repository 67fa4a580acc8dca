/*
 * Composable building blocks for logging a seizure: single-choice button rows, toggle lists for
 * seizure types and triggers, a notes and video summary section, and a full-screen video capture
 * step. The selection views hold no selection state of their own; each one draws from the values
 * passed in and reports taps through callbacks, so the caller must pass the new value back.
 * SeizureVideoView collects the SeizureViewModel uiState and passes its video metadata into
 * Renderer. Renderer either offers record and upload actions or shows VideoView with delete and
 * continue buttons. VideoView chooses between a processing placeholder and the ExoPlayer-backed
 * VideoPlayer based on the upload status.
 */
package com.misano.feature.logging.seizure.ui.component

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.e0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.ui.components.ConfirmationDialog
import com.misano.epsy.core.ui.components.EpsyButton
import com.misano.epsy.core.ui.components.SystemBarsEffect
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.designsystem.clickableArea
import com.misano.feature.logging.R
import com.misano.feature.logging.components.AddOptionButton
import com.misano.feature.logging.recordvideo.RecordVideoContract
import com.misano.feature.logging.seizure.SeizureVideo
import com.misano.feature.logging.seizure.core.SeizureType
import com.misano.feature.logging.seizure.ui.SeizureViewModel
import media.VideoFile
import modifiers.conditional
import modifiers.singleClickable
import theme.EpsyButtonDefaults

/**
 * Three-way selector where a null selection leaves every button unhighlighted. A tap only reports
 * the tapped value, so the highlight moves only after the caller recomposes with that value as
 * selected.
 */
@Composable
fun AwareView(
    selected: YesNoEnum?,
    onSelected: (YesNoEnum) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.was_auraprodrome_present_nps_YesNoEnum),
            color = EpsyTheme.colors.textPrimary,
            style = EpsyTheme.typography.bodyLarge
        )

        // Each button gets weight 1f, so the three split the row width equally whatever their
        // label length.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            EpsyButton(
                text = stringResource(R.string.yes_short_button),
                isSelected = selected == YesNoEnum.YES,
                modifier = Modifier.weight(1f),
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onSelected(YesNoEnum.YES) }
            )

            EpsyButton(
                text = stringResource(R.string.no_short_button),
                isSelected = selected == YesNoEnum.NO,
                modifier = Modifier.weight(1f),
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onSelected(YesNoEnum.NO) }
            )

            EpsyButton(
                text = stringResource(R.string.not_sure_button),
                isSelected = selected == YesNoEnum.NOT_SURE,
                modifier = Modifier.weight(1f),
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onSelected(YesNoEnum.NOT_SURE) }
            )
        }

        HorizontalDivider(color = EpsyTheme.colors.backgroundDivider)
    }
}

/**
 * Mild, medium and severe selector built the same way as AwareView: a null selection highlights
 * nothing, and a tap only reports the chosen value through onSelected.
 */
@Composable
fun IntensityView(
    selected: SeizureEventIntensityEnum?,
    onSelected: (SeizureEventIntensityEnum) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.how_intense_was_seizurewitness),
            color = EpsyTheme.colors.textPrimary,
            style = EpsyTheme.typography.bodyLarge
        )

        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            EpsyButton(
                text = stringResource(R.string.mild_short_button_text),
                isSelected = selected == SeizureEventIntensityEnum.MILD,
                modifier = Modifier.weight(1f),
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onSelected(SeizureEventIntensityEnum.MILD) }
            )

            EpsyButton(
                text = stringResource(R.string.medium_short_button_text),
                isSelected = selected == SeizureEventIntensityEnum.MEDIUM,
                modifier = Modifier.weight(1f),
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onSelected(SeizureEventIntensityEnum.MEDIUM) }
            )

            EpsyButton(
                text = stringResource(R.string.severe_short_button_text),
                isSelected = selected == SeizureEventIntensityEnum.SEVERE,
                modifier = Modifier.weight(1f),
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onSelected(SeizureEventIntensityEnum.SEVERE) }
            )
        }

        HorizontalDivider(color = EpsyTheme.colors.backgroundDivider)
    }
}

/**
 * Round outlined icon over a small label, where the whole column is the tap target and shows a
 * ripple on press.
 */
@Composable
fun NotesButton(
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clickableArea()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order sets the sizes: the 56dp box gets a 1dp circular border, and the 20dp
        // padding applied after it leaves 56 - 2 × 20 = 16dp for the drawable itself.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null, // Decorative icon
            modifier = Modifier
                .size(56.dp)
                .border(
                    width = 1.dp,
                    color = EpsyTheme.colors.primary,
                    shape = CircleShape
                )
                .padding(20.dp)
        )

        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            color = EpsyTheme.colors.primary,
            style = EpsyTheme.typography.bodySmall
        )
    }
}

/**
 * Video step screen that switches between capture actions and a preview of the current video. A
 * video counts as present when there is a local file or when any upload status is set.
 */
@Composable
fun Renderer(
    status: MediaFileStatusEnum?,
    video: VideoFile?,
    progress: Float?,
    onVideoSelected: (Uri?, Boolean) -> Unit,
    deleteVideo: () -> Unit,
    saveVideo: () -> Unit,
    onBackClicked: () -> Unit
) {
    // The second argument of onVideoSelected tells the caller where the uri came from: true for a
    // freshly recorded video, false for one picked from storage.
    val recordVideoLauncher = rememberLauncherForActivityResult(RecordVideoContract(1)) { uri ->
        onVideoSelected(uri, true)
    }

    val pickVideoLauncher = rememberLauncherForActivityResult(e0_2(2)) { uri ->
        onVideoSelected(uri, false)
    }

    // Opens the video picker once the media permission has been granted
    val permissionLauncher = rememberLauncherForActivityResult(e0_2(6)) { granted ->
        if (granted) pickVideoLauncher.launch("video/*")
    }

    // isFullScreen is flipped by VideoView's onBackClicked callback, and showControls is flipped
    // by the back press handled below. Both are remembered, so they reset when Renderer leaves
    // composition.
    val isFullScreen = remember { mutableStateOf(false) }
    val showControls = remember { mutableStateOf(false) }

    val context = LocalContext.current
    val hasVideo = video != null || status != null
    val scrollState = rememberScrollState()

    // Back is intercepted only while full screen, and then it toggles showControls instead of
    // leaving. Otherwise back falls through to the normal handling.
    BackHandler(enabled = isFullScreen.value) { showControls.value = !showControls.value }

    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            IconButton(onClick = onBackClicked) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_nav)
                )
            }

            // With a video present, the screen shows its preview plus delete and continue actions.
            // Without one, it offers record and upload instead.
            if (hasVideo) {
                VideoView(
                    status = status,
                    video = video,
                    progress = progress,
                    hasVideo = isFullScreen.value,
                    showDelete = showControls.value,
                    onBackClicked = { isFullScreen.value = !isFullScreen.value }
                )
                SelectionButton(R.string.delete_video_NotesButton, R.drawable.delete_icon, deleteVideo)
                SelectionButton(R.string.cont, R.drawable.remote_upload_video_icon, saveVideo)
            } else {
                SelectionButton(R.string.add_video, R.drawable.camera_icon) {
                    recordVideoLauncher.launch(Unit)
                }
                SelectionButton(R.string.upload_nps_VideoPlayerView, R.drawable.upload_video_icon) {
                    // From Android 13 (TIRAMISU) the video-only media permission is requested.
                    // Older releases need the broad external storage read permission.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_VIDEO
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    // If the permission is already held, the picker opens at once. Otherwise the
                    // permission launcher asks for it and opens the picker only when its result is
                    // granted, so a denial silently does nothing.
                    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                        pickVideoLauncher.launch("video/*")
                    } else {
                        permissionLauncher.launch(permission)
                    }
                }
            }
        }
    }
}

/**
 * Notes and video summary where each item shows either its content or an add button, never both.
 * Filled notes appear as a tappable box that reopens editing, and a present video appears as a
 * thumbnail.
 */
@Composable
fun SeizureNotesView(
    seizureNotes: String?,
    video: SeizureVideo,
    editNotes: () -> Unit,
    editVideo: () -> Unit
) {
    // Same presence rule as Renderer: a local file or any status means a video exists.
    val hasVideo = video.localFile != null || video.status != null

    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.notes),
            color = EpsyTheme.colors.textPrimary,
            style = EpsyTheme.typography.bodyLarge
        )

        // Conditionally display the seizure notes
        if (!seizureNotes.isNullOrBlank()) {
            // The height is capped at 250dp, and minLines keeps at least three lines tall. Because
            // verticalScroll comes after padding, longer notes scroll inside the padded box, and
            // the click area covers the padding too.
            Text(
                text = seizureNotes,
                modifier = Modifier
                    .sizeIn(maxHeight = 250.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(EpsyTheme.colors.backgroundSecondary)
                    .border(
                        width = 1.dp,
                        color = EpsyTheme.colors.border,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = editNotes)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                color = EpsyTheme.colors.textPrimary,
                minLines = 3,
                style = EpsyTheme.typography.bodyMedium
            )
        }

        // Conditionally display the seizure video
        if (hasVideo) {
            VideoThumbnail(video, editVideo)
        }

        // Button row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally)
        ) {
            // When both notes and a video exist, neither button is added, and the row stays empty
            // above the divider.
            if (seizureNotes.isNullOrBlank()) {
                NotesButton(
                    text = stringResource(R.string.add_notes),
                    iconRes = R.drawable.notes_icon,
                    onClick = editNotes
                )
            }

            if (!hasVideo) {
                NotesButton(
                    text = stringResource(R.string.add_video),
                    iconRes = R.drawable.camera_icon,
                    onClick = editVideo
                )
            }
        }

        HorizontalDivider(color = EpsyTheme.colors.backgroundDivider)
    }
}

/**
 * Lists each seizure type as a full-width toggle, with its selected flag taken from the second
 * member of the pair. The pair is passed to onSelected unchanged, still holding the old flag, so
 * the caller decides the new state.
 */
@Composable
fun SeizureTypeView(
    types: SeizureTypesState,
    onSelected: (Pair<SeizureType, Boolean>) -> Unit,
    onAddNewSeizureType: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Section header
        Text(
            text = stringResource(R.string.seizure_types_sticking),
            color = EpsyTheme.colors.textPrimary,
            style = EpsyTheme.typography.bodyLarge
        )

        for (type in types.elements) {
            // The label needs a Context, so the composition's current one is supplied on each
            // recomposition.
            EpsyButton(
                text = type.first.label(LocalContext.current),
                isSelected = type.second,
                modifier = Modifier.fillMaxWidth(),
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onSelected(type) }
            )
        }

        // Add other
        AddOptionButton(stringResource(R.string.other_button_text)) { onAddNewSeizureType() }

        HorizontalDivider(color = EpsyTheme.colors.backgroundDivider)
    }
}

/**
 * Binds the SeizureViewModel to Renderer and adds a confirmation dialog for unsaved changes. Both
 * the continue button and the dialog's confirm path call saveVideo, which is handed the navigation
 * callback as notifyBack.
 */
@Composable
fun SeizureVideoView(
    viewModel: SeizureViewModel,
    onBackClicked: () -> Unit,
) {
    SystemBarsEffect()
    // Collecting uiState as Compose state makes every state emission recompose this screen and the
    // Renderer beneath it.
    val uiState by viewModel.uiState.collectAsState()

    val showBackWarning = remember { mutableStateOf(false) }

    // The effect runs on first composition and again each time uiState.onBackClicked changes.
    // Every run calls updateNotesAndVideo and shows the warning exactly when that value is
    // non-null.
    LaunchedEffect(uiState.onBackClicked) {
        viewModel.updateNotesAndVideo()
        showBackWarning.value = uiState.onBackClicked != null
    }

    Renderer(
        status = uiState.videoMetaData.status,
        video = uiState.videoMetaData.localFile,
        progress = uiState.videoMetaData.progress,
        onVideoSelected = viewModel::onVideoSelected,
        deleteVideo = viewModel::deleteVideo,
        saveVideo = {
            viewModel.saveVideo(
                notifyBack = { onBackClicked() }
            )
        },
        onBackClicked = onBackClicked
    )

    // Display our custom warning
    if (showBackWarning.value) {
        // Arguments are title, message, OK label and cancel label, then two callbacks. The first
        // callback only hides the dialog, and the second saves the video with the same notifyBack
        // as the continue button.
        ConfirmationDialog(
            stringResource(R.string.are_you_sure),
            stringResource(R.string.unsaved_seizure_changes_SeizureVideoContent),
            stringResource(com.misano.epsy.core.ui.components.R.string.OK_button_text),
            stringResource(com.misano.epsy.core.ui.components.R.string.cancel_click_action),
            { showBackWarning.value = false },
            {
                viewModel.saveVideo(
                    notifyBack = { onBackClicked() }
                )
            }
        )
    }
}

/**
 * The drawable is the button's background shape, scaled with Fit to the full width. The label is
 * overlaid on it, centred vertically at the start edge with a 24dp inset.
 */
@Composable
fun SelectionButton(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    // The padding comes after singleClickable, so the padded margin around the image is still part
    // of the tap target.
    Box(
        modifier = Modifier
            .clickableArea()
            .singleClickable(null, onClick)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
    ) {
        // Icon
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null, // Decorative icon
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )

        // Text
        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 24.dp),
            color = EpsyTheme.colors.primary,
            style = EpsyTheme.typography.bodyLarge
        )
    }
}

/**
 * Section header of a title and a muted subtitle, both inset 16dp horizontally, with 16dp and 8dp
 * top spacing respectively.
 */
@Composable
fun Title() {
    Column {
        // Title text
        Text(
            text = stringResource(R.string.seizures),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            color = EpsyTheme.colors.textPrimary,
            style = EpsyTheme.typography.titleLarge
        )

        // Subtitle text
        Text(
            text = stringResource(R.string.seizure_subtitle),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            color = EpsyTheme.colors.textSecondary,
            style = EpsyTheme.typography.bodyMedium
        )
    }
}

/**
 * Triggers wrap across lines in a FlowRow, in the iteration order of displayTriggers. A trigger is
 * highlighted when it is contained in selectedTriggers, and the trailing plus button is never
 * highlighted.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TriggersView(
    displayTriggers: Collection<String>,
    selectedTriggers: Collection<String>,
    onTriggerClicked: (String) -> Unit,
    onAddClicked: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Section header
        Text(
            text = stringResource(R.string.triggers_sticking),
            color = EpsyTheme.colors.textPrimary,
            style = EpsyTheme.typography.bodyLarge
        )

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            for (trigger in displayTriggers) {
                EpsyButton(
                    text = trigger,
                    isSelected = trigger in selectedTriggers,
                    colors = EpsyButtonDefaults.selectableColors(),
                    onClick = { onTriggerClicked(trigger) }
                )
            }

            EpsyButton(
                text = stringResource(R.string.plus_button_text),
                isSelected = false,
                colors = EpsyButtonDefaults.selectableColors(),
                onClick = { onAddClicked() }
            )
        }

        HorizontalDivider(color = EpsyTheme.colors.backgroundDivider)
    }
}

/**
 * Wraps an ExoPlayer in a PlayerView, loading the given file and reporting when it becomes ready.
 * The player pauses when the lifecycle stops and is released when this composable leaves
 * composition.
 */
@Composable
fun VideoPlayer(
    video: VideoFile,
    hasVideo: Boolean,
    onVideoLoaded: () -> Unit,
) {
    val context = LocalContext.current

    // The remember call has no keys, so one player instance lives for the whole composition. A new
    // video only swaps the media item, and the player is not rebuilt.
    val player = remember {
        ExoPlayer.Builder(context).build()
    }

    // Keyed on video, so each new file replaces the media item and prepares it again.
    LaunchedEffect(video) {
        player.setMediaItem(MediaItem.fromUri(video.uri))
        player.prepare()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is registered once, with the lifecycle owner seen at first
    // composition. The player is paused on ON_STOP, and every other event is ignored.
    DisposableEffect(Unit) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    player.pause()
                }
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            // The observer is removed before release, so no later stop event can reach a released
            // player.
            player.release()
        }
    }

    // The factory runs once per view, so the listener is added once. onVideoLoaded fires every
    // time playback reaches STATE_READY, which can happen again after buffering, not just after
    // the first load.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) onVideoLoaded()
                    }
                })
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { playerView ->
            // Only show video when we have actual content
            playerView.visibility = if (hasVideo) View.VISIBLE else View.GONE
        }
    )
}

/**
 * A BoxScope receiver lets the column centre itself in the enclosing Box. With progress null, only
 * the icon and label appear.
 */
@Composable
fun BoxScope.VideoProcessing(
    @DrawableRes icon: Int,
    @StringRes label: Int,
    progress: Float? = null
) {
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null, // Decorative icon
            modifier = Modifier.size(32.dp),
            tint = EpsyTheme.colors.iconSecondary
        )

        Text(
            text = stringResource(label),
            color = EpsyTheme.colors.iconSecondary,
            style = EpsyTheme.typography.labelMedium
        )

        if (progress != null) {
            // The progress is treated as a 0 to 1 fraction of the 200dp bar. For example, 0.25
            // fills 50dp.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.width(200.dp)
            )
        }
    }
}

/**
 * Draws the video area: a processing placeholder for an in-flight or remote status, otherwise the
 * local player. The hasVideo Boolean selects full-screen sizing.
 */
@Composable
fun VideoView(
    status: MediaFileStatusEnum?,
    video: VideoFile?,
    progress: Float?,
    hasVideo: Boolean,
    showDelete: Boolean,
    onBackClicked: () -> Unit
) {
    // The screen dimensions are read in dp from the current Configuration and used for the
    // full-screen size.
    val configuration = LocalConfiguration.current
    // When the flag is true, the box takes the full screen size. Otherwise fillMaxWidth followed
    // by aspectRatio(1f) makes it square, so a 360dp width gives a 360dp height, with 24dp above
    // and below.
    Box(
        modifier = Modifier
            // Fills the whole screen when set, otherwise a padded square
            .conditional(
                hasVideo,
                Modifier.size(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp),
                Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
            .background(EpsyTheme.colors.backgroundPrimary)
    ) {
        // Uploading and processing share one label and the progress bar, DICOM_FILE shows the
        // pending label without progress, and REMOTE_FILE shows the remote icon. Any other value,
        // including null, falls through to the player, which asserts that video is non-null.
        when (status) {
            MediaFileStatusEnum.UPLOADING_FILE, MediaFileStatusEnum.PROCESSING_FILE -> VideoProcessing(
                icon = R.drawable.video_wait_icon,
                label = R.string.upload_status_uploading_VideoPlayerView,
                progress = progress
            )
            MediaFileStatusEnum.DICOM_FILE -> VideoProcessing(
                icon = R.drawable.video_wait_icon,
                label = R.string.upload_status_pending_VideoPlayerView
            )
            MediaFileStatusEnum.REMOTE_FILE -> VideoProcessing(
                icon = R.drawable.remote_file_icon_,
                label = R.string.upload_status_remote_VideoPlayerView
            )
            else -> VideoPlayer(
                video = video!!,
                hasVideo = showDelete,
                onVideoLoaded = onBackClicked,
            )
        }
    }
}
