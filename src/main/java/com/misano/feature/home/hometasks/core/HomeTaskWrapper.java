/*
 * Immutable value that pairs a HomeTask with integer title, subtitle, cta and icon values and two
 * done flags. It adds field-by-field equality, a matching hash and a readable string form.
 * Equality and hashing cover all seven fields, so two wrappers of the same task that differ only
 * in isLastDone are unequal.
 */
package com.misano.feature.home.hometasks.core;

import com.misano.library.datasource.hometasks.models.HomeTask;

public final class HomeTaskWrapper {

    // the actual [HomeTask]
    public final HomeTask task;

    public final int title;

    public final int subtitle;

    public final int cta;

    public final int icon;

    public final boolean isDone;

    public final boolean isLastDone;

    public HomeTaskWrapper(HomeTask task, int title, int subtitle, int cta, int icon, boolean isDone, boolean isLastDone) {
        this.task = task;
        this.title = title;
        this.subtitle = subtitle;
        this.cta = cta;
        this.icon = icon;
        this.isDone = isDone;
        this.isLastDone = isLastDone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeTaskWrapper)) {
            return false;
        } else {
            HomeTaskWrapper wrapper = (HomeTaskWrapper) other;
            HomeTask otherTask = wrapper.task;
            // Needs a non-null task, or this throws NullPointerException; the task is compared
            // first, then the four ints, then the two flags.
            if (!this.task.equals(otherTask)) {
                return false;
            } else if (this.title != wrapper.title) {
                return false;
            } else if (this.subtitle != wrapper.subtitle) {
                return false;
            } else if (this.cta != wrapper.cta) {
                return false;
            } else if (this.icon != wrapper.icon) {
                return false;
            } else if (this.isDone != wrapper.isDone) {
                return false;
            } else {
                return this.isLastDone == wrapper.isLastDone;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; Boolean.hashCode gives 1231
        // for true and 1237 for false, and int overflow just wraps.
        int result = this.task.hashCode() * 31;
        result = (result + this.title) * 31;
        result = (result + this.subtitle) * 31;
        result = (result + this.cta) * 31;
        result = (((result + this.icon) * 31) + Boolean.hashCode(this.isDone)) * 31;
        return Boolean.hashCode(this.isLastDone) + result;
    }

    @Override
    public final String toString() {
        // Gives for example HomeTaskWrapper(task=..., title=1, subtitle=2, cta=3, icon=4,
        // isDone=true, isLastDone=false).
        StringBuilder builder = new StringBuilder("HomeTaskWrapper(task=");
        builder.append(this.task);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", cta=");
        builder.append(this.cta);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", isDone=");
        builder.append(this.isDone);
        builder.append(", isLastDone=");
        builder.append(this.isLastDone);
        builder.append(")");
        return builder.toString();
    }
}
