/*
 * Carries account fields for an update request as values set once in the constructor, with no
 * getters. If a field-based converter such as Gson serializes it, the field names become the keys
 * exactly as written, mixing camelCase with snake_case, so renaming a field changes what is sent.
 */
package com.misano.epsy.network.outbound;

public class UpdateAccountRequest {
    private final String acceptedAt;
    private final String email;
    /**
     * Boxed Booleans can be null, unlike the three primitive int seizure fields below, which
     * always carry a number.
     */
    private final Boolean isMinor;
    private final Boolean marketing_opt_in;
    private final String name;
    private final String password;
    private final String dob;
    /**
     * The count and the years since diagnosis are held as Strings, so no numeric check happens
     * here.
     */
    private final String past_medications_count;
    private final int seizure_aware;
    private final int seizure_convulsive;
    private final int seizure_frequency;
    private final String years_since_diagnosis;

    public UpdateAccountRequest(
            String acceptedAt,
            String email,
            Boolean isMinor,
            Boolean marketing_opt_in,
            String name,
            String password,
            String dob,
            String past_medications_count,
            int seizure_aware,
            int seizure_convulsive,
            int seizure_frequency,
            String years_since_diagnosis
    ){
        this.acceptedAt = acceptedAt;
        this.email = email;
        this.isMinor = isMinor;
        this.marketing_opt_in = marketing_opt_in;
        this.name = name;
        this.password = password;
        this.dob = dob;
        this.past_medications_count = past_medications_count;
        this.seizure_aware = seizure_aware;
        this.seizure_convulsive = seizure_convulsive;
        this.seizure_frequency = seizure_frequency;
        this.years_since_diagnosis = years_since_diagnosis;
    }
}
