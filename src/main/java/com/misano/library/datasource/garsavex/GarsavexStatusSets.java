package com.misano.library.datasource.garsavex;

import com.misano.library.datasource.garsavex.dto.GarsavexStatusEnum;

import java.util.Set;

import kotlin.collections.p_2;

public abstract class GarsavexStatusSets {

    /**
     * Three statuses counted as active; every other GarsavexStatusEnum value is left out.
     */
    public static final Set activeStatuses;

    static {
        activeStatuses = p_2.Z(new GarsavexStatusEnum[]{GarsavexStatusEnum.CREATED, GarsavexStatusEnum.STARTED, GarsavexStatusEnum.SUBMITTED});
    }
}
