package navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.ui.main.RecordVideoFragmentDirections
import com.misano.feature.logging.recordvideo.RecordVideoView

/**
 * RecordVideoFragment's content: the record-video screen. A saved video goes on to seizure logging
 * with its uri and whether it was recorded (videoUri, isRecorded); back leaves the screen.
 */
@Composable
fun RecordVideoContent() {
    val view = LocalView.current
    RecordVideoView(
        saveVideo = { uri, isRecorded ->
            NavigationAssistant.navigate(
                view,
                RecordVideoFragmentDirections.actionStartSeizureLoggingFromRecording(uri.toString(), isRecorded)
            )
        },
        onBackClicked = { view.findNavController().popBackStack() },
    )
}
