/*
 * Implements one (Any?) -> Any? function whose behaviour is fixed by the caseIndex given at
 * construction. Each case casts the argument to the type it expects and returns a value derived
 * from it. The cases return a dash for an error response, create a WebView, test whether a sheet
 * is not Hidden, register three Koin singletons, accept events or state and return Unit, or take
 * dates, counts and timestamps from health events. Any index outside 0..28, negative ones
 * included, falls through to the SeizureEvent timestamp case.
 */
package com.misano.feature.ageverification.data

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.compose.material3.SheetValue
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.startOfDay
import com.misano.core.ext.toLocalZonedDateTime
import com.misano.feature.appreview.AppReviewPrompter
import com.misano.feature.appreview.AppReviewStore
import com.misano.feature.appreview.ReviewPromptManager
import com.misano.feature.home.core.Article2
import com.misano.feature.home.hometasks.ui.HomeTasksUiEvent
import com.misano.feature.home.hometasks.ui.HomeTasksUiState
import com.misano.feature.insights.InsightType
import health.events.EnergyEvent
import health.events.SleepEvent
import health.events.StepsEvent
import org.koin.core.module.Module

/**
 * Single-argument functions grouped in one class; [caseIndex] selects which one runs.
 */
class SwitchFunction1(
    private val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * A branch throws ClassCastException when p1 is not the type it casts to, and only cases 0 and
     * 13 accept null.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
            0 -> {
                // The error, which may be null, is ignored, and the result is always the dash
                // string.
                p1 as GraphQLResponse.Error?
                "-"
            }
            // A new WebView is built from the Context argument on every call.
            1 -> WebView(p1 as Context)
            2 -> {
                p1 as SheetValue
                // Cases 2 to 5 share this test, so Expanded or PartiallyExpanded gives true and
                // Hidden gives false.
                p1 != SheetValue.Hidden
            }
            3 -> {
                p1 as SheetValue
                p1 != SheetValue.Hidden
            }
            4 -> {
                p1 as SheetValue
                p1 != SheetValue.Hidden
            }
            5 -> {
                p1 as SheetValue
                p1 != SheetValue.Hidden
            }
            6 -> {
                // ReviewPromptManager gets both of its dependencies from the same container, so
                // AppReviewStore and AppReviewPrompter must stay registered, and an Activity must
                // be resolvable when the prompter is first requested.
                p1 as Module
                p1.single<AppReviewStore> {
                    AppReviewStore(
                        context = this.get<Context>(),
                    )
                }
                p1.single<AppReviewPrompter> {
                    AppReviewPrompter(
                        activity = this.get<Activity>()
                    )
                }
                p1.single<ReviewPromptManager> {
                    ReviewPromptManager(
                        reviewStore = this.get<AppReviewStore>(),
                        reviewPrompter = this.get<AppReviewPrompter>()
                    )
                }
                // Unit is returned because registering the singletons on the module is the only
                // effect of this case.
                Unit
            }
            7 -> {
                // Cases 7 to 13 only check the argument's type and do nothing else.
                p1 as HomeTasksUiEvent
                Unit
            }
            8 -> {
                p1 as HomeTasksUiEvent
                Unit
            }
            9 -> {
                p1 as HomeTasksUiEvent
                Unit
            }
            10 -> {
                p1 as HomeTasksUiEvent
                Unit
            }
            11 -> {
                p1 as HomeTasksUiState
                Unit
            }
            12 -> {
                p1 as String
                Unit
            }
            13 -> {
                p1 as InsightType?
                Unit
            }
            14 -> (p1 as Article2).id
            // Truncating to the start of the local day gives equal values for two events at 08:00
            // and 22:00 on the same local day.
            15 -> (p1 as AuraEvent).eventAt.toLocalZonedDateTime().startOfDay()
            16 -> (p1 as SleepEvent).date
            17 -> (p1 as SleepEvent).duration
            18 -> (p1 as StepsEvent).date
            19 -> (p1 as StepsEvent).count
            20 -> (p1 as EnergyEvent).date
            21 -> (p1 as EnergyEvent).energy
            22 -> (p1 as JournalEvent).eventAt.toLocalZonedDateTime().startOfDay()
            23 -> (p1 as SeizureEvent).eventAt.toLocalZonedDateTime().startOfDay()
            24 -> (p1 as SideEffectEvent).eventAt.toLocalZonedDateTime().startOfDay()
            25 -> (p1 as SingleDoseImplantEvent).eventAt.toLocalZonedDateTime().startOfDay()
            26 -> (p1 as SingleDoseMedicationEvent).eventAt.toLocalZonedDateTime().startOfDay()
            // Cases 27, 28 and the fallback return the raw timestamp without truncating it to the
            // day.
            27 -> (p1 as AuraEvent).eventAt
            28 -> (p1 as JournalEvent).eventAt
            else -> (p1 as SeizureEvent).eventAt
        }
    }
