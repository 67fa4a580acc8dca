/*
 * Reads the intent extras, asks the view model to load either one medication by id or several by a
 * list of ids, and shows the result in a two-page pager once it arrives. Each observer turns a
 * loaded result into page data. A single medication goes to LogMedicationPagerAdapter, and a list
 * becomes a StackedPlannedMedicationEvent for LogMedicationStackPagerAdapter. Observers are
 * attached before the fetches start, and the pager is faded in after its adapter is set.
 */
package com.misano.epsy.ui.activity.restricted.logging

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.misano.epsy.R
import com.misano.epsy.model.StackedPlannedMedicationEvent
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.fragment.main.timeline.logging.LogMedicationFragment
import com.misano.epsy.ui.timeline.TimelinePlannedMedEvent
import com.misano.epsy.ui.viewmodel.restricted.logging.LogMedicationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogMedicationActivity : LogEventActivity() {

    companion object {
        /**
         * Shared by both adapters, so either path always shows two pages, each a
         * LogMedicationFragment told its position.
         */
        private const val NUM_PAGES = 2
    }

    /**
     * Koin supplies the view model; its medication and medicationStack LiveData drive the two
     * observers below.
     */
    private val logMedicationViewModel: LogMedicationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_medication)

        // Without extras nothing is fetched and no adapter is set, so the pager stays empty.
        val extras = intent.extras
        if (extras != null) {
            initObservers(extras)

            if (extras.containsKey("medication_id")) {
                logMedicationViewModel.fetchMedicationForId(extras.getString("medication_id")!!)
            }

            // If both keys are present, both loads run and whichever observer fires later replaces
            // the other's adapter.
            if (extras.containsKey("medication_ids")) {
                val ids = extras.getStringArrayList("medication_ids")
                logMedicationViewModel.fetchMedicationForIds(ids!!)
            }
        }
    }

    private fun initObservers(extras: Bundle) {
        // Read once and captured by both observers; the single path asserts it is non-null, while
        // the stack path passes it on as nullable.
        val timestamp = extras.getString("timestamp")

        logMedicationViewModel.medication.observe(this) { medication ->
            if (medication != null) {
                // This path throws a NullPointerException if the timestamp, this extra, or the
                // medication's dosage, compound or id is null.
                val medicationTimeId = extras.getString("mediction_time_id")

                pagerAdapter = LogMedicationPagerAdapter(this, timestamp!!, medication.dosage!!, medication.compound!!, medication.id!!, medicationTimeId!!)
                // viewPager and pagerAdapter are inherited fields; each new emission builds a
                // fresh adapter, which replaces the earlier pages.
                viewPager = findViewById(R.id.log_medication_pager)
                viewPager.adapter = pagerAdapter
                AnimationFactory.fadeIn(viewPager)
            }
        }

        logMedicationViewModel.medicationStack.observe(this) { medicationStack ->
            if (medicationStack != null) {
                // Collects one planned event per loaded medication, in the order the view model
                // returned them.
                val stack = StackedPlannedMedicationEvent()

                val medicationTimeIds = extras.getStringArrayList("medication_time_ids")
                val medicationIds = extras.getStringArrayList("medication_ids")

                for (medication in medicationStack) {
                    // Time ids are matched by the medication's position in "medication_ids", so
                    // "medication_time_ids" must list them in the same order; an id with no stored
                    // medication is left out of the stack. Each medication needs at least one
                    // scheduled time, since only the first is used.
                    stack.addToStack(TimelinePlannedMedEvent(medication.id, medicationTimeIds!![medicationIds!!.indexOf(medication.id)], medication.compound, medication.dosage, medication.scheduledAt[0].time))
                }

                pagerAdapter = LogMedicationStackPagerAdapter(this, timestamp, stack)
                viewPager = findViewById(R.id.log_medication_pager)
                viewPager.adapter = pagerAdapter
                AnimationFactory.fadeIn(viewPager)
            }
        }
    }

    /**
     * Every page gets the same five values; only the position passed to setPage differs between
     * pages.
     */
    private class LogMedicationPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val eventTimestamp: String,
        private val eventQuantity: String,
        private val eventCompound: String,
        private val plannedMedicationId: String,
        private val plannedMedicationTimeId: String
    ) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = NUM_PAGES

        override fun createFragment(position: Int): Fragment {
            val logMedicationFragment = LogMedicationFragment()
            logMedicationFragment.setPage(position)
            logMedicationFragment.setEventDataForPotentialNewEvent(eventTimestamp, eventQuantity, eventCompound, plannedMedicationId, plannedMedicationTimeId)

            return logMedicationFragment
        }
    }

    /**
     * The activity parameter is nullable but asserted non-null when the base adapter is built, so
     * passing null throws at construction.
     */
    private class LogMedicationStackPagerAdapter(
        fragmentActivity: FragmentActivity?,
        private val eventTimestamp: String?,
        private val eventStack: StackedPlannedMedicationEvent
    ) :
        FragmentStateAdapter(fragmentActivity!!) {

        override fun getItemCount(): Int = NUM_PAGES

        override fun createFragment(position: Int): Fragment {
            val logMedicationFragment = LogMedicationFragment()
            logMedicationFragment.setPage(position)
            // Both pages receive the same stack object and timestamp.
            logMedicationFragment.setEventDataForPotentialNewEvents(eventTimestamp, eventStack)

            return logMedicationFragment
        }
    }
}
