/*
 * Mutable builder that collects client settings through interface getters and setters backed by
 * public fields, then hands itself to c_2, whose constructor reads those fields and fills in
 * defaults.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider;

import E3.AnswerOption;
import E3.AppComponentFactory;
import E3.BottomSheetEvent;
import E3.InsightTextHolder;

import O3.ConsentProvidedEvent;
import O3.TelemetryProvider;

import aws.smithy.kotlin.runtime.http.engine.i_2;
import aws.smithy.kotlin.runtime.retries.h;

import j3.ConfigBuilder;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import t3.CredentialsSource;

public final class b_2 implements ConfigBuilder, AppComponentFactory, BottomSheetEvent, ConsentProvidedEvent {
    /**
     * No setter writes this field; it stays null unless assigned directly, and c_2 then
     * substitutes its own default provider.
     */
    public CredentialsSource f;
    public Boolean j;
    public AnswerOption h;
    public String k;
    public Boolean i;
    public final i_2 a = new i_2(0);
    public final InsightTextHolder b = new InsightTextHolder();
    public final String c = "Cognito Identity Provider";
    public String d;
    public final EmptyList e = EmptyList.INSTANCE;
    public final ArrayList g = new ArrayList();

    public b_2() {
    }

    /**
     * Each call makes a new c_2 from the current field values; the list g is passed by reference,
     * so later additions to it show up in every c_2 already built.
     */
    @Override
    public Object build() {
        return new c_2(this);
    }

    @Override
    public String j() {
        return this.d;
    }

    @Override
    public void a(String str) {
        this.d = str;
    }

    @Override
    public Boolean d() {
        return this.j;
    }

    @Override
    public void e(Boolean bool) {
        this.j = bool;
    }

    @Override
    public Boolean f() {
        return this.i;
    }

    @Override
    public void k(Boolean bool) {
        this.i = bool;
    }

    @Override
    public String b() {
        return this.k;
    }

    @Override
    public void g(String str) {
        this.k = str;
    }

    @Override
    public void h(h hVar) {
        this.b.set(hVar);
    }

    @Override
    public AnswerOption l() {
        return this.h;
    }

    @Override
    public void i(AnswerOption answerOption) {
        this.h = answerOption;
    }

    /**
     * Always null; c_2 takes its telemetry from its own default rather than reading this.
     */
    @Override
    public TelemetryProvider c() {
        return null;
    }
}
