package com.misano.epsy.ui.home.tasks

/**
 * Ensures that tasks with the same type are grouped together, ordered by the type's ordinal.
 */
internal class HomeTaskTypeComparator : Comparator<HomeTask> {

    override fun compare(first: HomeTask, second: HomeTask): Int {
        // Equal types return 0, so a stable sort keeps the existing order within a type.
        return compareValues(first.type.ordinal, second.type.ordinal)
    }
}
