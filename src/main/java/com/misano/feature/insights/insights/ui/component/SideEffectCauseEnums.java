/*
 * Exposes every SideEffectCauseEnum constant as one EnumEntries list, built once from values()
 * when the class initializes.
 */
package com.misano.feature.insights.insights.ui.component;

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class SideEffectCauseEnums {
    public static final EnumEntries<SideEffectCauseEnum> entries = EnumEntriesKt.enumEntries(SideEffectCauseEnum.values());
}
