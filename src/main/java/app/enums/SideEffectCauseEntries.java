/*
 * Holds one Kotlin EnumEntries list of the SideEffectCauseEnum constants, built from values() once
 * when the class is initialized.
 */
package app.enums;

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class SideEffectCauseEntries {
    public final static EnumEntries<SideEffectCauseEnum> sideEffectCauseEntries;

    static {
        sideEffectCauseEntries = EnumEntriesKt.enumEntries(SideEffectCauseEnum.values());
    }
}
