/*
 * Shows one row for each category in a fixed list, and every row is filled from a single
 * EventCount snapshot held by the adapter. update diffs the old snapshot against the new one over
 * that list, stores the new one, then sends the change notifications. onBindViewHolder hands each
 * position to its HomeTodayItems object, which fills the row's holder. A tap runs through
 * EventTotalOnClickListener: it logs the category, bounces the view and opens the flow 150 ms
 * later.
 */
package com.misano.epsy.ui.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.library.analytics.AnalyticsController
import timber.log.Timber

internal class HomeTodayLoggedEventsAdapter(
    val callback: HomeTodayEventsAdapterCallback
) : RecyclerView.Adapter<HomeTodayLoggedEventsAdapter.EventListItemHolder>() {

    /**
     * The list order is the display order, with Meds at position 0, and getItemCount returns its
     * size. Position n is bound by the object at index n.
     */
    private val homeTodayItems = listOf(
        HomeTodayItems.Meds,
        HomeTodayItems.Seizures,
        HomeTodayItems.Auras,
        HomeTodayItems.SideEffect,
        HomeTodayItems.Journal,
        HomeTodayItems.SingleMedDose,
        HomeTodayItems.SingleDeviceDose,
    )

    /**
     * The snapshot every bind reads from. It starts as a default-constructed EventCount until the
     * first non-null update arrives.
     */
    private var eventTotals = EventCount()

    fun update(newTotals: EventCount?) {
        // With a null update the adapter logs the call and keeps showing the previous totals.
        if (newTotals == null) {
            Timber.i("No counts provided to update Today's events display")
            return
        }

        val oldTotals = eventTotals
        // The diff needs both the old and the new totals, so it runs before eventTotals is
        // replaced.
        val result = DiffUtil.calculateDiff(HomeTodayEventsDiff(homeTodayItems, oldTotals, newTotals))
        // The snapshot is swapped before dispatch, so every rebind started by the notifications
        // reads the new totals and not the old ones.
        eventTotals = newTotals
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventListItemHolder {
        return EventListItemHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_home_logged_event_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: EventListItemHolder, position: Int) {
        // Throws if position is outside the fixed list.
        homeTodayItems.get(position).bind(eventTotals, holder, callback)
    }

    override fun getItemCount(): Int {
        return homeTodayItems.size
    }

    internal class EventTotalOnClickListener(
        private val target: HomeTodayItems,
        private val callback: HomeTodayEventsAdapterCallback,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Logs the event first, so each click is recorded even if the flow never opens.
            AnalyticsController.instance
                .logEvent(
                    "home_logs_icon.clicked",
                    bundleOf("type" to target.analytics)
                )
            AnimationFactory.bounceView(v)
            // Let the bounce animation play before opening the flow
            Handler(Looper.getMainLooper()).postDelayed({
                // Each click posts its own delayed task, and nothing cancels it, so two quick taps
                // open the flow twice.
                target.openFlow(callback)
            }, 150)
        }
    }

    internal inner class EventListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The `!!` makes the holder's constructor throw if the inflated layout lacks any of these
         * ids.
         */
        private val icon = itemView.findViewById<ImageView>(R.id.home_logged_event_icon)!!
        private val eventTotal = itemView.findViewById<TextView>(R.id.home_logged_event_total)!!
        private val eventTotalBg = itemView.findViewById<ImageView>(R.id.home_logged_event_total_container)!!
        private val label = itemView.findViewById<TextView>(R.id.label)!!

        internal fun bind(
            labelText: Int,
            count: Int,
            @DrawableRes
            iconZero: Int,
            @DrawableRes
            iconWithNumber: Int,
            @DrawableRes
            counterWithNumber: Int,
            eventTotalOnClickListener: EventTotalOnClickListener,
        ) {
            eventTotal.text = count.toString()

            // A zero count is drawn in grey_4. Any other value, negatives included, uses
            // background_card. For example, count 3 shows "3" in background_card over
            // counterWithNumber.
            @ColorRes val textColor = if (count == 0) {
                UiR.color.grey_4
            } else {
                UiR.color.background_card
            }

            eventTotal.setTextColor(ResourcesCompat.getColor(eventTotal.resources, textColor, null))

            icon.setImageResource(
                if (count == 0) {
                    iconZero
                } else {
                    iconWithNumber
                }
            )

            // Every category shares the same zero-count background; only non-zero counts use the
            // category's own counter drawable.
            eventTotalBg.setImageResource(
                if (count == 0) {
                    UiR.drawable.ic_home_event_counter_zero
                } else {
                    counterWithNumber
                }
            )

            label.setText(labelText)

            // The whole row is clickable, not just the counter, and rebinding replaces the
            // listener each time.
            itemView.setOnClickListener(eventTotalOnClickListener)
        }
    }
}
