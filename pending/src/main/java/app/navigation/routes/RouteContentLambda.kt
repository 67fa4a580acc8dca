/*
 * Runs one of several captured lambda bodies, picked by an integer kind, against a single untyped
 * argument. Each body casts its three captured values and the argument to the types it expects. It
 * then does one of three things: sets properties on the argument, returns a changed copy of a UI
 * state, or adds items or routes to a Compose list or navigation graph. Callers must pair each
 * kind with captured values of the matching types, or the casts throw.
 */
package app.navigation.routes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.d0_2
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import aws.sdk.kotlin.runtime.auth.credentials.B_2
import aws.sdk.kotlin.runtime.auth.credentials.C_2
import aws.sdk.kotlin.runtime.auth.credentials.v
import aws.smithy.kotlin.runtime.collections.b_2

import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.core.ui.designsystem.FadeAnimations
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetRenderer
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.CaseDispatcher
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.ui.InsightsViewModel
import com.misano.feature.insights.insights.ui.AllLinesState
import com.misano.feature.insights.insights.ui.InsightsUiState
import com.misano.feature.insights.insights.ui.component.KeyDataSide
import com.misano.feature.insights.insights.ui.component.ShareCardHeading
import com.misano.feature.insights.insights.ui.component.ShareListItem
import com.misano.feature.logging.aura.AuraLoggingFragment
import com.misano.feature.logging.singlemeddose.SingleDoseNavContent
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingFragment
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewModel
import com.misano.feature.medication.medicationdetail.view.ReadyState2
import com.misano.feature.timeline.TimelineFragment
import com.misano.library.analytics.ampli.InsightsDetailsViewed.InsightsCard
import com.misano.library.datasource.medication.MedicationUnit

import java.time.LocalDate

import app.analytics.events.AppAnalyticsEvent
import kotlinx.collections.immutable.ImmutableList
import app.collections.StableList
import app.collections.StableSet
import app.registry.RegistryOption
import app.registry.TypeRegistry
import app.telemetry2.TelemetryProvider

import timber.log.Timber

// Holds one of several lambda bodies, chosen by [kind]; [first], [second] and [third]
// are the values that body captured.
class RouteContentLambda(
	val first: Any?,
	val kind: Int,
	val second: Any?,
	val third: Any?,
) : (Any?) -> Any {
	/**
	 * The casts are unchecked because of type erasure: generic arguments such as the element type
	 * of StableSet are not verified. A wrong value only fails as a ClassCastException at the cast
	 * itself or at a later use.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any =
		when (kind) {
			// Sets the telemetry provider and the registry option from the captured attribute map
			// on the argument. The run block ends in an assignment, so this branch returns Unit.
			1 -> {
				val provider = first as v
				val telemetry = second as TelemetryProvider
				val attributes = third as b_2
				(p1 as aws.sdk.kotlin.runtime.auth.credentials.internal.sso.d_2).run {
					d = provider.f
					a.c(provider.h)
					i = telemetry
					h = attributes.d(TypeRegistry.Key) as RegistryOption
				}
			}

			// Same shape as kind 1, with a different receiver type and source.
			2 -> {
				val provider = first as B_2
				val telemetry = second as TelemetryProvider
				val attributes = third as b_2
				(p1 as aws.sdk.kotlin.runtime.auth.credentials.internal.sts.d_2).run {
					// A null source value falls back to the literal "aws-global"; any non-null
					// value is copied as is.
					d = provider.e ?: "aws-global"
					f = provider.c
					a.c(provider.f)
					j = telemetry
					i = attributes.d(TypeRegistry.Key) as RegistryOption
				}
			}

			// Like kind 2, but no fallback is applied, and f is not set here.
			3 -> {
				val provider = first as C_2
				val telemetry = second as TelemetryProvider
				val attributes = third as b_2
				(p1 as aws.sdk.kotlin.runtime.auth.credentials.internal.sts.d_2).run {
					d = provider.d
					a.c(provider.f)
					j = telemetry
					i = attributes.d(TypeRegistry.Key) as RegistryOption
				}
			}

			// The order is fixed: the back callback runs first, then the keyboard is hidden and
			// focus is cleared. A null keyboard controller only skips the hide step.
			4 -> {
				val onBack = first as () -> Unit
				val keyboardController = second as SoftwareKeyboardController?
				val focusManager = third as FocusManager
				(p1 as KeyboardActionScope).run {
					onBack()
					keyboardController?.hide()
					focusManager.clearFocus()
				}
			}

			// Returns a copy of the insights state whose view event opens the all-lines sheet
			// showing both key data sides.
			5 -> {
				val insightType = first as InsightType
				val cardType = second as MenstruationLinesCardType
				val data = third as ImmutableList
				(p1 as InsightsUiState).copy(
					viewEvent =
						AllLinesState(
							insightType,
							if (cardType ===
								MenstruationLinesCardType.Aura
							) {
								// Chosen only when the card type is exactly Aura by identity;
								// every other card type, not just seizure, gets the seizure text.
								R.string.all_dates_screen_aura_dialogue_details
							} else {
								R.string.all_dates_screen_seizure_dialogue_details
							},
							data,
							KeyDataSide.Both,
						),
				)
			}

			// Records an analytics event as a side effect before building the new state, so each
			// call tracks the event once.
			6 -> {
				val insightType = first as InsightType
				val viewModel = second as InsightsViewModel
				val data = third as ImmutableList
				val heading =
					when (insightType) {
						InsightType.SEIZURE -> {
							viewModel.analyticsTracker.track(
								AppAnalyticsEvent(InsightsCard.SEIZURE_DURATION),
								null,
							)
							R.string.all_dates_screen_seizure_dialogue_all
						}

						InsightType.AURA -> {
							viewModel.analyticsTracker
								.track(AppAnalyticsEvent(InsightsCard.AURA_DURATION), null)
							R.string.all_dates_screen_aura_dialogue_all
						}

						else -> {
							// Any type other than SEIZURE or AURA reaches here after the Timber
							// call, and the heading resource id becomes 0.
							Timber.Forest.c("Invalid insight type requested duration sheet - $insightType")
							0
						}
					}
				(p1 as InsightsUiState).copy(
					viewEvent =
						AllLinesState(
							insightType,
							heading,
							data,
							KeyDataSide.Right,
						),
				)
			}

			// Adds one lazy item per type, in the set's iteration order, and passes the same
			// selected type and callback to each item.
			7 -> {
				val types = first as StableSet<InsightType>
				val selectedType = second as InsightType
				val onTypeSelected = third as (InsightType?) -> Unit
				(p1 as LazyListScope).run {
					types.forEach { sourceType ->
						item { BottomSheetRenderer(sourceType, 6, selectedType, onTypeSelected) }
					}
				}
			}

			// The sticky header is always added. When the list is empty, it is the only entry.
			8 -> {
				val sharedItems = first as StableList<*>
				val insightType = second as InsightType
				val onItemClick = third as Function<*>
				(p1 as LazyListScope).run {
					stickyHeader { ShareCardHeading(R.string.dialog_modify_permissions_shared_items) }

					// The all-data heading, the items and the profile-only heading appear together
					// or not at all.
					if (sharedItems.isNotEmpty()) {
						item { ShareCardHeading(R.string.modify_permissions_share_all_data) }
						items(
							items = sharedItems,
							key = CaseDispatcher(6),
						) { item ->
							ShareListItem(item, insightType, onItemClick)
						}
						item { ShareCardHeading(R.string.modify_permissions_share_only_profile_data) }
					}
				}
			}

			// The first route opens with no transition, and the notes route fades in and fades out
			// on pop. Kinds 11 and 13 follow the same pattern.
			9 -> {
				val app = first as AuraLoggingFragment
				val composeView = second as ComposeView
				val navController = third as NavHostController
				(p1 as NavGraphBuilder).run {
					composable(route = "AuraLoggingView") {
						ScreenContent(app, 1, composeView, navController)
					}
					composable(
						route = "AuraLoggingNotesView",
						enterTransition = FadeAnimations.enterTransitionSpec,
						popExitTransition = FadeAnimations.exitTransitionSpec,
					) {
						LoggingNotesContent(4, app, navController)
					}
				}
			}

			// Mirrors kind 9 for the single-dose screens, with notes content variant 5 instead of
			// 4.
			13 -> {
				val app = first as SingleMedDoseLoggingFragment
				val composeView = second as ComposeView
				val navController = third as NavHostController
				(p1 as NavGraphBuilder).run {
					composable(route = "SingleDoseLoggingView") {
						SingleDoseNavContent(app, composeView, navController)
					}
					composable(
						route = "SingleDoseLoggingNotesView",
						enterTransition = FadeAnimations.enterTransitionSpec,
						popExitTransition = FadeAnimations.exitTransitionSpec,
					) {
						LoggingNotesContent(5, app, navController)
					}
				}
			}

			// The first callback runs before the destination is dispatched, so its effects are in
			// place when dispatch starts.
			14 -> {
				(first as () -> Unit).invoke()
				val dispatch = second as (LoggingFanDestinations) -> Unit
				val destination = third as LoggingFanDestinations
				dispatch(destination)
			}

			15 -> {
				// The unit is read first because its value is needed for the label, and the unit
				// itself goes into the copy.
				val unit = third as MedicationUnit
				val value = unit.value
				val viewModel = first as MedicationDetailViewModel
				val amount = second as String
				(p1 as ReadyState2)
					.copy(
						doseAmount = amount,
						unit = unit,
						message =
							viewModel.formatDosageLabel(
								amount,
								value,
							),
					)
			}

			// Registers only the timeline route, with no transitions set.
			16 -> {
				val app = first as TimelineFragment
				val composeView = second as ComposeView
				val state = third as d0_2
				(p1 as NavGraphBuilder).run {
					composable(route = "RouteTimeline") {
						ScreenContent(app, 4, composeView, state)
					}
				}
			}

			else -> {
				// Reached for every kind not matched above, including 10 to 12, 0 and negative
				// values.
				val lastDate = first as LocalDate
				val sameTime = second as LocalDate
				val onDateSelected = third as (LocalDate) -> Unit
				(p1 as LazyListScope).run {
					// Declares Int.MAX_VALUE items, so the list has no practical end. The lazy
					// list composes only the visible ones, and the index is not passed to the
					// content.
					items(count = Int.MAX_VALUE) {
						ScreenContent(lastDate, 5, sameTime, onDateSelected)
					}
				}
			}
		}
}
