/*
 * Renders timeline entries as RecyclerView rows. Three subclasses bind generated view-binding
 * layouts for journal entries, single device doses and appointments. A fourth class binds a shared
 * findViewById layout and handles every other timeline type by switching on the item type. Each
 * bind fills text, icons and visibility from a TimelineItem and starts the entry animation for the
 * row's position. When the holder is not read-only, it may also set a tap handler that bounces the
 * view and then opens a details screen or an activity. Remote-config flags choose the target for
 * appointments and medications. The medication quick-log button builds MedicationEvent records and
 * sends them through EpsyAwsImpl.
 */
package com.misano.epsy.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.amazonaws.services.kms.model.InvalidArnException
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.getDateTimeFrom
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.databinding.ViewTimelineAppointmentItemBinding
import com.misano.epsy.databinding.ViewTimelineJournalItemBinding
import com.misano.epsy.databinding.ViewTimelineSingleDeviceDoseItemBinding
import com.misano.core.ext.now
import com.misano.epsy.infrastructure.toCalendar
import com.misano.epsy.network.EpsyAwsImpl
import com.misano.epsy.ui.DisplayMeasurements
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.activity.restricted.logging.LogMedicationActivity
import com.misano.epsy.ui.fragment.main.timeline.TimelineFragmentDirections
import com.misano.epsy.ui.timeline.AppointmentEvent
import com.misano.epsy.ui.timeline.JournalTimelineEvent
import com.misano.epsy.ui.timeline.TimelineAura
import com.misano.epsy.ui.timeline.TimelineLifeEvent
import com.misano.epsy.ui.timeline.TimelineMedEvent
import com.misano.epsy.ui.timeline.TimelineMedEventStack
import com.misano.epsy.ui.timeline.TimelinePlannedMedEvent
import com.misano.epsy.ui.timeline.TimelinePlannedMedEventStack
import com.misano.epsy.ui.timeline.TimelineSeizure
import com.misano.epsy.ui.timeline.TimelineSideEffect
import com.misano.epsy.ui.timeline.TimelineSingleDeviceDose
import com.misano.epsy.ui.timeline.TimelineSingleMedDose
import com.misano.epsy.ui.view.TimelineItem
import com.misano.epsy.ui.view.TimelineItem.Type
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.toaster.ToasterType

import java.util.ArrayList
import java.util.Calendar

import kotlin.math.max

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

// Delay before acting on a tap, in milliseconds
private const val BOUNCE_TRANSITION_DELAY = 600L

/**
 * Because the class is sealed, the four nested holders are its only subclasses, so a when over a
 * holder can be exhaustive without an else branch. Each subclass passes its root view to
 * RecyclerView.ViewHolder.
 */
sealed class TimelineListItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * isReadOnly is fixed when the holder is built. A read-only holder never gets a tap listener,
     * so none has to be cleared when it is recycled.
     */
    data class Journal(
        val binding: ViewTimelineJournalItemBinding,
        private val isReadOnly: Boolean
    ) : TimelineListItemHolder(binding.root) {
        /**
         * The check throws IllegalStateException for any other event type before any view is
         * touched. The cast on the next line therefore cannot fail.
         */
        fun bind(item: TimelineItem) {
            check(item.event is JournalTimelineEvent)
            val event = (item.event as JournalTimelineEvent).event

            // The subtitle is built once and used for both the text and the visibility decision
            // below.
            val subtitle = event.getSubtitle()

            binding.timelineItemCardTime.text =
                FormatFactory.getTimeDisplayString(
                    binding.root.context,
                    event.eventAt.toCalendar()
                )
            binding.timelineItemSubtitle.text = subtitle
            // userNotes may be null. The TextView then shows nothing and is hidden by the blank
            // check below.
            binding.timelineItemNotes.text = event.userNotes
            // An entry with no mood shows no icon, not the one a recycled holder last showed.
            binding.timelineItemIcon.setImageResource(getIcon(with(AmplifyModelsUtils) { event.moodEnum() }) ?: 0)

            // Both branches set visibility on every bind. A recycled holder that hid the subtitle
            // for an earlier entry shows it again when the new entry has one.
            if (subtitle.isBlank()) binding.timelineItemSubtitle.visibility =
                View.GONE else binding.timelineItemSubtitle.visibility =
                View.VISIBLE
            if (event.userNotes.isNullOrBlank()) binding.timelineItemNotes.visibility =
                View.GONE else binding.timelineItemNotes.visibility = View.VISIBLE

            // layoutPosition is passed so AnimationFactory can vary the entry animation by row
            // position.
            AnimationFactory.animateInItem(itemView, layoutPosition, true)
            if (!isReadOnly) binding.timelineItemContainer.setOnClickListener {
                AnimationFactory.bounceViewGentle(it)
                // The no-argument Handler uses the calling thread's Looper. Here that is the main
                // thread, which runs click listeners. Navigation waits for the bounce delay so the
                // bounce is seen before the screen changes.
                android.os.Handler().postDelayed({
                    // The journal id is read from the item captured at bind time, so the tap opens
                    // the entry this row was last bound to.
                    NavigationAssistant.navigate(
                        itemView, TimelineFragmentDirections.actionJournalDetails(
                            (item.event as JournalTimelineEvent).event.id
                        )
                    )
                }, BOUNCE_TRANSITION_DELAY)
            }
        }

        /**
         * Mood text (if any) is followed by each reason's display name, with blanks dropped,
         * joined by " | ". Example: a mood plus reasons A and B gives "<mood text> | A | B". No
         * mood and reason A gives "A". No mood and no reasons gives an empty string, which hides
         * the subtitle row.
         */
        private fun JournalEvent.getSubtitle() = (listOf(
            with(AmplifyModelsUtils) { moodEnum() }
                ?.let { with(AmplifyModelsUtils) { it.getDisplayName(binding.root.context) } }
                ?.let { binding.root.context.getString(StringsR.string.timeline_item_journal_mood, it) }
        ) + with(AmplifyModelsUtils) { reasonEnums() }.map { it.getDisplayName(binding.root.context) })
            .filterNot { it.isNullOrBlank() }
            .joinToString(" | ")

        /**
         * Returns null for a null mood or any value not listed. The caller turns null into
         * resource 0, which clears the icon.
         */
        private fun getIcon(moodEnum: JournalMoodEnum?): Int? =
            when (moodEnum) {
                JournalMoodEnum.TERRIBLE -> UiR.drawable.mood_awful_size_20_mode
                JournalMoodEnum.BAD -> UiR.drawable.mood_bad_size_20_mode
                JournalMoodEnum.OK -> UiR.drawable.mood_ok_size_20_mode
                JournalMoodEnum.GOOD -> UiR.drawable.mood_good_size_20_mode
                JournalMoodEnum.GREAT -> UiR.drawable.mood_great_size_20_mode
                else -> null
            }

    }

    /**
     * Holder for a single device dose. Tapping opens that dose's details unless the holder is
     * read-only.
     */
    data class SingleDeviceDose(
        val binding: ViewTimelineSingleDeviceDoseItemBinding,
        private val isReadOnly: Boolean
    ) : TimelineListItemHolder(binding.root) {
        /**
         * Unlike Journal, this bind does not check the event type. The cast below throws
         * ClassCastException during bind if the item holds another event.
         */
        fun bind(item: TimelineItem) {
            binding.timelineItemCardTime.text =
                item.getTime(itemView.context)

            val dose = item.event as TimelineSingleDeviceDose

            AnimationFactory.animateInItem(itemView, layoutPosition, true)
            // dose.id is captured at bind time and used when the delayed navigation runs.
            if (!isReadOnly) binding.timelineItemContainer.setOnClickListener {
                AnimationFactory.bounceViewGentle(it)
                val bundle = Bundle()
                bundle.putString("single_dose_vns_event_id", dose.id)
                // A Handler on the main Looper runs the navigation after the bounce delay, no
                // matter which thread posts it.
                Handler(Looper.getMainLooper()).postDelayed({
                    NavigationAssistant.navigate(
                        itemView,
                        TimelineFragmentDirections.actionSingleDeviceDoseDetails(dose.id)
                    )
                }, BOUNCE_TRANSITION_DELAY)
            }
        }
    }

    /**
     * Holder for appointments. Tapping opens either the SPLF or the standard appointment details
     * screen, depending on a remote-config flag.
     */
    data class Appointment(
        val binding: ViewTimelineAppointmentItemBinding,
        private val isReadOnly: Boolean
    ) : TimelineListItemHolder(binding.root) {
        fun bind(item: TimelineItem) {
            binding.timelineItemCardTime.text =
                item.getTime(binding.root.context)
            binding.timelineItemTitle.text = item.title
            binding.timelineItemSubtitle.text = item.subtitle

            AnimationFactory.animateInItem(itemView, layoutPosition, true)

            // The listener is set on the binding root rather than an inner container, so the whole
            // row is tappable.
            if (!isReadOnly) binding.root.setOnClickListener {
                AnimationFactory.bounceViewGentle(it)
                // The AppointmentEvent cast happens at tap time. A row holding another event type
                // binds without error but throws when tapped.
                val appointmentEventId = (item.event as AppointmentEvent).id
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // The flag is read when the delayed runnable runs, not at bind. A config value
                    // that changes between bind and tap is taken into account.
                    if (useSplfAppointment) {
                        NavigationAssistant.navigate(
                            itemView,
                            TimelineFragmentDirections.actionSplfAppointmentDetails(
                                appointmentEventId
                            )
                        )
                    } else {
                        NavigationAssistant.navigate(
                            itemView,
                            TimelineFragmentDirections.actionAppointmentDetails(
                                appointmentEventId
                            )
                        )
                    }
                }, BOUNCE_TRANSITION_DELAY)
            }
        }

        /**
         * There is no backing field. Every read fetches the lazily held RemoteConfigController and
         * asks it for the boolean again.
         */
        private val useSplfAppointment: Boolean
            get() {
                val rcc = RemoteConfigController.lazyHolder.value
                return rcc.getBoolean(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF)
            }
    }

    /**
     * Holder for a single layout that contains the widgets for every remaining timeline type. The
     * per-type setup functions show, hide and fill these shared widgets.
     */
    class DeprecatedViewHolder(itemView: View, private val isReadOnly: Boolean) :
        TimelineListItemHolder(itemView) {
        /**
         * Every lookup uses !!. Building this holder over a layout missing any of these ids throws
         * NullPointerException at construction.
         */
        val container: CardView = itemView.findViewById(R.id.timeline_item_container)!!
        val containerInside: ConstraintLayout =
            itemView.findViewById(R.id.timeline_item_container_inside)!!
        val icon: ImageView = itemView.findViewById(R.id.timeline_item_icon)!!
        val iconSecondary: ImageView = itemView.findViewById(R.id.timeline_item_icon_secondary)!!
        val title: TextView = itemView.findViewById(R.id.timeline_item_title)!!
        val subtitle: TextView = itemView.findViewById(R.id.timeline_item_subtitle)!!
        val cardTime: TextView = itemView.findViewById(R.id.timeline_item_card_time)!!
        /**
         * The layout's original time colours are kept so bind can restore them after a step row
         * marked "now" recolours the time in the accent colour.
         */
        private val cardTimeColors = cardTime.textColors
        val stepCount: TextView = itemView.findViewById(R.id.timeline_item_step_count)!!
        val stepTime: TextView = itemView.findViewById(R.id.timeline_item_steps_time)!!
        val stepBar: RoundCornerProgressBar = itemView.findViewById(R.id.timeline_item_steps_bar)!!
        val nowLine: View = itemView.findViewById(R.id.timeline_item_now_line)!!
        val nowDot: View = itemView.findViewById(R.id.timeline_item_now_dot)!!
        val guideline: Guideline = itemView.findViewById(R.id.timeline_item_guideline)!!
        val button: Button = itemView.findViewById(R.id.timeline_item_button)!!
        val fullViewPrompt: ImageView = itemView.findViewById(R.id.timeline_item_full_prompt)!!
        val noStepDivider: View = itemView.findViewById(R.id.timeline_item_no_step_divider)!!
        val ghost: LottieAnimationView = itemView.findViewById(R.id.timeline_item_ghost)!!
        /**
         * The layout's container height is kept so bind can undo the 16 px height that
         * setupEmptyStepDivider sets.
         */
        private val containerHeight = container.layoutParams.height

        fun bind(item: TimelineItem) {
            // Only a dose's setup shows the quick "taken" button; a recycled holder drops it, and
            // starts again from the layout's icons, time text and colour, size, visibility of the
            // row, ghost, prompt, divider and step time, and no tap.
            button.visibility = View.GONE
            // The quick-log listener disables the button on tap. Re-enabling it here lets a
            // recycled holder's button work again.
            button.isEnabled = true
            icon.setImageDrawable(null)
            iconSecondary.setImageDrawable(null)
            cardTime.text = ""
            cardTime.setTextColor(cardTimeColors)
            container.setOnClickListener(null)
            itemView.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            ghost.visibility = View.GONE
            fullViewPrompt.visibility = View.GONE
            noStepDivider.visibility = View.GONE
            stepTime.visibility = View.VISIBLE
            // Restoring the height must come before the type switch so setupEmptyStepDivider can
            // shrink it again for divider rows.
            container.layoutParams = container.layoutParams.apply { height = containerHeight }
            // Each listed type goes to one setup function. Any type without a branch throws, so a
            // new TimelineItem.Type needs a branch here before it can be shown.
            when (item.type) {
                Type.STEPS -> {
                    setupStepView(item)
                }
                Type.SIDE_EFFECT -> {
                    setupSideEffectView(item)
                }
                Type.AURA -> {
                    setupAuraView(item)
                }

                Type.LIFE_EVENT -> {
                    setupLifeEventView(item)
                }
                Type.MEDICATION_UPCOMING,
                Type.MEDICATION_TAKEN_ON_TIME,
                Type.MEDICATION_NOT_LOGGED,
                Type.MEDICATION_TAKEN_LATE,
                Type.MEDICATION_NOT_TAKEN -> {
                    setupMedicationView(item)
                }
                Type.SEIZURE_CONVULSIVE,
                Type.SEIZURE_NON_CONVULSIVE -> {
                    setupSeizureView(item)
                }
                Type.PROMPT_EMPTY_CAREPLAN -> {
                    setupCareplanPrompt()
                }
                Type.EMPTY_STEP_DIVIDER -> {
                    setupEmptyStepDivider()
                }
                Type.EMPTY_CELL -> {
                    setupEmptyCell()
                }
                Type.SINGLE_DOSE_MED -> {
                    setupSingleMedDoseView(item)
                }
                Type.GHOST_CELL -> {
                    setupGhostCellView()
                }
                else -> throw InvalidArnException("Invalid item type: ${item.type}")
            }
            // The animation runs after the setup so it plays on the row's final content and
            // visibility.
            AnimationFactory.animateInItem(itemView, layoutPosition, true)
        }

        /**
         * INVISIBLE keeps the step bar's space in the layout, so the ghost cell matches a step
         * row's size.
         */
        private fun setupGhostCellView() {
            ghost.visibility = View.VISIBLE
            stepBar.visibility = View.INVISIBLE
        }

        /**
         * Marking both the row and its card INVISIBLE keeps the row's space in the list while
         * drawing nothing.
         */
        private fun setupEmptyCell() {
            container.visibility = View.INVISIBLE
            itemView.visibility = View.INVISIBLE
            stepBar.visibility = View.INVISIBLE

        }

        /**
         * This follows the same pattern as the other event setups: text and visibility first, then
         * background, icon, elevation and an optional tap to details.
         */
        private fun setupSingleMedDoseView(item: TimelineItem) {
            cardTime.text = item.getTime(itemView.context)
            title.text = item.title
            subtitle.text = item.subtitle

            cardTime.visibility = View.VISIBLE
            stepCount.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE

            containerInside.setBackgroundResource(R.drawable.bg_timeline_item_single_med_dose)
            val dose = item.event as TimelineSingleMedDose
            // isEmergency only changes the icon. The background and tap target are the same for
            // both kinds of dose.
            icon.setImageResource(if (dose.isEmergency) {
                R.drawable.ic_single_dose_emergency
            } else {
                R.drawable.ic_single_dose
            })
            // ELEVATION is in dp and goes through DisplayMeasurements.convertDpToPx, because
            // CardView's cardElevation is set in pixels.
            container.cardElevation = DisplayMeasurements.convertDpToPx(container.context, ELEVATION).toFloat()

            if (!isReadOnly) {
                container.setOnClickListener {
                    AnimationFactory.bounceViewGentle(it)
                    val bundle = Bundle()
                    bundle.putString("single_dose_med_event_id", dose.id)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        NavigationAssistant.navigate(
                            itemView,
                            TimelineFragmentDirections.actionSingleMedDoseDetails(dose.id)
                        )
                    }, BOUNCE_TRANSITION_DELAY)
                }
            }
        }

        /**
         * Divider rows only mark a stretch with no step data. They keep the now line, button and
         * step views hidden, and bind restores height and step time for the next item.
         */
        private fun setupEmptyStepDivider() {
            // Turn the container small
            val lp = container.layoutParams
            // Layout-param heights are in pixels, so this is 16 px on every screen density.
            lp.height = 16
            container.layoutParams = lp

            // Hide other items except for height
            cardTime.visibility = View.GONE
            stepTime.visibility = View.GONE
            stepCount.visibility = View.GONE
            icon.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.GONE
            subtitle.visibility = View.GONE
            guideline.visibility = View.GONE
            nowLine.visibility = View.GONE
            nowDot.visibility = View.GONE
            button.visibility = View.GONE

            // Show the fact that we didn't walk in this gap
            noStepDivider.visibility = View.VISIBLE
        }

        /**
         * Shown in place of medication rows when there is no care plan. A tap starts
         * AddMedicationActivity rather than navigating within the timeline graph.
         */
        private fun setupCareplanPrompt() {
            cardTime.visibility = View.GONE
            stepTime.visibility = View.GONE
            stepCount.visibility = View.GONE
            icon.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.GONE
            subtitle.visibility = View.GONE
            guideline.visibility = View.GONE
            nowLine.visibility = View.GONE
            nowDot.visibility = View.GONE
            button.visibility = View.GONE

            fullViewPrompt.visibility = View.VISIBLE
            fullViewPrompt.setImageResource(R.drawable.ic_nocareplan_prompt)
            // The intent is built at bind time and reused by every tap on this binding. The extra
            // marks the launch as not coming from onboarding.
            val intent = Intent(itemView.context, AddMedicationActivity::class.java)
            intent.putExtra("launch_from_onboarding", false)
            // The scene transition below casts itemView.context to Activity. It throws
            // ClassCastException if the holder was inflated with a non-Activity context.
            if (!isReadOnly) {
                container.setOnClickListener {
                    // This tap has no bounce, but it still waits the same delay before starting
                    // the activity.
                    android.os.Handler().postDelayed({
                        itemView.context.startActivity(
                            intent,
                            ActivityOptions.makeSceneTransitionAnimation(itemView.context as Activity)
                                .toBundle()
                        )
                    }, BOUNCE_TRANSITION_DELAY)
                }
            }
        }

        /**
         * Life events navigate by action id with a hand-built bundle keyed "other_event_id",
         * instead of a generated TimelineFragmentDirections call.
         */
        private fun setupLifeEventView(item: TimelineItem) {
            cardTime.text = item.getTime(itemView.context)
            title.text = item.title
            subtitle.text = item.subtitle

            cardTime.visibility = View.VISIBLE
            stepCount.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE

            containerInside.setBackgroundResource(R.drawable.bg_timeline_item_other)
            container.cardElevation = DisplayMeasurements.convertDpToPx(container.context, ELEVATION).toFloat()

            icon.setImageResource(R.drawable.ic_life_event)
            if (!isReadOnly) {
                container.setOnClickListener {
                    AnimationFactory.bounceViewGentle(it)
                    val bundle = Bundle()
                    // The TimelineLifeEvent cast happens at tap time. A mismatched event type only
                    // fails when the row is tapped.
                    val event = item.event as TimelineLifeEvent
                    bundle.putString("other_event_id", event.id)
                    android.os.Handler().postDelayed({
                        NavigationAssistant.navigate(
                            itemView,
                            R.id.action_show_other_event_details,
                            bundle
                        )
                    }, BOUNCE_TRANSITION_DELAY)
                }
            }
        }

        /**
         * Auras use their own background and icon. The id is read at tap time and passed to the
         * aura details destination.
         */
        private fun setupAuraView(item: TimelineItem) {
            cardTime.text = item.getTime(itemView.context)
            title.text = item.title
            subtitle.text = item.subtitle

            cardTime.visibility = View.VISIBLE
            stepCount.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE

            containerInside.setBackgroundResource(R.drawable.bg_timeline_item_aura)
            container.cardElevation = DisplayMeasurements.convertDpToPx(container.context, ELEVATION).toFloat()

            icon.setImageResource(R.drawable.ic_aura)
            if (!isReadOnly) {
                container.setOnClickListener {
                    AnimationFactory.bounceViewGentle(it)
                    val aura = item.event as TimelineAura
                    val auraEventId = aura.id
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        NavigationAssistant.navigate(
                            itemView,
                            TimelineFragmentDirections.actionAuraDetails(auraEventId)
                        )
                    }, BOUNCE_TRANSITION_DELAY)
                }
            }
        }

        /**
         * Side effects use their own background and icon. Navigation goes to the side-effect
         * details destination with the event id.
         */
        private fun setupSideEffectView(item: TimelineItem) {
            cardTime.text = item.getTime(itemView.context)
            title.text = item.title
            subtitle.text = item.subtitle

            cardTime.visibility = View.VISIBLE
            stepCount.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE

            containerInside.setBackgroundResource(R.drawable.bg_timeline_item_side_effect)
            container.cardElevation = DisplayMeasurements.convertDpToPx(container.context, ELEVATION).toFloat()

            icon.setImageResource(R.drawable.ic_side_effect)
            if (!isReadOnly) {
                container.setOnClickListener {
                    AnimationFactory.bounceViewGentle(it)
                    val sideEffect = item.event as TimelineSideEffect
                    val sideEffectId = sideEffect.id
                    // Like the Journal holder, this uses the calling thread's Looper, which is the
                    // main thread inside a click listener.
                    Handler().postDelayed({
                        NavigationAssistant.navigate(
                            itemView,
                            TimelineFragmentDirections.actionSideEffectDetails(sideEffectId)
                        )

                    }, BOUNCE_TRANSITION_DELAY)
                }
            }
        }

        /**
         * Step rows show a step count and progress bar instead of a title and icon. They also draw
         * a "now" marker when the item covers the current moment.
         */
        private fun setupStepView(item: TimelineItem) {
            this.stepTime.text = item.getTime(itemView.context)
            // Zero steps shows no text at all rather than "0". Any other count is followed by the
            // localised word for steps.
            stepCount.text = if (item.steps == 0) {
                ""
            } else {
                "${item.steps} ${itemView.context.getString(StringsR.string.timeline_sheet_steps)}"
            }
            // Progress is floored at STEP_BAR_MIN so an empty slot still shows a small bar.
            // Example: 0 steps gives 8 of 350, 120 gives 120 of 350. Counts above 350 are not
            // capped here.
            stepBar.progress = max(item.steps, STEP_BAR_MIN).toFloat()
            stepBar.max = STEP_BAR_MAX.toFloat()

            cardTime.visibility = View.VISIBLE
            stepCount.visibility = View.VISIBLE
            stepBar.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the title's space so the step row keeps its height.
            title.visibility = View.INVISIBLE
            subtitle.visibility = View.GONE
            icon.visibility = View.GONE
            // Only the current slot recolours the time and shows the guideline, line and dot.
            // Every other step row hides all three so a recycled holder drops an earlier marker.
            if (item.isNow) {
                cardTime.setTextColor(itemView.context.getColor(UiR.color.colorAccent))
                guideline.visibility = View.VISIBLE
                nowLine.visibility = View.VISIBLE
                nowDot.visibility = View.VISIBLE

                // setGuidelinePercent takes a fraction of the layout width, so windowPosition
                // places the now line inside the row. For example, 0.5 puts it at the middle.
                guideline.setGuidelinePercent(item.windowPosition)
            } else {
                guideline.visibility = View.GONE
                nowLine.visibility = View.GONE
                nowDot.visibility = View.GONE
            }
        }

        /**
         * Shared text and visibility are set first. Each status then picks background, icon and
         * tap behaviour; any non-medication type throws IllegalArgumentException.
         */
        private fun setupMedicationView(item: TimelineItem) {
            setupMedicationUi(item)

            when (item.type) {
                Type.MEDICATION_UPCOMING -> {
                    // Determine whether the event falls on the current day
                    val timelineCalendar = Calendar.getInstance()
                    timelineCalendar.time = item.eventDateTime
                    val currentCalendar = Calendar.getInstance()
                    // Both day-of-year and year must match. Day 100 of two different years would
                    // otherwise count as today. Both calendars use the default time zone.
                    if (timelineCalendar[Calendar.DAY_OF_YEAR] == currentCalendar[Calendar.DAY_OF_YEAR] && timelineCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR]) {
                        // Only upcoming doses for today get the quick-log button and a tap into
                        // logging. Upcoming doses on other days show a hollow background with no
                        // tap.
                        if (!isReadOnly) {
                            button.visibility = View.VISIBLE
                            button.setOnClickListener(LogMedicationOnClickListener(item, itemView.context as Activity))
                            setMedNotLoggedClickListener(item)
                        }
                    }
                    // No icon is set for upcoming doses, and bind has already cleared any earlier
                    // icon.
                    containerInside.setBackgroundResource(R.drawable.bg_timeline_item_medication_hollow)
                }
                Type.MEDICATION_TAKEN_ON_TIME -> {
                    containerInside.setBackgroundResource(R.drawable.bg_timeline_item_medication_filled)
                    icon.setImageResource(R.mipmap.ic_medication_taken)
                    if (!isReadOnly) {
                        setMedDetailsClickListener(item)
                    }
                }

                // Unlogged doses get the quick-log button and the logging tap whatever their date.
                Type.MEDICATION_NOT_LOGGED -> {
                    containerInside.setBackgroundResource(R.drawable.bg_timeline_item_medication_warning)
                    if (!isReadOnly) {
                        button.visibility = View.VISIBLE
                        button.setOnClickListener(LogMedicationOnClickListener(item, itemView.context as Activity))
                        setMedNotLoggedClickListener(item)
                    }
                }


                Type.MEDICATION_TAKEN_LATE -> {
                    containerInside.setBackgroundResource(R.drawable.bg_timeline_item_medication_filled)
                    icon.setImageResource(R.mipmap.ic_medication_late)
                    if (!isReadOnly) {
                        setMedDetailsClickListener(item)
                    }
                }
                // Missed doses keep the hollow background of upcoming ones but add the missed
                // icon, and tapping opens event details.
                Type.MEDICATION_NOT_TAKEN -> {
                    containerInside.setBackgroundResource(R.drawable.bg_timeline_item_medication_hollow)
                    icon.setImageResource(R.drawable.ic_medication_missed)
                    if (!isReadOnly) {
                        setMedDetailsClickListener(item)
                    }
                }
                else -> throw IllegalArgumentException("Wrong item ty2pe: ${item.type}")
            }
        }

        /**
         * This is the same text, visibility and elevation setup that the other event rows repeat
         * inline.
         */
        private fun setupMedicationUi(item: TimelineItem) {
            cardTime.text = item.getTime(itemView.context)
            title.text = item.title
            subtitle.text = item.subtitle

            cardTime.visibility = View.VISIBLE
            stepCount.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE

            container.cardElevation = DisplayMeasurements.convertDpToPx(container.context, ELEVATION).toFloat()
        }

        /**
         * Used for planned doses that are not yet logged. The remote-config flag read at tap time
         * picks either in-graph navigation or LogMedicationActivity.
         */
        private fun setMedNotLoggedClickListener(timelineItem: TimelineItem) {
            container.setOnClickListener {
                Timber.d("Taking to main med logging flow")
                val intent = Intent(itemView.context, LogMedicationActivity::class.java)
                val bundle = Bundle()

                // Under the SPLF flag, the event's runtime type decides the arrays. Any event that
                // is neither kind of planned dose throws IllegalStateException through error().
                val rcc = RemoteConfigController.lazyHolder.value
                if (rcc.getBoolean(RemoteConfigValueBoolean.ENABLE_MEDICATION_SPLF)) {
                    // Medication ids and time ids are index-aligned arrays: one entry each for a
                    // single dose, one per dose for a stack.
                    val (medIds, timeIds) = when (val timelineEvent = timelineItem.event) {
                        is TimelinePlannedMedEventStack -> {
                            timelineEvent.medIds.toTypedArray() to timelineEvent.timeIds.toTypedArray()
                        }
                        is TimelinePlannedMedEvent -> {
                            arrayOf(timelineEvent.medId) to arrayOf(timelineEvent.timeId)
                        }
                        else -> error("timelineEvent was unexpected type")
                    }
                    NavigationAssistant.navigate(
                        itemView,
                        R.id.action_show_new_medication_details,
                        bundleOf(
                            "medicationIds" to medIds,
                            "medicationTimeIds" to timeIds,
                            "timestamp" to FormatFactory.getTimestampFormatter()
                                .format(timelineItem.eventDateTime)
                        )
                    )
                } else {
                    // Here isStack, not the event's type, picks the cast. A flag that disagrees
                    // with the event throws ClassCastException on tap.
                    if (timelineItem.isStack) {
                        val stack = timelineItem.event as TimelinePlannedMedEventStack
                        bundle.putStringArrayList(
                            "medication_ids",
                            ArrayList(stack.medIds)
                        )
                        bundle.putStringArrayList(
                            "medication_time_ids",
                            ArrayList(stack.timeIds)
                        )
                    } else {
                        // A single dose is passed as separate serializable extras, while a stack
                        // is passed as parallel string lists.
                        val non = timelineItem.event as TimelinePlannedMedEvent
                        bundle.putSerializable("medication_id", non.medId)
                        bundle.putSerializable("mediction_time_id", non.timeId)
                    }
                    bundle.putString(
                        "timestamp",
                        FormatFactory.getTimestampFormatter().format(timelineItem.eventDateTime)
                    )

                    intent.putExtras(bundle)
                    // The scene transition requires itemView.context to be an Activity, as in the
                    // careplan prompt.
                    itemView.context.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(itemView.context as Activity)
                            .toBundle()
                    )
                }
            }
        }

        /**
         * Seizure rows share the medication layout pattern. They add a type-specific icon and a
         * secondary icon for the attached video's upload state.
         */
        private fun setupSeizureView(item: TimelineItem) {
            container.cardElevation = DisplayMeasurements.convertDpToPx(container.context, ELEVATION).toFloat()
            containerInside.setBackgroundResource(R.drawable.bg_timeline_item_seizure_filled)
            // The listener holds only the event id, so the tap does not keep a reference to the
            // item.
            if (!isReadOnly) container.setOnClickListener(
                SeizureDetailClickListener(
                    (item.event as TimelineSeizure).id
                )
            )
            cardTime.text = item.getTime(itemView.context)
            title.text = item.title
            subtitle.text = item.subtitle
            cardTime.visibility = View.VISIBLE
            stepCount.visibility = View.GONE
            stepBar.visibility = View.GONE
            title.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            icon.visibility = View.VISIBLE
            when (item.type) {
                Type.SEIZURE_CONVULSIVE -> icon.setImageResource(R.drawable.ic_seizure_convulsive)
                Type.SEIZURE_NON_CONVULSIVE -> icon.setImageResource(R.drawable.ic_seizure_non_convulsive)
                else -> throw IllegalArgumentException("Wrong item type fo r seizure ${item.type}")
            }
            // UPLOADING and PROCESSING show the uploading icon and READY shows the uploaded icon.
            // null hides the icon but keeps its space. Any other status shows the failed icon.
            when ((item.event as TimelineSeizure).videoStatus) {
                MediaFileStatusEnum.UPLOADING,
                MediaFileStatusEnum.PROCESSING -> {
                    iconSecondary.visibility = View.VISIBLE
                    iconSecondary.setImageResource(R.drawable.ic_timeline_seizure_vide_uploading_icon)
                }
                MediaFileStatusEnum.READY -> {
                    iconSecondary.visibility = View.VISIBLE
                    iconSecondary.setImageResource(R.drawable.ic_timeline_seizure_vide_uploaded_icon)
                }
                null -> iconSecondary.visibility = View.INVISIBLE
                else -> {
                    iconSecondary.visibility = View.VISIBLE
                    iconSecondary.setImageResource(R.drawable.ic_timeline_seizure_vide_upload_failed_icon)
                }
            }
        }

        /**
         * An inner class so it can reach the holder's itemView when the delayed navigation runs.
         */
        private inner class SeizureDetailClickListener(private val eventId: String) :
            View.OnClickListener {
            override fun onClick(v: View) {
                AnimationFactory.bounceViewGentle(v)
                // The no-argument Handler is created inside onClick, which runs on the main
                // thread, so it posts to the main Looper.
                val handler = Handler()
                handler.postDelayed({
                    itemView.findNavController()
                    NavigationAssistant.navigate(
                        itemView,
                        TimelineFragmentDirections.actionSeizureDetails(eventId)
                    )
                }, BOUNCE_TRANSITION_DELAY)
            }
        }

        /**
         * Used for doses already resolved as taken, late or missed. Under the SPLF flag it opens
         * the new details screen at once; otherwise it waits for the bounce delay.
         */
        private fun setMedDetailsClickListener(item: TimelineItem) {
            container.setOnClickListener {
                AnimationFactory.bounceViewGentle(it)
                val rcc = RemoteConfigController.lazyHolder.value
                // Stacks pass all their event ids and single events pass one. Any other event type
                // throws IllegalStateException through error().
                if (rcc.getBoolean(RemoteConfigValueBoolean.ENABLE_MEDICATION_SPLF)) {
                    val ids = when (val timelineEvent = item.event) {
                        is TimelineMedEventStack -> {
                            timelineEvent.ids.toTypedArray()
                        }
                        is TimelineMedEvent -> {
                            arrayOf(timelineEvent.id)
                        }
                        else -> error("timelineEvent was unexpected type")
                    }
                    NavigationAssistant.navigate(
                        itemView,
                        R.id.action_show_new_medication_details,
                        bundleOf(
                            "medicationEventIds" to ids
                        )
                    )
                } else {
                    // The older details screen takes either a list under "medication_event_ids" or
                    // a single id under "medication_id", chosen by isStack.
                    val medicationEventDetailsDisplay = Bundle()
                    if (item.isStack) {
                        medicationEventDetailsDisplay.putStringArrayList(
                            "medication_event_ids",
                            ArrayList((item.event as TimelineMedEventStack).ids)
                        )
                    } else {
                        medicationEventDetailsDisplay.putString(
                            "medication_id",
                            (item.event as TimelineMedEvent).id
                        )
                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        NavigationAssistant.navigate(
                            itemView,
                            R.id.action_show_medication_details,
                            medicationEventDetailsDisplay
                        )
                    }, BOUNCE_TRANSITION_DELAY)
                }
            }
        }

        /**
         * ELEVATION is in dp. STEP_BAR_MAX and STEP_BAR_MIN are the step bar's maximum and minimum
         * shown progress, in steps.
         */
        companion object {
            private const val ELEVATION = 6
            private const val STEP_BAR_MAX = 350
            private const val STEP_BAR_MIN = 8
        }

        /**
         * Quick-logs every dose in a row as taken. The Activity is kept for the toast and for
         * finding the logging menu button.
         */
        private class LogMedicationOnClickListener(
            private val timelineItem: TimelineItem,
            private val activity: Activity
        ) : View.OnClickListener, KoinComponent {

            /**
             * Koin resolves the repository on first access, which happens inside
             * quickLogMedication.
             */
            private val userRepository by inject<UserRepository>()

            override fun onClick(v: View) {
                // Disabling the button first stops repeat taps from logging the same doses again
                // until the next bind re-enables it.
                v.isEnabled = false
                val ctx = v.context
                if (timelineItem.isStack) {
                    val stack = timelineItem.event as TimelinePlannedMedEventStack
                    // timeIds and medIds are read by the same index, so medIds must be at least as
                    // long as timeIds. Example: a stack of 3 logs 3 events and then shows 1 toast.
                    for (i in stack.timeIds.indices) {
                        quickLogMedication(
                            ctx,
                            timelineItem,
                            stack.timeIds[i],
                            stack.medIds[i]
                        )
                    }
                } else {
                    quickLogMedication(
                        ctx,
                        timelineItem,
                        (timelineItem.event as TimelinePlannedMedEvent).timeId,
                        (timelineItem.event as TimelinePlannedMedEvent).medId
                    )
                }
                // The toast and bounce run once per tap, after all events have been handed to
                // addMedicationEvent.
                Toaster.getInstance()
                    .popToast(activity, ToasterType.MED_TAKEN)
                AnimationFactory.bounceView(v)
            }

            /**
             * Builds and sends one taken event for a scheduled dose, optionally shifts the logging
             * menu button, then records an analytics event.
             */
            private fun quickLogMedication(
                context: Context,
                timelineItem: TimelineItem,
                timeId: String,
                medId: String
            ) {
                // The same date is used for eventAt and scheduledAt, so a quick log always records
                // the dose as taken at its scheduled time. loggedAt is the current time. The !! on
                // the user throws if none is set.
                val date = getDateTimeFrom(timelineItem.eventDateTime)
                val event = MedicationEvent.builder()
                    .loggedAt(now)
                    .eventAt(date)
                    .scheduledTimeId(timeId)
                    .medicationId(medId)
                    .userResponse(
                        MedicationEventUserResponseEnum.MEDICATION_TAKEN
                    )
                    .source(EventSourceEnum.PHONE)
                    .scheduledAt(date)
                    .userId(userRepository.user!!.id)
                    .build()

                // The event goes to EpsyAwsImpl with the button's context rather than the stored
                // Activity.
                EpsyAwsImpl.getInstance().addMedicationEvent(context, event)

                // The check runs for each logged dose, so a stack can request the shift more than
                // once. findViewById!! throws if the Activity has no logging_fan_button.
                if (Toaster.getInstance().canShiftMenuButton()) {
                    val menu = activity.findViewById<View>(R.id.logging_fan_button)!!
                    AnimationFactory.shiftViewVertically(menu)
                }
                val deep = Bundle()
                deep.putString("location", "TIMELINE")
                // True when the tap comes before the scheduled time. Example: a 09:00 dose logged
                // at 08:45 sends true, and one logged at 09:10 sends false.
                deep.putBoolean(
                    "logged_before_due",
                    now.toDate().before(timelineItem.eventDateTime)
                )
                AnalyticsController.instance.logEvent("Med_Log_Taken", deep)
            }

        }
    }
}
