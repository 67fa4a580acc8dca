/*
 * Builds a Compose screen where the user records a video with a camera app or picks one from the
 * gallery, previews it, then keeps or discards it. RecordVideoView holds the screen state: the
 * chosen uri, whether it came from the camera, full-screen mode and the discard dialog. Results
 * from its three activity launchers all flow into that state. VideoView sizes the preview box, and
 * VideoPlayer wraps an ExoPlayer in a PlayerView whose pausing and release follow the lifecycle
 * and the composition. RecordVideoContract turns the camera app's result into a uri, and keeping a
 * video is handed to the caller through saveVideo.
 */
package com.misano.feature.logging.recordvideo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.launch
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifTrueOr
import com.misano.epsy.core.ui.utils.noIndicationClickable
import theme.ThemeLocals.LocalAppColors
import theme.LocalTextStyles

/**
 * Screen entry point; saveVideo receives the shown uri plus true when it came from the camera and
 * false when it was picked from the gallery.
 */
@Composable
fun RecordVideoView(
    saveVideo: (Uri, Boolean) -> Unit,
    onBackClicked: () -> Unit,
) {
    var videoUri by remember { mutableStateOf<Uri?>(null) }
    var isRecorded by remember { mutableStateOf(false) }
    // Both launchers report through this one setter, so the uri and its source flag always change
    // together; a cancelled capture stores null and so returns the screen to the choice buttons.
    val onVideoResult: (Uri?, Boolean) -> Unit = { uri, recorded ->
        videoUri = uri
        isRecorded = recorded
    }
    val pickVideoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        onVideoResult(it, false)
    }
    val captureLauncher = rememberLauncherForActivityResult(RecordVideoContract) {
        onVideoResult(it, true)
    }
    // A denied permission does nothing further, leaving the user on the choice buttons, where the
    // camera button can ask again.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            captureLauncher.launch()
        }
    }
    val context = LocalContext.current
    var isFullScreen by remember { mutableStateOf(false) }
    var showDiscardDialog by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Start capturing right away, asking for the camera permission first when it is missing
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            captureLauncher.launch()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // Only active in full screen, where back opens the discard dialog instead of leaving;
    // otherwise back falls through to the enclosing handlers.
    BackHandler(enabled = isFullScreen) {
        showDiscardDialog = true
    }
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Copied into a local because the delegated state property cannot be smart-cast to
            // non-null inside the branch below.
            val uri = videoUri
            TitleSection(uri != null)
            if (uri != null) {
                // Full-screen mode and the player controller are opposites: isFullScreen false
                // gives a square preview with controls, true gives a screen-sized box without
                // them. A tap flips the mode.
                VideoView(uri, isFullScreen, !isFullScreen) {
                    isFullScreen = !isFullScreen
                }
                Row {
                    IconButton(onClick = { showDiscardDialog = true }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                    // Passes the source flag captured with this uri, so a gallery pick is saved
                    // with false even after an earlier recording.
                    IconButton(onClick = { saveVideo(uri, isRecorded) }) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                }
            } else {
                Row {
                    IconButton(onClick = {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            captureLauncher.launch()
                        } else {
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null)
                    }
                    IconButton(onClick = pickFromGalleryAction(pickVideoLauncher)) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
            }
        }
        // Confirming clears the uri and leaves full screen, which brings back the choice buttons
        // and title subtitle; isRecorded is left as is because the next result overwrites it.
        if (showDiscardDialog) {
            AlertDialog(
                onDismissRequest = { showDiscardDialog = false },
                confirmButton = {
                    IconButton(onClick = {
                        showDiscardDialog = false
                        isFullScreen = false
                        videoUri = null
                    }) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                },
                dismissButton = {
                    IconButton(onClick = { showDiscardDialog = false }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
        }
    }
}

@Composable
fun SelectionButton(
    text: Int,
    icon: Int,
    onClick: () -> Unit
) {
    // The clickable modifier comes before the paddings, so the padded area also reacts to taps.
    Box(
        modifier = Modifier
            .pressAnimation()
            .noIndicationClickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        // Drawn after the image inside the Box, so the label sits on top of it, vertically centred
        // at the start edge.
        Text(
            text = stringResource(text),
            style = LocalTextStyles.current.buttonLabel,
            color = LocalAppColors.current.selectionTextColor,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 24.dp)
        )
    }
}

/**
 * isProcessing is true once a video is chosen; it switches the title text and hides the subtitle.
 */
@Composable
fun TitleSection(
    isProcessing: Boolean
) {
    Column {
        Text(
            text = stringResource(if (isProcessing) R.string.record_video_title_video_chosen else R.string.record_video_title),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10
        )
        if (!isProcessing) {
            Text(
                text = stringResource(R.string.record_video_subtitle),
                style = EpsyTheme.typography.s1,
                color = EpsyTheme.colors.neutralGrey20,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
            )
        }
    }
}

@Composable
fun VideoPlayer(
    uri: Uri?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // One player per composition of this function; it is built once and reused across
    // recompositions until onDispose releases it.
    val player = remember {
        ExoPlayer.Builder(context).build()
    }
    // Re-runs whenever the uri changes, replacing the media item and preparing it; playback is not
    // started here. A null uri leaves the previous item loaded.
    LaunchedEffect(uri) {
        if (uri != null) {
            player.setMediaItem(MediaItem.fromUri(uri))
            player.prepare()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Pausing on ON_PAUSE stops audio while the app is in the background. Disposal both
    // unregisters the observer and frees the player, so the player must not be used after this
    // composable leaves the composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                player.pause()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            player.release()
        }
    }
    // The PlayerView and its click listener are created once in factory, while update runs on
    // recomposition, so only the controller visibility follows later changes of enabled.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
                setOnClickListener { onClick() }
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = {
            it.useController = enabled
        }
    )
}

/**
 * enabled picks the box size and isCaptureButtonVisible is forwarded as the player's controller
 * switch.
 */
@Composable
fun VideoView(
    uri: Uri?,
    enabled: Boolean,
    isCaptureButtonVisible: Boolean,
    onClick: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // With enabled true the box takes the screen size in dp, for example 360 by 640 on a 360x640
    // dp screen. Otherwise it is a full-width square with 24dp above and below, drawn over the
    // video background colour.
    Box(
        modifier = Modifier
            .ifTrueOr(
                enabled,
                Modifier.size(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp),
                Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
            .background(LocalAppColors.current.videoBackgroundColor)
    ) {
        VideoPlayer(
            uri,
            isCaptureButtonVisible,
            onClick
        )
    }
}

/**
 * Hands the recording to a camera app (ACTION_VIDEO_CAPTURE); the recorded video's uri comes back
 * as the result's data, and anything but RESULT_OK gives null.
 */
private object RecordVideoContract : ActivityResultContract<Unit, Uri?>() {
    /**
     * No output location is passed, so the camera app picks where to store the video and reports
     * its uri in the result data.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(MediaStore.ACTION_VIDEO_CAPTURE)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
