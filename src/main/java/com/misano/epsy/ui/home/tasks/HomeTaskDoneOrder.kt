package com.misano.epsy.ui.home.tasks

internal object HomeTaskDoneOrder : Comparator<HomeTask> {

    override fun compare(first: HomeTask, second: HomeTask): Int {
        // Done tasks sort before undone ones. Between two done tasks, the one with nowUpdated
        // sorts after the other. Two undone tasks compare equal.
        return if (first.isDone && !second.isDone) {
            // Done tasks should float upwards.
            -1

        } else if (first.isDone.not() && second.isDone) {
            // Done tasks should float upwards.
            1

        } else if (first.isDone && first.nowUpdated && !second.nowUpdated) {
            // A task that was just marked as done goes after the other one.
            1

        } else if (second.isDone && second.nowUpdated && !first.nowUpdated){
            // A task that was just marked as done goes after the other one.
            -1

        } else {
            // Keep a consistent order.
            0
        }
    }
}
