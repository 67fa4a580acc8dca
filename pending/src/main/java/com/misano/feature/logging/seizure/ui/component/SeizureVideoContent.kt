/*
 * Builds the video step of the seizure log from state and launchers that the caller owns. It reads
 * and writes two shared flags, isFullScreen and showDeleteWarning. Full screen hides the back
 * button and header and stops scrolling. With a video attached, it shows the preview and three
 * action buttons. Without one, it offers picking a video from the device or recording one with the
 * camera. Recording first checks the camera permission.
 */
package com.misano.feature.logging.seizure.ui.component

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.source.MediaSource
import aws.sdk.kotlin.services.s3.serde.a
import aws.sdk.kotlin.services.s3.serde.b
import app.button.ButtonIcon
import button.SecondaryButtonStyle
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import extensions.conditional

// Video section of the seizure log: a preview with its actions when a video is attached,
// otherwise the options to pick or record one.
@Composable
 fun SeizureVideoContent(
    onClick: () -> Unit,
    scrollState: ScrollState,
    isFullScreen: MutableState<Boolean>,
    hasVideo: Boolean,
    mediaStatus: MediaFileStatusEnum,
    videoSource: MediaSource,
    aspectRatio: Float?,
    videoLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    context: Context,
    recordVideoLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    showDeleteWarning: MutableState<Boolean>,
    onHelpClick: () -> Unit,
    onDeleteClick: () -> Unit
    ) {
    // navigationBarsPadding keeps the bottom buttons clear of the system navigation bar.
    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        // The back button is left out in full screen so that the preview can take the whole
        // column; what going back does is up to the caller's onClick.
        if (!isFullScreen.value) {
            IconButton(onClick = onClick, modifier = Modifier.padding(top = 16.dp)) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        // Scrolling is turned off while the video is shown full screen
        Column(modifier = Modifier.conditional(!isFullScreen.value) { verticalScroll(scrollState) }) {
            // The header is hidden for the same reason as the back button.
            if (!isFullScreen.value) {
                VideoSectionHeader()
            }
            if (hasVideo) {
                // The two flags are passed as plain values read from MutableState, so changing
                // either flag recomposes the preview with the new value.
                VideoPreview(
                    mediaStatus,
                    videoSource,
                    aspectRatio,
                    isFullScreen.value,
                    showDeleteWarning.value
                ) {
                    // Whenever the preview calls this lambda, the delete warning is dismissed and
                    // full screen flips, for example from false to true.
                    showDeleteWarning.value = false
                    isFullScreen.value = !isFullScreen.value
                }
                // IntrinsicSize.Min sizes this column to the widest minimum width among its
                // children. The fillMaxWidth buttons then stretch to that width, so the buttons
                // below share one width.
                Column(modifier = Modifier.align(Alignment.CenterHorizontally).width(IntrinsicSize.Min)) {
                    b(stringResource(2132019242), onHelpClick, Modifier.padding(bottom = 24.dp))
                    a(
                        stringResource(2132018922),
                        {
                            // VideoOnly limits the system picker to videos. The launcher's result
                            // is a nullable Uri, which is null when the user backs out; the
                            // caller's launcher callback handles it.
                            videoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                        },
                        Modifier.fillMaxWidth(),
                        icon = ButtonIcon(painterResource(2131231224))
                    )
                    // Deletion is only passed on to onDeleteClick; this composable changes no
                    // state for it.
                    a(
                        stringResource(2132018923),
                        onDeleteClick,
                        Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                        style = SecondaryButtonStyle,
                        icon = ButtonIcon(painterResource(2131231346))
                    )
                }
            } else {
                // This uses the same video-only picker request as the replace button above.
                VideoSourceOption(2132018926, 2131231329) {
                    videoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                }
                VideoSourceOption(2132018763, 2131231328) {
                    // The permission is checked at tap time. If it is granted,
                    // ACTION_VIDEO_CAPTURE opens a camera app through recordVideoLauncher.
                    // Otherwise only the permission request is launched, and whether recording
                    // then starts depends on the caller's permission callback.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        recordVideoLauncher.launch(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
                    } else {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
        }
    }
}
