/*
 * Gives lazy access to the Retrofit instance registered in the global Koin container under the
 * Lookup qualifier.
 */
package com.misano.epsy.network;

import com.misano.library.networking.RetrofitInstanceOf;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.QualifierKt;

import retrofit2.Retrofit;

public final class RetrofitSerdeProvider implements KoinComponent {
    /**
     * With SYNCHRONIZED, concurrent first reads resolve the Koin lookup once and share one
     * instance; the lookup runs on first access, not at construction.
     */
    public final Lazy<Retrofit> serdeLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            () -> getKoin().get(JvmClassMappingKt.getKotlinClass(Retrofit.class), QualifierKt.qualifier(RetrofitInstanceOf.Lookup), null)
    );

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
