/*
 * Builds the home screen's Compose pieces: medication rows with log buttons, a carousel of today's
 * events with count badges, an insights card chosen from a HomeSignal, and a carousel of article
 * cards with bookmark animations and impression reporting. Each composable turns its inputs into
 * layout and hands taps back through its lambda parameters. The only state kept here is remembered
 * inside single composables, such as article-section visibility and the bookmark's previous active
 * flag. EventsCarousel measures labels before it builds TodayEventItem, and HomeArticlesView ties
 * scroll state to the impression callback.
 */
@file:JvmName("HomeScreenComponentsKt")

package com.misano.feature.home.ui.component

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.cards.BaseCard
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.LocalAssets
import com.misano.feature.home.core.EventsToday
import com.misano.feature.home.core.Article
import com.misano.feature.home.core.InsightsEmpty
import com.misano.feature.home.core.InsightsLoading
import com.misano.feature.home.core.HomeSignal
import com.misano.feature.home.core.LocalInsightData
import com.misano.feature.home.core.MedToday
import com.misano.feature.home.core.MedicationsToday
import com.misano.feature.home.core.TodayEvent
import com.misano.feature.home.core.toColor
import kotlinx.collections.immutable.ImmutableList
import app.ui.modifiers.clickableWithPressAnim
import app.ui.modifiers.minWidthForText
import app.ui.modifiers.thenIf
import app.symptoms.LocalAppColors
import theme.ThemeLocals.LocalAppColors as LocalAppExtendedColors
import theme.LocalAppTypography

@JvmField
val homeComponentDefaults = HomeComponentDefaults()

/**
 * Fixed 48dp row with the empty-medications icon, a one-line message that takes the leftover width
 * through weight and ends in an ellipsis, and an optional action button at the end.
 */
@Composable
fun HomeEmptyState(hideAction: Boolean, onAction: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_home_meds_empty),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.home_meds_empty_text),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body,
        )
        // With hideAction true the button is not composed at all, so onAction can never be called
        // from this row.
        if (!hideAction) {
            HomeActionButton(
                text = stringResource(R.string.home_meds_empty_action),
                onClick = onAction,
            )
        }
    }
}

/**
 * One-line fixed label with extra bottom padding, placed between the section's content and what
 * follows.
 */
@Composable
fun SectionTitle() {
    Text(
        text = stringResource(R.string.home_meds_none_due),
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 16.dp),
        color = LocalAppColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.body,
    )
}

/**
 * Wraps the insights content for real data in a full-width card with 16dp side margins, passing
 * insight and openInsights on unchanged.
 */
@Composable
internal fun HomeEventCard(
    insight: LocalInsightData,
    openInsights: (Boolean) -> Unit,
) {
    BaseCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        content = {
            InsightsSectionContent(
                insight,
                openInsights,
            )
        },
    )
}

/**
 * Same card frame as HomeEventCard, holding the empty-insights content with onAdd and onOpen
 * passed in that order.
 */
@Composable
fun HomeActionCards(
    onAdd: () -> Unit,
    onOpen: () -> Unit,
) {
    BaseCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        content = {
            InsightsEmptyContent(onAdd, onOpen)
        },
    )
}

/**
 * index is the number drawn in the badge (EventsCarousel passes the event's count), and weight is
 * the item's minimum width. With selected true the item takes no taps.
 */
@Composable
fun TodayEventItem(
    event: TodayEvent,
    index: Int,
    weight: Dp,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val img: Int
    val badgeColor: Color
    val badgeContentColor: Color
    // A zero count gets the zero image and a background-colored badge with neutral text and
    // border. Any other count gets the other image, with the event's palette color as the fill and
    // the background color for the text and border.
    if (index == 0) {
        img = event.zeroImg
        badgeContentColor = LocalAppColors.current.neutral
        badgeColor = LocalAppExtendedColors.current.background
    } else {
        img = event.nonZeroImg
        badgeContentColor = LocalAppExtendedColors.current.background
        badgeColor = event.pallet.toColor()
    }
    // The click modifier is added only when not selected, so a selected item also gets no click
    // ripple or semantics.
    Column(
        modifier = Modifier
            .widthIn(min = weight)
            .thenIf(!selected) { it.clickable(onClick = onClick) },
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // The icon size grows with the label width: a 48dp weight gives (32 + 48) / 2 = 40dp,
            // and a 0dp weight gives 16dp.
            Image(
                painter = painterResource(id = img),
                contentDescription = null,
                modifier = Modifier.size((32.dp + weight) / 2f),
            )
            // Circular badge sized from the intrinsic width of the count
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width(IntrinsicSize.Min)
                    .aspectRatio(1f)
                    .background(badgeColor, CircleShape)
                    .border(2.dp, badgeContentColor, CircleShape)
                    .padding(2.dp),
            ) {
                // softWrap off with visible overflow keeps a count such as 12 on one line. The
                // parent's IntrinsicSize.Min width and aspectRatio(1f) then grow the circle evenly
                // around it.
                Text(
                    text = index.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = badgeContentColor,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = LocalAppTypography.current.counter,
                )
            }
        }
        // The label has no line limit. Its width was already counted in the weight that
        // EventsCarousel measures.
        Text(
            text = stringResource(id = event.textId),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.label,
        )
    }
}

/**
 * Fixed 285dp width, and the whole card takes taps with a press animation. Arguments go on by
 * position: hint becomes the image URL, enabled becomes the bookmark's active flag, and
 * onBookmarkClicked handles taps on the bookmark only.
 */
@Composable
fun ArticleCard(
    title: String,
    subtitle: String,
    enabled: Boolean,
    hint: String,
    onClick: () -> Unit,
    onBookmarkClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BaseCard(
        modifier = modifier
            .width(285.dp)
            .clickableWithPressAnim(Role.Button, onClick),
    ) {
        ArticleCardContent(hint, title, subtitle, enabled, onBookmarkClicked)
    }
}

/**
 * Body of an article card: the image, the title, then the description beside the bookmark toggle.
 * The toggle's animation plays once when it turns active; a tap on it calls onClick.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun ArticleCardContent(
    imageUrl: String,
    title: String,
    description: String,
    active: Boolean,
    onClick: () -> Unit,
) {
    Column {
        val padding = 16.dp
        // Image area 160dp tall across the full card width. Its loading and result content comes
        // from the shared glideSubcomposition value.
        GlideSubcomposition(
            imageUrl, Modifier.height(160.dp).fillMaxWidth(), content = glideSubcomposition
        )
        // minLines and maxLines are both 2, so a one-line title still takes two lines of height
        // and cards side by side keep their text rows level.
        Text(
            title,
            Modifier.padding(horizontal = padding).padding(top = padding),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.headlineMedium,
        )
        // This row holds the description and the animation.
        Row {
            // The description gets all the width the 32dp animation leaves and is cut to one line.
            Text(
                description,
                Modifier.padding(padding).weight(1.0f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The theme's bookmark animation (light or dark).
            val animationName = LocalAssets.current.epsyBookmark
            val compositionResult = rememberLottieComposition(LottieCompositionSpec.Asset(animationName))
            // Captures active at first composition only. A card that starts active therefore
            // counts as already active and shows the end frame without playing.
            val wasActive = remember { mutableStateOf(active) }
            // Clearing the flag whenever the bookmark is inactive lets the next switch to active
            // play the full animation.
            if (!active) {
                wasActive.value = false
            }
            // Keyed on active, so the spec is rebuilt only when the flag flips. Trace: false gives
            // the 0 to 0.01 clip; a flip to true with wasActive false gives 0 to 1 and plays;
            // later recompositions while still true reuse that spec and do not replay.
            val clipSpec = remember(active) {
                // Play the animation once on activation, otherwise hold the last or the first frame
                if (active && !wasActive.value) {
                    LottieClipSpec.Progress(0.0f, 1.0f)
                } else if (active) {
                    LottieClipSpec.Progress(1.0f, 1.0f)
                } else {
                    LottieClipSpec.Progress(0.0f, 0.01f)
                }
            }
            // One iteration of the chosen clip. For the 1 to 1 and 0 to 0.01 clips this leaves
            // progress parked on a single frame.
            val progress = animateLottieCompositionAsState(
                compositionResult.value, isPlaying = true, restartOnPlay = false,
                reverseOnRepeat = false, clipSpec = clipSpec, iterations = 1
            )
            // composition may be null and is passed on unchanged.
            val composition = compositionResult.value
            // progressProvider keeps the same instance until progress changes.
            val progressProvider = remember(progress) { { progress.progress } }
            // Only this 32dp animation is the bookmark's tap target. The end padding sits outside
            // the 32dp size, between the icon and the card edge.
            LottieAnimation(
                composition, progressProvider,
                Modifier
                    .clickable(role = Role.Button, onClick = onClick)
                    .padding(end = 4.dp)
                    .size(32.dp)
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Shows a heading with a see-all button above the article carousel, and reports article
 * impressions through articleImpression while the heading is on screen.
 */
@Composable
fun HomeArticlesView(
    articles: ImmutableList<Article>,
    onClick: (Article) -> Unit,
    openLearn: () -> Unit,
    onBookmarkClicked: (Article) -> Unit,
    articleImpression: (Article) -> Unit,
) {
    val articleListState = rememberLazyListState()
    val isSectionVisible = remember { mutableStateOf(false) }
    // Screen height converted to pixels so it can be compared with positionInRoot. At density 2 on
    // an 800dp screen this is 1600px.
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    // Reports impressions of the visible articles while the section is on screen
    LaunchedEffect(articleListState, isSectionVisible.value, articles) {
        // The effect restarts when visibility or the article list changes. When visible is false
        // it returns at once, so collection stops after the section leaves the screen.
        if (isSectionVisible.value) {
            // snapshotFlow emits only when the list of visible indices changes. Each emission
            // reports every visible article again, so a change from [0, 1] to [1, 2] reports
            // article 1 twice. getOrNull skips an index with no matching article.
            snapshotFlow { articleListState.layoutInfo.visibleItemsInfo.map { it.index } }
                .collect { indices ->
                    indices.forEach { index -> articles.getOrNull(index)?.let(articleImpression) }
                }
        }
    }

    Column {
        // Visibility is judged only from the heading's top edge being above the screen bottom. A
        // heading at y = 1700px on a 1600px screen counts as hidden, while one scrolled above the
        // top (negative y) still counts as visible.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 4.dp)
                .onGloballyPositioned { coordinates ->
                    isSectionVisible.value = coordinates.positionInRoot().y < screenHeightPx
                },
        ) {
            Text(
                text = stringResource(R.string.home_articles_title),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading,
            )
            // The see-all button only calls openLearn and takes its natural width beside the
            // weighted title.
            TertiaryButton(stringResource(R.string.home_articles_see_all), openLearn)
        }
        BoxWithConstraints {
            HomeArticlesRow(articleListState, articles, onClick, onBookmarkClicked)
        }
    }
}

/**
 * Draws the insights heading and then one card chosen from state. Taps go out through logNow and
 * openInsights.
 */
@Composable
fun HomeContent(
    state: HomeSignal,
    logNow: () -> Unit,
    openInsights: (Boolean) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 4.dp)
                .heightIn(min = 44.dp),
        ) {
            Text(
                text = stringResource(R.string.home_insights_title),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading,
            )
        }
        // Each insights state gets exactly one card: real data, the empty call to action, or a
        // blank placeholder while loading.
        when (state) {
            is LocalInsightData -> {
                // With real data the card forwards openInsights unchanged, so the content inside
                // chooses its Boolean argument.
                HomeEventCard(
                    insight = state,
                    openInsights = openInsights,
                )
            }
            // With no insights, adding goes to logNow, and opening calls openInsights with false.
            InsightsEmpty -> {
                HomeActionCards(
                    onAdd = logNow,
                    onOpen = { openInsights(false) },
                )
            }
            InsightsLoading -> {
                // While loading, an empty card keeps the same margins and width in place of the
                // real card.
                HomeSpacer()
            }
        }
    }
}

/**
 * Card with the standard 16dp side margins, full width and no content.
 */
@Composable
fun HomeSpacer() {
    BaseCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
    }
}

/**
 * Full-width tertiary button with the log-all label and 16dp padding on every side.
 */
@Composable
fun HomeTextButton(onClick: () -> Unit) {
    TertiaryButton(
        stringResource(R.string.home_meds_log_all),
        onClick,
        Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    )
}

/**
 * Filled button at least 28dp tall. RoundedCornerShape(20) rounds the corners to 20 percent of the
 * smaller side, and the press effect comes from pressAnimation.
 */
@Composable
internal fun HomeActionButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .heightIn(min = 28.dp)
            .pressAnimation(),
        shape = RoundedCornerShape(20),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColors.current.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = LocalAppColors.current.neutral,
            disabledContentColor = EpsyTheme.semanticColors.disabledContent,
        ),
        border = null,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
        interactionSource = EmptyInteractionSource(),
    ) {
        Text(text = text)
    }
}

/**
 * Each medication row is followed by a divider, the last one included. An empty list draws nothing
 * and never calls onFirstItemPositioned.
 */
@Composable
fun MedicationList(
    events: ImmutableList<MedToday>,
    enabled: Boolean,
    onLog: (MedToday) -> Unit,
    onClick: (MedToday) -> Unit,
    onFirstItemPositioned: (LayoutCoordinates) -> Unit,
) {
    Column {
        events.forEachIndexed { index, med ->
            // Only the first item reports its position
            val itemModifier = if (index == 0) {
                // Fires each time the first row is laid out or moved, not just once, and receives
                // that row's coordinates.
                Modifier.onGloballyPositioned { onFirstItemPositioned(it) }
            } else {
                Modifier
            }
            // Every row gets the same enabled flag. The lambdas capture each row's own med, so
            // taps report the right entry.
            MedicationItem(
                time = med.time,
                name = med.name,
                enabled = enabled,
                onLog = { onLog(med) },
                modifier = itemModifier,
                onClick = { onClick(med) },
            )
            HorizontalDivider()
        }
    }
}

/**
 * With enabled false the row takes taps through onClick and shows a log-now button wired to onLog.
 * With enabled true it shows neither.
 */
@Composable
fun MedicationItem(
    time: String,
    name: String,
    enabled: Boolean,
    onLog: () -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .thenIf(!enabled) { it.clickable(onClick = onClick) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_home_meds_empty),
            contentDescription = null,
        )
        // Reserves the width of the longest time in the current clock format
        val timeTemplate = if (DateFormat.is24HourFormat(LocalContext.current)) "00:00" else "00:00 PM"
        Text(
            text = time,
            modifier = Modifier.minWidthForText(timeTemplate, LocalAppTypography.current.body, 0f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body,
        )
        // The name fills the width left after the icon, time and button, and ends in an ellipsis
        // on a single line.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = LocalAppTypography.current.body,
        )
        if (!enabled) {
            HomeActionButton(
                text = stringResource(R.string.home_meds_log_now),
                onClick = onLog,
            )
        }
    }
}

/**
 * Logo scaled to fit its parent and tinted with the app's neutral color.
 */
@Composable
fun HomeIcon() {
    Image(
        painter = painterResource(R.drawable.ic_home_logo),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(LocalAppColors.current.neutral),
    )
}

/**
 * Each pair holds an event and the count drawn in its badge. enabled is passed on as selected, so
 * with enabled true no item takes taps.
 */
@Composable
fun EventsCarousel(events: ImmutableList<Pair<TodayEvent, Int>>, enabled: Boolean, onClick: (TodayEvent) -> Unit) {
    // distinct means each label is measured once even when several events share a text.
    val textIds = events.map { it.first.textId }.distinct()
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // Widest event label, so that every item gets the same width
    val maxTextWidth = textIds.maxOfOrNull { textId ->
        val text = stringResource(textId)
        val style = LocalAppTypography.current.label
        with(density) { textMeasurer.measure(text, style).size.width.toDp() }
    } ?: 0.dp
    // Zero spacing between items. The gap comes only from each item's minimum width being the
    // widest label.
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        items(events) { (event, count) ->
            TodayEventItem(
                event = event,
                index = count,
                weight = maxTextWidth,
                selected = enabled,
                onClick = { onClick(event) },
            )
        }
    }
}

/**
 * Wraps the medication-logging content in a card with side margins but no fill-width modifier. The
 * callbacks are passed to InsightsSectionContent in a different order from this function's
 * parameters.
 */
@Composable
fun HomeLogMedicationSection(
    eventsToday: EventsToday,
    meds: MedicationsToday,
    enabled: Boolean,
    logMedNow: (MedToday) -> Unit,
    logAllMedsToday: () -> Unit,
    openMedicationLogging: (MedToday) -> Unit,
    openAddMedications: () -> Unit,
    onLogMedPositioned: (LayoutCoordinates) -> Unit,
    openSplfForEvent: (TodayEvent) -> Unit,
) {
    // InsightsSectionContent returns content that is then invoked with the card content's
    // receiver, this.
    BaseCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        content = {
            InsightsSectionContent(
                meds,
                enabled,
                openAddMedications,
                logMedNow,
                openMedicationLogging,
                onLogMedPositioned,
                logAllMedsToday,
                eventsToday,
                openSplfForEvent,
            )(this)
        },
    )
}
