package com.misano.epsy.ui.home.tasks

/**
 * Ensures that tasks with the same type are grouped together, ordered by the type's ordinal.
 */
internal class HomeTaskTypeComparator : Comparator<HomeTask> {

    override fun compare(p0: HomeTask, p1: HomeTask): Int {
        // Equal types return 0, so a stable sort keeps the existing order within a type.
        return compareValues(p0.type.ordinal, p1.type.ordinal)
    }
}
