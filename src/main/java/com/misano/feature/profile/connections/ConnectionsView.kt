/*
 * Renders the profile connections screen and links it to ConnectionsViewModel. ConnectionsView
 * collects the view model's UI state, sends ScreenLoaded once, and turns each viewEvent into a
 * navigation callback before sending DismissEvent back. Render holds only scroll, sheet and
 * coroutine state: once loading ends it shows an optional active-user switch card, an optional
 * caregiver section, and either the cared-for list or an empty-state prompt, each wrapped in
 * FadeIn with a rising index. Every tap becomes a ConnectionsEvent passed through execute, and a
 * user-switch bottom sheet is composed while switchUserData is non-null.
 */
package com.misano.feature.profile.connections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.components.BlankSpace
import com.misano.epsy.core.ui.components.ImageData
import com.misano.epsy.core.ui.components.ImageText
import com.misano.epsy.core.ui.components.ProfileListItem
import com.misano.epsy.core.ui.designsystem.FadeIn
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.noIndicationClickable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point for the screen; the three lambdas are the only way it leaves the screen, and the
 * view model defaults to the one Koin provides for this composition.
 */
@Composable
internal fun ConnectionsView(
    navigateToProfile: () -> Unit,
    navigateToConnection: (User) -> Unit,
    sendConnectionInstructions: () -> Unit,
    viewModel: ConnectionsViewModel = koinViewModel()
) {
    // Kept as a State rather than destructured so the effects below read the current value each
    // time they run.
    val state = viewModel.uiState.collectAsState()

    // Keyed on Unit, so ScreenLoaded is sent once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { viewModel.handleViewAction(ScreenLoaded) }

    // Restarts whenever viewEvent changes, so each new event is handled once; a null or unmatched
    // event falls through to the empty branch.
    LaunchedEffect(state.value.viewEvent) {
        when (val it = state.value.viewEvent) {
            ViewEvent.NavigateToProfile -> navigateToProfile()
            is NavigateToConnection -> navigateToConnection(it.user)
            ViewEvent.SendConnectionInstructions -> sendConnectionInstructions()
            else -> {}
        }

        // Any non-null event, including one the when above ignored, is answered with DismissEvent
        // after its callback has run.
        if (state.value.viewEvent != null) {
            viewModel.handleViewAction(DismissEvent)
        }
    }

    // Render gets a plain snapshot of the state and a lambda that forwards every event unchanged
    // to handleViewAction.
    Render(state.value) { viewModel.handleViewAction(it) }
}

@Composable
private fun Render(state: UIState, execute: (ConnectionsEvent) -> Unit) {
    val scrollState = rememberScrollState()

    // With partial expansion skipped, the sheet opens straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Starts at 0 on each composition and counts up as optional sections are emitted. With a
    // switch card and a caregiver present the indices are 0, 1 and 2; with neither, the cared-for
    // section gets 0.
    var fadeInAnim = remember { 0 }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // While loading, the scrolling column is composed with no children.
        if (!state.isLoading) {
            if (state.canSwitchProfile) {
                // Post-increment: this card takes the current index and the next section gets the
                // following one.
                FadeIn(visibleIndex = fadeInAnim++) {
                    ActiveUser(
                        name = state.activeUserName,
                        onChangeClick = { execute(SwitchUserPressed.instance) }
                    )
                }
            }

            // The caregiver section exists only when caregiverUser is non-null, and only then
            // consumes an index.
            state.caregiverUser?.let { caregiverUser ->
                FadeIn(visibleIndex = fadeInAnim++) {
                    CaregiverUserSection(
                        caregiverUser = caregiverUser,
                        onCaregiverUserClick = {
                            execute(ViewAction.CaregiverUserPressed)
                        }
                    )
                }
            }

            // Last animated section, so the counter is read without incrementing.
            FadeIn(visibleIndex = fadeInAnim) {
                // An empty cared-for list swaps the list for the empty-state prompt inside the
                // same FadeIn slot.
                if (state.caredForUsers.isNotEmpty()) {
                    CaredForUsersSection(
                        users = state.caredForUsers,
                        onCaredForUserClick = { execute(CaredForUserPressed(it)) }
                    )
                } else {
                    NoCaredForUsers {
                        execute(ViewAction.SendInstructionsPressed)
                    }
                }
            }

            BlankSpace()
        }
    }

    // The sheet's presence is driven only by state: it is composed exactly while switchUserData is
    // non-null.
    if (state.switchUserData != null) {
        BottomSheetModal(
            sheetState = sheetState,
            onDismissRequest = {
                execute(UserSwitched(null))
            }
        ) {
            // Selecting a user first animates the sheet closed and only then reports the choice;
            // invokeOnCompletion fires when the hide job ends, including if it is cancelled, so
            // the selection is still sent.
            SwitchUserSheet(
                users = state.switchUserData,
                onUserSelected = { user ->
                    coroutineScope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            execute(UserSwitched(user))
                        }
                }
            )
        }
    }
}

/**
 * Card naming the active user with a button to change it; the caption and name are each kept to
 * one line.
 */
@Composable
private fun ActiveUser(name: String, onChangeClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The background image is stretched with FillBounds to cover the whole clipped card behind
        // the row.
        Image(
            painter = painterResource(R.drawable.bg_fancy_button_selected_1),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_profile_swap_combined),
                contentDescription = null,
                modifier = Modifier
            )

            // Weight 1f lets the text column take the space left between the icon and the button.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    modifier = Modifier,
                    color = EpsyTheme.colors.neutralGrey70,
                    maxLines = 1,
                    style = EpsyTheme.typography.s2
                )
                Text(
                    text = stringResource(StringsR.string.profile_card_caption_switch_user_updated),
                    modifier = Modifier,
                    color = EpsyTheme.colors.neutralGrey50,
                    maxLines = 1,
                    style = EpsyTheme.typography.footnote,
                )
            }

            PrimaryButton(
                text = stringResource(StringsR.string.profile_card_cta_switch_user),
                onClick = onChangeClick,
                modifier = Modifier,
                buttonType = PrimaryButtonType.OnDark
            )
        }
    }
}

/**
 * Labelled single entry for the caregiver; the body text is left empty.
 */
@Composable
private fun CaregiverUserSection(
    caregiverUser: CaregiverUserData,
    onCaregiverUserClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringsR.string.profile_subtitle_you),
            modifier = Modifier,
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.s2
        )

        ProfileListItem(
            title = caregiverUser.name,
            body = "",
            onClick = {
                onCaregiverUserClick()
            },
            imageData = ImageData.Text(caregiverUser.imageData.imageText),
        )
    }
}

/**
 * Labelled list with one ProfileListItem per entry, in the list's order.
 */
@Composable
private fun CaredForUsersSection(
    users: ImmutableList<UserData>,
    onCaredForUserClick: (User) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringsR.string.profile_subtitle_connections),
            modifier = Modifier,
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.s2
        )

        users.forEach { user ->
            ProfileListItem(
                title = user.name,
                body = "",
                onClick = { onCaredForUserClick(user.user) },
                imageData = user.imageData
            )
        }
    }
}

/**
 * Empty-state prompt whose only action calls onSendInstructionsClicked.
 */
@Composable
private fun NoCaredForUsers(
    onSendInstructionsClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One plain modifier shared by both message texts.
        val modifier = Modifier

        Image(
            painter = painterResource(R.drawable.ic_alert_large),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )
        Text(
            text = stringResource(StringsR.string.profile_no_connections_as_caregiver_message_1),
            modifier = modifier,
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10
        )
        Text(
            text = stringResource(StringsR.string.profile_no_connections_as_caregiver_message_2),
            modifier = modifier,
            style = EpsyTheme.typography.b1,
            color = EpsyTheme.colors.neutralGrey20
        )

        PrimaryButton(
            text = stringResource(StringsR.string.profile_no_connections_as_caregiver_cta),
            onClick = onSendInstructionsClicked,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

/**
 * Sheet body: title, instructions, then one card per entry, passing each card its position so
 * backgrounds vary down the list.
 */
@Composable
private fun SwitchUserSheet(
    users: ImmutableList<SwitchUserData>,
    onUserSelected: (User) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(StringsR.string.profile_swap_active_patient_title),
            modifier = Modifier.padding(bottom = 8.dp),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t2
        )
        Text(
            text = stringResource(StringsR.string.profile_swap_active_patient_instructions),
            modifier = Modifier.padding(bottom = 24.dp),
            color = EpsyTheme.colors.neutralGrey20,
            style = EpsyTheme.typography.s1
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            users.forEachIndexed { index, userData ->
                BottomSheetUser(
                    name = userData.user.name,
                    isActive = userData.isActive,
                    index = index,
                    onClick = { onUserSelected(userData.user) }
                )
            }
        }
    }
}

@Composable
private fun BottomSheetUser(
    name: String,
    isActive: Boolean,
    index: Int,
    onClick: () -> Unit
) {
    // Background depends on both position and whether this entry is the active one.
    val drawableRes = userBackgroundDrawableFor(index, isActive)

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .noIndicationClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_profile_swap_item_icon),
                contentDescription = null,
                modifier = Modifier
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    modifier = Modifier,
                    color = if (isActive) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.neutralGrey10,
                    style = EpsyTheme.typography.s2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

// Cycles through the four background variants by position in the list
private fun userBackgroundDrawableFor(index: Int, selected: Boolean): Int {
    // mod is never negative for a positive divisor, so the key is always 1 to 4: index 0 gives 1
    // (the else branch), 1 gives 2, 5 gives 2 again, and -1 gives 4.
    return when (index.mod(4) + 1) {
        2 -> if (selected) R.drawable.bg_fancy_button_selected_2 else R.drawable.bg_fancy_button_unselected_2
        3 -> if (selected) R.drawable.bg_fancy_button_selected_3 else R.drawable.bg_fancy_button_unselected_3
        4 -> if (selected) R.drawable.bg_fancy_button_selected_4 else R.drawable.bg_fancy_button_unselected_4
        else -> if (selected) R.drawable.bg_fancy_button_selected_1 else R.drawable.bg_fancy_button_unselected_1
    }
}

/**
 * Preview of the loaded state with a caregiver and one cared-for user.
 */
@Preview(showBackground = true)
@Composable
fun ConnectionsPreview() {
    val previewState = UIState(
        isLoading = false,
        activeUserName = "John",
        caregiverUser = CaregiverUserData(
            name = "John",
            imageData = ImageText("J")
        ),
        caredForUsers = persistentListOf(
            UserData(
                user = User.builder().id("2").email("").name("Jane").build(),
                name = "Jane",
                imageData = ImageData.Text("J")
            )
        )
    )

    EpsyTheme {
        // Events are swallowed, so taps in the preview change nothing.
        Render(previewState, execute = object : (ConnectionsEvent) -> Unit {
            override fun invoke(action: ConnectionsEvent) {
                // do nothing
            }
        })
    }
}

/**
 * Preview of the empty-state branch: an empty cared-for list makes Render show NoCaredForUsers.
 */
@Preview(showBackground = true)
@Composable
fun ConnectionsMissingConnectionsPreview() {
    val previewState = UIState(
        isLoading = false,
        activeUserName = "John",
        caregiverUser = CaregiverUserData(
            name = "John",
            imageData = ImageText("J")
        ),
        caredForUsers = persistentListOf()
    )

    EpsyTheme {
        Render(previewState, execute = object : (ConnectionsEvent) -> Unit {
            override fun invoke(action: ConnectionsEvent) { /* do nothing */ }
        })
    }
}
