package com.misano.epsy.ui.home

/** Editing a task (or a medication reminder when isTask is false). */
data class EditTaskDestination(val taskId: String, val isTask: Boolean)

/** Adding tasks. */
class AddTasksDestination
