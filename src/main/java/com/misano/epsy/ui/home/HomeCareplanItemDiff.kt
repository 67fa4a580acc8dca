/*
 * Tells DiffUtil how two HomeCareplanItem lists relate by position: first the list sizes, then
 * whether two items are the same and whether their shown contents match.
 */
package com.misano.epsy.ui.home

import androidx.recyclerview.widget.DiffUtil

class HomeCareplanItemDiff(
    private val current: List<HomeCareplanItem>,
    private val new: List<HomeCareplanItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = current.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses data class equality, so time, timeWithoutZone and the stacked event list must all
        // match.
        return current[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val sameTime = current[oldItemPosition].time == new[newItemPosition].time
        val sameCompound = current[oldItemPosition].getMedicationName() == new[newItemPosition].getMedicationName()
        val sameRealmObject =
            current[oldItemPosition].plannedMedicationEvents == new[newItemPosition].plannedMedicationEvents
        // All three checks must hold, and the non-short-circuit and evaluates every one.
        return sameCompound and sameTime and sameRealmObject
    }
}
