/*
 * Draws a clickable profile row inside a ListItemCard: an optional leading avatar, a title with an
 * optional dot marker, a trailing chevron, and a body line below that appears only when the body
 * has visible text. ProfileListItem hands any imageData to the private ProfileImage, which chooses
 * between initials over a grey circle and a bundled avatar drawable. JvmName with
 * JvmMultifileClass puts these top-level functions in the JVM class SharedComponentsKt, which
 * other files with the same annotations also contribute to. Five previews cover the plain,
 * flagged, image, text-image and empty-body variants.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.cards.ListItemCard
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * A card component that displays a profile image, title, and body.
 *
 * @param title The title of the profile.
 * @param body The body of the profile.
 * @param onClick The action to perform when the card is clicked.
 * @param imageData The image content to be displayed in the card.
 * @param showFlag A boolean value indicating whether to show a flag.
 */
@Suppress("TopLevelComposableFunctions")
@Composable
fun ProfileListItem(
    title: String,
    body: String,
    onClick: () -> Unit,
    imageData: ImageData? = null,
    showFlag: Boolean = false,
) {
    // Click handling is left to ListItemCard; no clickable modifier is added here.
    ListItemCard(
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row, left to right: avatar, title block, chevron.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With null imageData the avatar slot and its 8dp end gap are both absent, so the
                // title starts at the column's 16dp padding.
                imageData?.let {
                    ProfileImage(imageData = it)
                }
                // weight(1f) gives this row all width left over after the avatar and chevron, so
                // the chevron stays at the end however short the title is.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // fill = false lets the title shrink to its text width so the dot sits right
                    // after it, while the weight still caps it to the space left, so a long title
                    // wraps to at most two lines instead of pushing the dot out.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f, fill = false),
                        style = EpsyTheme.typography.t3,
                        color = EpsyTheme.colors.neutralGrey10,
                        maxLines = 2,
                    )
                    if (showFlag) {
                        // An 8dp pink dot 4dp after the title, aligned to the row's top so it sits
                        // beside the first title line.
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .clip(CircleShape)
                                .size(8.dp)
                                .background(color = EpsyTheme.colors.primaryEpsyPink)
                                .align(Alignment.Top),
                        )
                    }
                }
                // The chevron has no content description, so accessibility services skip it.
                Icon(
                    modifier = Modifier,
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    tint = EpsyTheme.colors.neutralGrey30,
                )
            }
            // A body of "" or only whitespace leaves out the Text entirely, so the column's 8dp
            // spacing gap is not added either; the small preview shows this case.
            if (body.isNotBlank()) {
                Text(
                    modifier = Modifier,
                    text = body,
                    style = EpsyTheme.typography.b1,
                    color = EpsyTheme.colors.neutralGrey30,
                )
            }
        }
    }
}

@Composable
private fun ProfileImage(
    imageData: ImageData,
) {
    // The fixed 36dp slot with an 8dp end gap keeps titles aligned whichever avatar kind is shown.
    val imageModifier = Modifier
        .padding(
            top = 0.dp,
            end = 8.dp,
        )
        .size(36.dp)

    Box(
        modifier = imageModifier,
        contentAlignment = Alignment.Center,
    ) {
        // Any ImageData other than Text, such as Image, shows the bundled avatar drawable.
        when (imageData) {
            is ImageData.Text -> {
                // Drawn first, so the initials Text below stacks on top of this circle; both are
                // centered by the parent's contentAlignment.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(color = EpsyTheme.colors.neutralGrey70)
                        .border(
                            width = 2.dp,
                            color = EpsyTheme.colors.neutralGrey50,
                            shape = CircleShape,
                        ),
                )

                // imageText is shown as given, for example ImageData.Text("AS") shows "AS"
                // centered over the circle.
                Text(
                    modifier = Modifier,
                    text = imageData.imageText,
                    style = EpsyTheme.typography.s2,
                    color = EpsyTheme.colors.primaryEpsyPurple,
                    textAlign = TextAlign.Center,
                )
            }
            else -> {
                // The drawable has no content description, so accessibility services skip it.
                Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.ic_avatar),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Title and body only: no avatar, no dot.
 */
@Preview
@Composable
fun ProfileListItemPreview() {
    EpsyTheme {
        ProfileListItem(
            title = "Alex Sample",
            body = "Body",
            onClick = {},
        )
    }
}

/**
 * showFlag = true shows the pink dot after the title.
 */
@Preview
@Composable
fun ProfileListItemWithFlagPreview() {
    EpsyTheme {
        ProfileListItem(
            title = "Alex Sample",
            body = "Body",
            showFlag = true,
            onClick = {},
        )
    }
}

/**
 * ImageData.Image falls into the else branch and shows the avatar drawable.
 */
@Preview
@Composable
fun ProfileListItemWithImagePreview() {
    EpsyTheme {
        ProfileListItem(
            title = "Alex Sample with image",
            body = "Body",
            showFlag = false,
            imageData = ImageData.Image,
            onClick = {},
        )
    }
}

/**
 * The Text variant shows initials inside the circle.
 */
@Preview
@Composable
fun ProfileListItemWithTextImagePreview() {
    EpsyTheme {
        ProfileListItem(
            title = "Alex Sample with text image",
            body = "Body",
            showFlag = false,
            imageData = ImageData.Text("AS"),
            onClick = {},
        )
    }
}

/**
 * The empty body drops the second line, giving the shortest card.
 */
@Preview
@Composable
fun ProfileListItemSmallPreview() {
    EpsyTheme {
        ProfileListItem(
            title = "Alex Sample",
            body = "",
            showFlag = false,
            onClick = {},
        )
    }
}
