/*
 * Holds the settings copied from a b_2 builder at construction and replaces missing optional
 * values with defaults: a null credentials source becomes new AuraState(26), a null endpoint
 * provider becomes AnswerOptions.DEFAULT, and null flags become false.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider;

import A8.AuraState;

import E3.AnswerOption;
import E3.AnswerOptions;
import E3.ListMapper;
import E3.ProfileAddSeizureNameFragmentArgs;

import O3.TelemetryProvider;

import T8.AsNeededState;

import aws.sdk.kotlin.services.s3.serde.I0_2;
import aws.smithy.kotlin.runtime.net.url.h;

import com.google.android.gms.internal.mlkit_vision_common.B2_2;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import o3.AuthSchemes;

import t3.CredentialsSource;

public final class c_2 implements ListMapper, ProfileAddSeizureNameFragmentArgs {
    public final AuthSchemes m;
    public final CredentialsSource i;
    public final boolean p;
    public final AnswerOption l;
    public final h j;
    public final String q;
    public final boolean o;
    public final aws.smithy.kotlin.runtime.auth.awscredentials.c_2 h;
    public final TelemetryProvider n;
    public final String f;
    public final AsNeededState d;
    public final androidx.work.impl.model.e_2 r;
    public final String e;
    public final AsNeededState c;
    public final EmptyList g;
    public final ArrayList k;

    public c_2(final b_2 builder) {
        // c must be assigned before h below, because h's argument reads c.value.
        this.c = builder.a.a();
        this.d = (AsNeededState) builder.b.build();
        this.e = builder.c;
        this.f = builder.d;
        this.g = builder.e;
        // Also depends on f being assigned first; if the builder's d is null, f is null here.
        this.h = B2_2.b(new aws.sdk.kotlin.runtime.auth.credentials.c_2((aws.smithy.kotlin.runtime.http.engine.a_2) this.c.value, this.f));
        CredentialsSource provider = builder.f;
        this.i = provider == null ? new AuraState(26) : provider;
        this.j = null;
        // Same ArrayList instance as the builder's g, not a copy.
        this.k = builder.g;
        AnswerOption endpointProvider = builder.h;
        this.l = endpointProvider == null ? AnswerOptions.DEFAULT : endpointProvider;
        // Fixed to the default regardless of builder state, as are j, which is always null, and r.
        this.m = AuthSchemes.DEFAULT;
        this.n = I0_2.e(TelemetryProvider.DEFAULT);
        Boolean bool = builder.i;
        this.o = bool != null ? bool.booleanValue() : false;
        Boolean bool2 = builder.j;
        this.p = bool2 != null ? bool2.booleanValue() : false;
        this.q = builder.k;
        this.r = new androidx.work.impl.model.e_2(28);
    }
}
