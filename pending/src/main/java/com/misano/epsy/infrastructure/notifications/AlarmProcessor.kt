/*
 * Assembles AlarmProcessor by delegating three interfaces to their default implementation classes.
 */
package com.misano.epsy.infrastructure.notifications

class AlarmProcessor :
    AlarmPropertyReader by AlarmPropertyReaderImpl(),
    AlarmScheduler by AlarmSchedulerImpl(),
    ScheduledTaskBuilder by ScheduledTaskBuilderImpl()
