/*
 * Runs HomeFragment's single-argument callbacks. The kind given at construction picks a branch,
 * and that branch casts the untyped value to the type it expects. It then navigates, shows a skip
 * dialog, or stores a bottom-sheet event on the fragment. A value of another type makes the cast
 * throw, so whoever creates an instance must pair each kind with its value type. Kinds 0 to 5 have
 * their own branches; every other kind, negatives included, falls to the bottom-sheet branch.
 */
package com.misano.epsy.ui.home

import androidx.fragment.app.FragmentActivity
import bottomsheet.BottomSheetEvent
import com.misano.epsy.LogMedTodayDirections
import com.misano.feature.home.core.MedToday
import com.misano.feature.insights.InsightType
import com.misano.library.datasource.hometasks.models.HomeTask
import app.dialog.InfoBottomSheet
import navigation.NavigationHelper
import java.time.LocalDate

// Single-argument callbacks of HomeFragment; kind selects which one runs.
class HomeFragmentActions(
    private val fragment: HomeFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 ->
                {
                    // Kind 0: the value is the article id. The id and a fixed origin_location of
                    // "home" go into the action's argument map before navigating.
                    val id = value as String
                    NavigationHelper.navigateSafely(
                        fragment,
                        ShowArticleFromHomeAction().apply {
                            argumentMap.put("article_id", id)
                            argumentMap.put("origin_location", "home")
                        }
                    )

                }
            1 ->
                {
                    // Kind 1 accepts a null InsightType, in which case insights_type is left out
                    // of the argument map instead of being put as null.
                    val type = value as InsightType?
                    NavigationHelper.navigateSafely(
                        fragment,
                        ShowInsightsFromHomeAction().apply {
                            if (type != null) {
                                argumentMap.put("insights_type", type)
                            }
                        }
                    )
                }

            2 ->
                {
                    // Kind 2: the MedToday's medication id and medication time id lists become
                    // arrays, keeping their order, and are passed with its timestamp.
                    val it = value as MedToday
                    NavigationHelper.navigateSafely(
                        fragment,
                        LogMedTodayDirections(
                            it.medicationIds.toTypedArray(),
                            it.medicationTimeIds.toTypedArray(),
                            it.timestamp
                        )
                    )
                }
            3 ->
                {
                    // Kind 3: the date goes in as LocalDate's ISO-8601 text, year-month-day.
                    val date = value as LocalDate
                    NavigationHelper.navigateSafely(
                        fragment,
                        ShowTimelineFromHomeAction().apply {
                            argumentMap.put("initialDate", date.toString())
                        }
                    )
                }
            4 ->
                {
                    // Kind 4 passes a null symptom straight through to ShowSymptomFromHomeAction.
                    val symptom = value as String?
                    NavigationHelper.navigateSafely(
                    fragment,
                    ShowSymptomFromHomeAction(symptom)
                    )
                }
            5 ->
                {
                    val homeTask = value as HomeTask
                    // Kind 5: the HomeTask holds string resource ids for the title, body and CTA
                    // text, and these are resolved with the root view's context. Confirming calls
                    // skipHomeTask; cancelling does nothing.
                    val dialog = InfoBottomSheet(
                        title = fragment.binding.root.context.getString(homeTask.title),
                        body = fragment.binding.root.context.getString(homeTask.skipBody),
                        ctaText = fragment.binding.root.context.getString(homeTask.skipConfirmText),
                        ctaAction = { fragment.skipHomeTask(homeTask) },
                        cancelAction = {}
                    )
                    // Requires the root view's context to be a FragmentActivity, otherwise the
                    // cast throws; the sheet is shown under the tag skipDialog.
                    dialog.show((fragment.binding.root.context as FragmentActivity).supportFragmentManager, "skipDialog")
                }
            else ->
                {
                    val bottomSheetEvent = value as BottomSheetEvent
                    // Fallback kinds only store the BottomSheetEvent in the fragment's
                    // permissionLauncher field.
                    fragment.permissionLauncher = bottomSheetEvent

                }
        }
    }
}
