package com.misano.epsy.ui.home.tasks

internal object HomeTaskDoneOrder : Comparator<HomeTask> {

    override fun compare(p0: HomeTask, p1: HomeTask): Int {
        // Done tasks sort before undone ones. Between two done tasks, the one with nowUpdated
        // sorts after the other. Two undone tasks compare equal.
        return if (p0.isDone && !p1.isDone) {
            // Done tasks should float upwards.
            -1

        } else if (p0.isDone.not() && p1.isDone) {
            // Done tasks should float upwards.
            1

        } else if (p0.isDone && p0.nowUpdated && !p1.nowUpdated) {
            // A task that was just marked as done goes after the other one.
            1

        } else if (p1.isDone && p1.nowUpdated && !p0.nowUpdated){
            // A task that was just marked as done goes after the other one.
            -1

        } else {
            // Keep a consistent order.
            0
        }
    }
}
