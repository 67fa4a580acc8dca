/*
 * Shows a screen with a title and a spinner while it watches the view model's status, and turns
 * that status into navigation. A success status calls success; an error status shows a toast built
 * from a string resource, then calls onError. Any other status leaves the screen as it is. The
 * toast helper comes from Koin unless a caller passes one in.
 */
package com.misano.feature.ageverification.ui.updateuser

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.feature.ageverification.R
import navigation.NavigationCoordinator
import org.koin.compose.koinInject
import theme.LocalTextStyles

@Composable
internal fun UpdateRemediationStatusScreen(
    onError: () -> Unit,
    success: () -> Unit,
    viewModel: UpdateRemediationStatusViewModel,
    toasterInterface: NavigationCoordinator = koinInject()
) {
    // Collects only while the lifecycle is at least started, so a status reached in the background
    // is handled on return.
    val state by viewModel.status.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Back navigation is blocked while the update is running.
    BackHandler {}

    // Keyed on state, so the block runs again only when the status changes to a different value.
    LaunchedEffect(state) {
        when (state) {
            ConsentProvidedEvent -> success()
            // The toast is shown before onError runs.
            AsNeededState -> {
                val message = context.getString(R.string.async_user_action_error)
                toasterInterface.showToast(context, message)
                onError()
            }

            else -> Unit
        }
    }

    StatusMessage()
}

/**
 * Takes no state, so it looks the same whatever the status is.
 */
@Composable
private fun StatusMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
    ) {
        val status = stringResource(id = R.string.updating_age)
        Text(
            text = status,
            style = LocalTextStyles.current.title2
        )
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 64.dp)
        )
    }
}
