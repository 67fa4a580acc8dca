/*
 * Shows the seizure video step, where a user picks a video from the gallery or records one,
 * watches it, and then keeps, replaces or deletes it. SeizureVideoView reads the view model's UI
 * state and passes it to Renderer, and sends Renderer's callbacks back to the view model. Renderer
 * chooses between the two selection buttons and the player area. The player area shows a status
 * panel while the upload is pending or has failed, and an ExoPlayer otherwise. Full-screen mode
 * lives in two flags inside Renderer: the player's own button flips the mode, and the system back
 * gesture only asks the player to press that button.
 */
package com.misano.feature.logging.seizure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifTrue
import com.misano.epsy.core.ui.utils.ifTrueOr
import com.misano.epsy.core.ui.utils.noIndicationClickable
import com.misano.feature.logging.recordvideo.CameraPermissionRequester
import com.misano.feature.logging.seizure.core.SeizureAnalytics
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR

/**
 * Screen entry point that ties the stateless Renderer to SeizureLoggingViewModel, logs a view
 * event once, and owns the delete confirmation sheet.
 */
@Composable
internal fun SeizureVideoView(
    viewModel: SeizureLoggingViewModel,
    onBackClicked: () -> Unit,
) {
    // Collecting the state means every change to the video status, source or progress recomposes
    // Renderer with fresh values.
    val state by viewModel.uiState.collectAsState()
    // Stays outside the view model so the sheet's visibility survives recomposition but is dropped
    // when the screen leaves composition.
    var showDeleteVideoWarning by remember { mutableStateOf(false) }

    // The Unit key makes the event fire once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.logEvent(SeizureAnalytics.VIDEO_VIEWED)
    }
    // Turns a one-shot request from the view model into local sheet visibility, then clears it so
    // the same request is not handled again when the effect runs with a new key.
    LaunchedEffect(state.notifyAction) {
        if (state.notifyAction == NotifyActions.ShowDeleteVideoConfirmation) {
            showDeleteVideoWarning = true
            viewModel.clearAction()
        }
    }
    Renderer(
        mediaFileStatusEnum = state.videoState.mediaFileStatusEnum,
        mediaSource = state.videoState.mediaSource,
        videoProgress = state.videoState.progress,
        onVideoSelected = { uri, isRecorded -> viewModel.updateVideo(uri, isRecorded) },
        deleteVideo = { viewModel.deleteVideo() },
        saveVideo = { viewModel.saveVideo(); onBackClicked() },
        onBackClicked = onBackClicked,
    )
    // The sheet appears only after the state has reported ShowDeleteVideoConfirmation; the delete
    // button itself only calls deleteVideo() without an argument.
    if (showDeleteVideoWarning) {
        BottomSheetModal(
            title = stringResource(R.string.seizure_details_delete_video_dialog_title),
            body = stringResource(R.string.seizure_details_delete_video_dialog_message),
            positiveButton = stringResource(R.string.yes_delete),
            negativeButton = stringResource(R.string.cancel),
            onDismissed = {showDeleteVideoWarning = false},
            onPositiveButtonPress = { viewModel.deleteVideo(true); onBackClicked() },
        )
    }
}

/**
 * Stateless layout driven by the video status, source and progress, which makes it usable from the
 * preview with all nulls.
 */
@Composable
fun Renderer(
    mediaFileStatusEnum: MediaFileStatusEnum?,
    mediaSource: MediaSource?,
    videoProgress: Float?,
    onVideoSelected: (Uri, isRecorded: Boolean) -> Unit,
    deleteVideo: () -> Unit,
    saveVideo: () -> Unit,
    onBackClicked: () -> Unit
) {
    // Both launchers are registered on every composition in the same order, as
    // rememberLauncherForActivityResult requires for its registration to stay stable.
    val launchGallery = createGalleryLauncher(onVideoSelected)
    val launchRecorder = createRecordVideoLauncher(onVideoSelected)
    // The manifest's CAMERA makes the capture intent throw unless granted, so it is asked first.
    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchRecorder.launch(Unit)
    }
    val context = LocalContext.current
    // isFullScreen is flipped only by the player's full-screen callback; exitFullScreen is a
    // request flag that the player reads and that the same callback resets.
    var isFullScreen by remember { mutableStateOf(false) }
    var exitFullScreen by remember { mutableStateOf(false) }
    // A video counts as selected once either a playable source or an upload status exists, so an
    // upload still in progress with no source yet still shows the player area.
    val videoSelected = mediaSource != null || mediaFileStatusEnum != null
    val scrollState = rememberScrollState()

    // The handler is active only in full screen. For example, back sets exitFullScreen to true,
    // the player clicks its full-screen button, the callback sets isFullScreen to false and
    // exitFullScreen to false, and the handler turns itself off.
    BackHandler(isFullScreen) {
        exitFullScreen = true
    }
    Surface {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // In full screen the back button and title are hidden so that the video box, sized to
            // the whole screen, is the only content.
            if(!isFullScreen) {
                IconButton(
                    onBackClicked,
                    modifier = Modifier.padding(top = 16.dp),
                ) { ComposableSingletonsSeizureVideoViewKt.lambda1() }
            }
            // Scrolling is applied only outside full screen, so the screen-sized video box is
            // never placed inside a scrolling column.
            Column(
                modifier = Modifier
                    .ifTrue(!isFullScreen) {
                        verticalScroll(scrollState)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if(!isFullScreen) {
                    Title()
                }
                if (videoSelected) {
                    VideoView(
                        mediaFileStatusEnum,
                        mediaSource,
                        videoProgress,
                        isFullScreen,
                        exitFullScreen,
                    ) {
                        // Also clears any pending exit request so that the next back press starts
                        // from a clean state.
                        isFullScreen = !isFullScreen
                        exitFullScreen = false
                    }
                    // IntrinsicSize.Min makes the column as wide as its widest child, so the two
                    // fillMaxWidth secondary buttons match that width and stay centered as a
                    // group.
                    Column(
                        modifier = Modifier.align(Alignment.CenterHorizontally).width(IntrinsicSize.Min),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PrimaryButtonBig(
                            text = stringResource(R.string.update),
                            onClick = saveVideo,
                            modifier = Modifier.padding(bottom = 24.dp),
                        )
                        SecondaryButton(
                            text = stringResource(R.string.seizure_logging_video_change_button),
                            onClick = { launchGallery.openGallery() },
                            modifier = Modifier.fillMaxWidth(),
                            iconType = IconType.EndIcon(painterResource(UiR.drawable.ic_camera_icon)),
                        )
                        SecondaryButton(
                            text = stringResource(R.string.seizure_logging_video_delete_button),
                            onClick = deleteVideo,
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                            secondaryButtonType = SecondaryButtonType.Alert,
                            iconType = IconType.EndIcon(painterResource(UiR.drawable.ic_trash)),
                        )
                    }
                } else {
                    // Shown when nothing is selected, as in the preview where every value is null.
                    SelectionButton(
                        textId = R.string.seizure_logging_video_upload_a_video,
                        imgId = UiR.drawable.ic_seizure_logging_upload_btn,
                        onClick = { launchGallery.openGallery() },
                    )

                    SelectionButton(
                        textId = R.string.record_video_record_btn,
                        imgId = UiR.drawable.ic_seizure_logging_record_btn,
                        onClick = CameraPermissionRequester(context, cameraPermission, launchRecorder, 0),
                    )
                }
            }
        }
    }
}

/**
 * Restricts the system photo picker to videos so that images cannot be returned.
 */
private fun ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>.openGallery() {
    this.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly).build())
}

@Composable
private fun Title() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.seizure_logging_video_title),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.seizure_logging_video_subtitle),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey20,
        )
    }
}

/**
 * Wraps the photo picker contract so the returned Uri carries read and persistable grant flags; a
 * cancelled pick yields null and is ignored.
 */
@Composable
private fun createGalleryLauncher(onVideoSelected: (Uri, Boolean) -> Unit
) : ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?> {
    val contract = object : ActivityResultContracts.PickVisualMedia() {
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            return super.createIntent(context, input)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }
    }

    return rememberLauncherForActivityResult(contract) { url ->
        url?.let {
            // The false value marks the video as picked from the gallery rather than recorded.
            onVideoSelected(it, false)
        }
    }
}

/**
 * Custom contract around the system video capture intent with no input; it reports the captured
 * video's Uri with isRecorded true.
 */
@Composable
private fun createRecordVideoLauncher(onVideoSelected: (Uri, Boolean) -> Unit
) : ManagedActivityResultLauncher<Unit, Uri?> {
    val contract = object : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        // Any result other than RESULT_OK, including a cancelled capture, maps to null, so
        // onVideoSelected is not called.
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK) {
                intent?.data
            } else {
                null
            }
        }
    }

    return rememberLauncherForActivityResult(contract) { url ->
        url?.let { onVideoSelected(it, true) }
    }
}

/**
 * Chooses between the status panel and the player from the media file status, and sizes the area
 * for full screen or inline display.
 */
@Composable
private fun VideoView(
    mediaFileStatusEnum: MediaFileStatusEnum?,
    mediaSource: MediaSource?,
    videoProgress: Float?,
    isFullscreen: Boolean,
    exitFullscreen: Boolean,
    toggleFullScreen: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Full screen sizes the box to the configuration's screen width and height in dp; inline, it
    // is a full-width square with 24 dp of vertical padding.
    Box(
        modifier = Modifier
            .ifTrueOr(
                isFullscreen,
                trueModifier = Modifier
                    .size(
                        configuration.screenWidthDp.dp,
                        configuration.screenHeightDp.dp,
                    ),
                falseModifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
            .background(EpsyTheme.colors.neutralGrey30),
        contentAlignment = Alignment.TopStart
    ) {
        when (mediaFileStatusEnum) {
            // Only the NEW and UPLOADING states pass progress, so they are the only ones that can
            // show a progress bar.
            MediaFileStatusEnum.NEW, MediaFileStatusEnum.UPLOADING -> VideoProcessing(
                imgId = UiR.drawable.ic_mediafile_status_uploading,
                textId = R.string.mediafile_uploading_video,
                videoProgress = videoProgress,
            )
            MediaFileStatusEnum.PROCESSING -> VideoProcessing(
                imgId =  UiR.drawable.ic_mediafile_status_uploading,
                textId = R.string.mediafile_processing_video,
            )
            MediaFileStatusEnum.ERROR_PROCESSING_TIMED_OUT -> VideoProcessing(
                imgId =  UiR.drawable.ic_mediafile_status_error,
                textId = R.string.mediafile_uploading_video_error,
            )
            else -> VideoPlayer(
                mediaSource!!,
                exitFullscreen,
                toggleFullScreen,
            )
        }
    }
}

/**
 * Centered icon and message for a video that cannot be played yet; the progress bar appears only
 * when a progress value is given.
 */
@Composable
private fun BoxScope.VideoProcessing(
    @DrawableRes imgId: Int,
    @StringRes textId: Int,
    videoProgress: Float? = null,
) {
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(imgId),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = EpsyTheme.colors.neutralGrey70,
        )
        Text(
            text = stringResource(textId),
            style = EpsyTheme.typography.b1,
            color = EpsyTheme.colors.neutralGrey70,
        )
        // Material's LinearProgressIndicator draws progress as a fraction from 0 to 1, so the view
        // model's progress value is shown on that scale.
        videoProgress?.let {
            LinearProgressIndicator(
                progress = it,
                modifier = Modifier.width(200.dp)
            )
        }
    }
}

/**
 * Hosts a PlayerView backed by an ExoPlayer whose lifetime matches this composable's time in
 * composition.
 */
@Composable
private fun VideoPlayer(
    videoSource: MediaSource,
    exitFullscreen: Boolean,
    toggleFullScreen: () -> Unit,
) {
    val context = LocalContext.current
    // The player is created once per entry into composition and reused across recompositions; a
    // changed source does not create a new player.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build()
    }
    // Keyed on the source, so a replacement video is loaded and prepared on the same player.
    LaunchedEffect(videoSource) {
        exoPlayer.setMediaSource(videoSource)
        exoPlayer.prepare()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is attached to the lifecycle owner present at first
    // composition and is removed when the player leaves composition.
    DisposableEffect(Unit) {
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Pausing on ON_PAUSE stops playback when the screen goes to the background;
                // nothing resumes it automatically.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    exoPlayer.pause()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            // Releasing here means the player cannot be used again, which is why a new one is
            // remembered whenever VideoPlayer re-enters composition, for example after the status
            // changes away from the playable branch.
            exoPlayer.release()
        }
    }

    // The factory runs once per PlayerView, so the full-screen listener set there is the one used
    // for all later toggles.
    AndroidView(
        factory = {
            val playerView = PlayerView(context)
            playerView.player = exoPlayer
            playerView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            playerView.setFullscreenButtonClickListener{ _ ->
                toggleFullScreen()
            }
            playerView
        },
        modifier = Modifier.fillMaxSize(),
        update = {
            // Leaving full screen is done through the player's own full screen button
            if (exitFullscreen) {
                // Clicking the view by its media3 id routes the exit through the player's own
                // button, which then calls toggleFullScreen; if the view is not found, the
                // null-safe call does nothing and the exit request stays pending.
                it.findViewById<View>(androidx.media3.ui.R.id.exo_minimal_fullscreen)?.performClick()
            }
        },
    )
}

/**
 * Tappable card made of a full-width image with a label drawn over its start edge, used for both
 * the upload and record choices.
 */
@Composable
private fun SelectionButton(
    @StringRes textId: Int,
    @DrawableRes imgId: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .pressAnimation()
            .noIndicationClickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the artwork to the card's full width, and the label is placed on
        // top of it in the same Box.
        Image(
            painter = painterResource(id = imgId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds,
        )
        Text(
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 24.dp),
            text = stringResource(id = textId),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.primaryEpsyPurple,
        )
    }
}

/**
 * Renders the empty selection state: with the status, source and progress all null, videoSelected
 * is false and only the two selection buttons appear.
 */
@Preview(device = "id:pixel_8")
@Composable
private fun SeizureVideoViewPreview() {
    EpsyTheme {
        Renderer(null, null, null, { _, _ -> }, {}, {}, {})
    }
}
