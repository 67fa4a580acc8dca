package com.misano.library.datasource.garsavex;

import com.misano.library.datasource.garsavex.dto.GarsavexStatusEnum;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class GarsavexStatusSets {

    /**
     * Three statuses counted as active; every other GarsavexStatusEnum value is left out.
     */
    public static final Set activeStatuses;

    static {
        activeStatuses = SetsKt.setOf(new GarsavexStatusEnum[]{GarsavexStatusEnum.CREATED, GarsavexStatusEnum.STARTED, GarsavexStatusEnum.SUBMITTED});
    }
}
