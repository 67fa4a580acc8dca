/*
 * Exposes every AppointmentTypeEnum constant, in declaration order, as a Kotlin EnumEntries list
 * built once when the class loads.
 */
package app.enums;

import com.amplifyframework.datastore.generated.model.AppointmentTypeEnum;

public abstract class AppointmentTypeEntries {
    public static final kotlin.enums.EnumEntries entries =
            kotlin.enums.EnumEntriesKt.enumEntries(AppointmentTypeEnum.values());
}
