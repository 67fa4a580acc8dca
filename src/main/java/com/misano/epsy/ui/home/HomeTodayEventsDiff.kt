/*
 * Compares one fixed list of HomeTodayItems under two EventCount values. Both sides have the same
 * size and each position pairs with itself. A row counts as changed only when its selection for
 * current differs from its selection for new.
 */
package com.misano.epsy.ui.home

import androidx.recyclerview.widget.DiffUtil

internal class HomeTodayEventsDiff(
    private val items: List<HomeTodayItems>,
    private val current: EventCount,
    private val new: EventCount
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = items.size

    override fun getNewListSize(): Int = items.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both sides use the same item list, so positions always match.
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return items[oldItemPosition].selection(current) == items[newItemPosition].selection(
            new
        )
    }

}
