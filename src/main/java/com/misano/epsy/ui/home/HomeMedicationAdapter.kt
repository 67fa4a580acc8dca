/*
 * Shows one row per HomeCareplanItem with its display time and medication name, and turns taps
 * into medication logging. Tapping a row builds a Bundle and hands it to
 * HomeMedicationAdapterCallback, using the stacked flow for items with several planned events or
 * when ENABLE_MEDICATION_SPLF is on, and the single-medication flow otherwise. The row's button,
 * or logAllTakenNow for every row, records each planned dose as taken right away through
 * EpsyAwsImpl, then removes the item from the list the adapter shows. update swaps in a new list
 * and the blockEventLogging flag, which disables rows and hides their buttons.
 */
package com.misano.epsy.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.getDateTimeFrom
import com.misano.epsy.R
import com.misano.epsy.network.EpsyAwsImpl
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.utils.convertToDisplayTime
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * The list passed in is kept by reference, so update's clear and addAll and the removals after
 * logging also change the caller's list.
 */
class HomeMedicationAdapter(
    private var homeCareplanItems: MutableList<HomeCareplanItem>,
    private val callback: HomeMedicationAdapterCallback
) : RecyclerView.Adapter<HomeMedicationAdapter.MedicationListItemHolder>(), KoinComponent {

    /**
     * Resolved lazily through Koin; instantLogMedicationDose reads user!!.id, so logging a dose
     * requires the repository to hold a user.
     */
    private val userRepository: UserRepository by inject()
    /**
     * Set only through update and read while binding.
     */
    private var blockEventLogging: Boolean = false

    class MedicationListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail unless view_home_medication_item contains all three
         * ids.
         */
        val time: TextView = itemView.findViewById(R.id.home_medication_time)!!
        val name: TextView = itemView.findViewById(R.id.home_medication_name)!!
        val button: Button = itemView.findViewById(R.id.home_medication_button)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationListItemHolder =
        MedicationListItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.view_home_medication_item,
                    parent,
                    false
                )
        )

    override fun getItemCount() = homeCareplanItems.size

    override fun onBindViewHolder(holder: MedicationListItemHolder, position: Int) {
        val item = homeCareplanItems[position]
        // Locale.ROOT keeps the lowercase mapping independent of the device language.
        holder.time.text =
            convertToDisplayTime(holder.time.context, item.timeWithoutZone)
                .lowercase(Locale.ROOT)

        holder.name.text = item.getMedicationName()

        // Holders are recycled, so each branch sets the row's enabled state and the button's
        // visibility rather than relying on the previous bind.
        if (blockEventLogging) {
            holder.itemView.isEnabled = false
            holder.button.visibility = View.GONE
        } else {
            holder.itemView.isEnabled = true

            holder.button.visibility = View.VISIBLE
            holder.button.isEnabled = true
            holder.button.setBackgroundResource(com.misano.epsy.core.ui.R.drawable.bg_button_tertiary_fill)
            // A new listener is made on each bind so it captures the item now at this position,
            // not one from an earlier use of the recycled holder.
            holder.button.setOnClickListener(LogNowOnClickListener(item))
            holder.itemView.setOnClickListener {
                Timber.d("Taking to main med logging flow")
                AnalyticsController.instance.logEvent("home_medication.clicked")
                // Example: an item with two planned events always takes the stacked flow, while an
                // item with one event takes it only when the remote flag is on.
                if (item.plannedMedicationEvents.size > 1 ||
                    RemoteConfigController.lazyHolder.value.getBoolean(RemoteConfigValueBoolean.ENABLE_MEDICATION_SPLF)
                ) {
                    sendTologStackedMedication(item)
                } else {
                    sendToLogMedication(item)
                }
            }
        }
    }

    /**
     * The flag is stored first so rows rebound by dispatchUpdatesTo already see it. The diff must
     * run before clear, because HomeCareplanItemDiff is given this same list object as the old
     * list.
     */
    fun update(homeCareplanItems: List<HomeCareplanItem>, blockEventLogging: Boolean) {
        this.blockEventLogging = blockEventLogging
        val diff = DiffUtil.calculateDiff(
            HomeCareplanItemDiff(this.homeCareplanItems, homeCareplanItems)
        )
        this.homeCareplanItems.clear()
        this.homeCareplanItems.addAll(homeCareplanItems)

        // Dispatched only after the list is replaced, so the notified positions match
        // getItemCount.
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Works on a snapshot, because the list overload removes each item from homeCareplanItems
     * while iterating.
     * It runs on the main thread, as a row's log button does, because the rows read the list, and
     * tells them once the items are removed.
     */
    suspend fun logAllTakenNow(context: Context) {
        withContext(Dispatchers.Main) {
            instantLogMedication(context, homeCareplanItems.toList())
            notifyDataSetChanged()
        }
    }

    /**
     * Collects one medication id and one timeId per planned event in the item. The timestamp comes
     * from the first event's scheduled time today.
     */
    private fun sendTologStackedMedication(item: HomeCareplanItem) {
        val medicationIds = ArrayList<String>()
        val medicationNames = ArrayList<String>()

        // Index 0 requires at least one planned event; an empty list throws here and in the other
        // logging paths.
        val plannedMedicationOnTime = item.plannedMedicationEvents[0]

        val now = Calendar.getInstance()
        val scheduledWithDate = plannedMedicationOnTime.getScheduledAtToday(now)

        val args = Bundle()

        for (plannedMedicationEvent in item.plannedMedicationEvents) {
            medicationIds.add(plannedMedicationEvent.parentMedication.id)
            medicationNames.add(plannedMedicationEvent.timeId)
        }

        args.putStringArrayList("medication_ids", medicationIds)
        args.putStringArrayList("medication_times", medicationIds)
        args.putStringArrayList("medication_time_ids", medicationNames)
        args.putString("timestamp", FormatFactory.getTimestampFormatter().format(scheduledWithDate))
        callback.sendToMedicationLogging(args)

    }

    /**
     * Passes only the first planned event's medication id and time id, plus its scheduled
     * timestamp.
     */
    private fun sendToLogMedication(item: HomeCareplanItem) {

        val plannedMedicationEvents = item.plannedMedicationEvents
        val plannedMedicationOnTime = plannedMedicationEvents[0]

        val now = Calendar.getInstance()
        val scheduledWithDate = plannedMedicationOnTime.getScheduledAtToday(now)

        val launchArguments = Bundle()
        launchArguments.putSerializable(
            "medication_id",
            plannedMedicationEvents[0].parentMedication.id
        )
        launchArguments.putSerializable(
            "mediction_time_id",
            plannedMedicationEvents[0].timeId
        )
        launchArguments.putString(
            "timestamp",
            FormatFactory.getTimestampFormatter().format(scheduledWithDate)
        )
        callback.sendToMedicationLogging(launchArguments)
    }

    /**
     * Stacked items log every planned event and single items log only index 0. Each item is
     * removed without a per-item notify, and logAllTakenNow notifies the whole set afterwards.
     */
    private fun instantLogMedication(context: Context, itemsToLog: List<HomeCareplanItem>) {
        itemsToLog.forEach {
            if (it.plannedMedicationEvents.size > 1) {
                instantLogMedicationStack(context, it)
            } else {
                instantLogMedicationDose(context, it.plannedMedicationEvents[0])
            }
            homeCareplanItems.remove(it)
        }
    }

    /**
     * Used by a row's log button.
     */
    private fun instantLogMedication(context: Context, homeCareplanItem: HomeCareplanItem) {
        if (homeCareplanItem.plannedMedicationEvents.size > 1) {
            instantLogMedicationStack(context, homeCareplanItem)
        } else {
            instantLogMedicationDose(context, homeCareplanItem.plannedMedicationEvents[0])
        }
        // The index is read before the removal, since indexOf would return -1 once the item is
        // gone.
        val index = homeCareplanItems.indexOf(homeCareplanItem)
        homeCareplanItems.remove(homeCareplanItem)
        notifyItemRemoved(index)
    }

    private fun instantLogMedicationStack(context: Context, homeCareplanItem: HomeCareplanItem) {
        homeCareplanItem.plannedMedicationEvents.forEach {
            instantLogMedicationDose(context, it)
        }
    }

    /**
     * Records the dose as taken from the phone. eventAt and scheduledAt are both the scheduled
     * time today and loggedAt is the current time. The event is then sent through EpsyAwsImpl, and
     * an analytics event is logged.
     */
    private fun instantLogMedicationDose(
        context: Context,
        plannedMedicationEvent: PlannedMedicationEvent
    ) {
        val now = Calendar.getInstance()
        val scheduledWithDate = plannedMedicationEvent.getScheduledAtToday(now)

        val medicationEvent = MedicationEvent.builder()
            .loggedAt(com.misano.core.ext.now)
            .eventAt(getDateTimeFrom(scheduledWithDate))
            .scheduledTimeId(plannedMedicationEvent.timeId)
            .medicationId(plannedMedicationEvent.parentMedication.id)
            .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
            .source(EventSourceEnum.PHONE)
            .scheduledAt(getDateTimeFrom(scheduledWithDate))
            .userId(userRepository.user!!.id)
            .build()

        EpsyAwsImpl.getInstance().addMedicationEvent(context, medicationEvent)

        val bundle = Bundle()
        bundle.putString("location", "EPSY_HOME")
        // True when logging happens before the scheduled time, for example a 20:00 dose logged at
        // 18:30.
        bundle.putBoolean("logged_before_due", com.misano.core.ext.now.toDate().before(scheduledWithDate))
        AnalyticsController.instance.logEvent("Med_Log_Taken", bundle)
    }


    /**
     * inner so it can reach the adapter's list and its instantLogMedication overload.
     */
    private inner class LogNowOnClickListener(
        private val homeCareplanItem: HomeCareplanItem
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            AnimationFactory.bounceView(v)
            // Disabled before logging, so further taps on this button while the row is still shown
            // do not log the doses again.
            v.isEnabled = false
            instantLogMedication(v.context, homeCareplanItem)
        }
    }
}
