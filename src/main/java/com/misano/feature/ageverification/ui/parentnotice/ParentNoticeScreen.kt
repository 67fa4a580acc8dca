/*
 * Renders the parent notice as a web view of the notice page above one main button whose label and
 * spinner follow the view model's UI state. Button presses and page load failures go to handler
 * objects that change that state. A separate one-shot consent request flow triggers openConsent
 * and is cleared right after. Entering the error state shows a generic error toast.
 */
package com.misano.feature.ageverification.ui.parentnotice

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.feature.ageverification.R
import kotlinx.coroutines.flow.update
import org.koin.compose.koinInject
import navigation.NavigationCoordinator

@Composable
fun ParentNoticeScreen(
    openConsent: () -> Unit,
    toasterInterface: NavigationCoordinator = koinInject(),
    viewModel: ParentNoticeViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    val action by viewModel.notice.collectAsState()
    val context = LocalContext.current

    // Runs whenever the request changes; clearing it to null afterwards reruns this effect once
    // with null, which does nothing, so openConsent fires once per request.
    LaunchedEffect(action) {
        @Suppress("UNUSED")
        val void = when (action) {
            ConsentRequest.Requested -> openConsent()
            null -> Unit
        }
        // reset the action so the consent is not triggered anymore
        viewModel.mutableNotice.update { null }
    }

    // Keyed on uiState, so the toast appears each time the state becomes the error state, not on
    // every recomposition.
    LaunchedEffect(uiState) {
        if (uiState is ParentNoticeErrorState) {
            toasterInterface.showToast(
                context,
                context.getString(R.string.SNACKBAR_generic_error)
            )
        }
    }

    Surface {
        ParentNoticeContent(
            uiState = uiState,
            onNextClicked = ParentNoticeNextClick(viewModel),
            onError = ParentNoticePageLoadError(viewModel)
        )
    }
}

@Composable
fun ParentNoticeContent(
    uiState: ParentNoticeUiState,
    onNextClicked: () -> Unit,
    onError: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .testTag("PARENT_NOTICE_ROOT")
    ) {
        Spacer(Modifier.height(48.dp))
        // The web view exists only while a notice is shown; in the loading and error states only
        // the button remains.
        if (uiState is Notice) {
            AndroidView(
                factory = { context ->
                    WebView(context)
                },
                update = {
                    it.loadUrl(uiState.noticeUrl)
                    it.webViewClient = ParentNoticeWebViewClient(onError = onError)
                }
            )
        }
        Spacer(Modifier.weight(1f))

        // Any state other than a notice, loading included, labels the button as retry; during
        // loading the spinner shows and a press matches neither branch of ParentNoticeNextClick.
        val text = if (uiState is Notice) {
            stringResource(R.string.primaryButton_agree)
        } else {
            stringResource(R.string.SNACKBAR_retry_button_label)
        }
        val isLoading = uiState is ParentNoticeLoading

        // The inset padding is the navigation bar height minus 64 dp, clamped at zero, since the
        // vertical padding already adds 64 dp; a 48 dp bar adds nothing, an 80 dp bar adds 16 dp.
        PrimaryButtonBig(
            text = text,
            onClick = onNextClicked,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 64.dp)
                .windowInsetsPadding(WindowInsets.navigationBars.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("PARENT_NOTICE_NEXT_CTA"),
            showLoadingIndicator = isLoading
        )
    }
}
