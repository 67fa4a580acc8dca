/*
 * Renders a list of TimelineItem in a RecyclerView, choosing among four row kinds by each item's
 * type. getItemViewType maps the item type to a private view-type code. onCreateViewHolder turns
 * that code into the matching binding-backed holder, or into the fallback holder built from an
 * inflated layout. onBindViewHolder hands the item to whichever holder subtype it receives. The
 * isReadOnly flag is fixed at construction and passed to every holder that is created.
 */
package com.misano.epsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.R
import com.misano.epsy.databinding.ViewTimelineAppointmentItemBinding
import com.misano.epsy.databinding.ViewTimelineJournalItemBinding
import com.misano.epsy.databinding.ViewTimelineSingleDeviceDoseItemBinding
import com.misano.epsy.ui.view.TimelineItem

class TimelineAdapter(
    private val timelineItems: List<TimelineItem>,
    private val isReadOnly: Boolean
) : RecyclerView.Adapter<TimelineListItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineListItemHolder {
        // Only the four codes returned by getItemViewType reach here in practice, and any other
        // value throws IllegalArgumentException.
        return when (viewType) {
            REAL_APPOINTMENT -> {
                val binding = ViewTimelineAppointmentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TimelineListItemHolder.Appointment(binding, isReadOnly)
            }
            JOURNAL -> {
                val binding = ViewTimelineJournalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TimelineListItemHolder.Journal(binding, isReadOnly)
            }
            SINGLE_DOSE_VNS -> {
                val binding = ViewTimelineSingleDeviceDoseItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TimelineListItemHolder.SingleDeviceDose(binding, isReadOnly)
            }
            DEPRECATED_VIEW_HOLDER -> {
                TimelineListItemHolder.DeprecatedViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_timeline_item, parent, false),
                    isReadOnly
                )
            }
            else -> throw IllegalArgumentException("Unsupported ViewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: TimelineListItemHolder, position: Int) {
        val item = timelineItems[position]
        // RecyclerView reuses a holder only for positions with the same view type, so each branch
        // receives an item whose type led to that holder's kind.
        when (holder) {
            is TimelineListItemHolder.DeprecatedViewHolder -> holder.bind(item)
            is TimelineListItemHolder.Appointment -> holder.bind(item)
            is TimelineListItemHolder.Journal -> holder.bind(item)
            is TimelineListItemHolder.SingleDeviceDose -> holder.bind(item)
        }
    }

    /**
     * APPOINTMENT, JOURNAL and SINGLE_DOSE_VNS get their own codes, and every other type falls to
     * code 0, the deprecated holder. For example, a JOURNAL item yields 2, which
     * onCreateViewHolder turns into a Journal holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (timelineItems[position].type) {
            TimelineItem.Type.APPOINTMENT -> REAL_APPOINTMENT
            TimelineItem.Type.JOURNAL -> JOURNAL
            TimelineItem.Type.SINGLE_DOSE_VNS -> SINGLE_DOSE_VNS
            else -> DEPRECATED_VIEW_HOLDER
        }
    }

    override fun getItemCount() = timelineItems.size

    /**
     * The codes only need to be distinct, since RecyclerView keeps a separate pool of recycled
     * holders for each code.
     */
    companion object {
        private const val DEPRECATED_VIEW_HOLDER = 0
        private const val REAL_APPOINTMENT = 1
        private const val JOURNAL = 2
        private const val SINGLE_DOSE_VNS = 3
    }
}
