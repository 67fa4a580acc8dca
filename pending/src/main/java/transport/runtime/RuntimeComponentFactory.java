/*
 * Builds a new RuntimeComponent on every get() call by asking each of its five providers for a
 * value and casting it to the type the component's constructor takes. The store comes from a
 * SeizureIdProvider and the other four from InstanceProviders. No component is cached here, so
 * whether collaborators are shared between components depends only on what the providers return.
 */
package transport.runtime;

import app.events.ConsentProvidedEvent;

import di.InstanceProvider;

import java.util.concurrent.Executor;

import core.SeizureIdProvider;

import backend.AuraState;

import eventstore.AsNeededState;

import timing.HealthEventRepository;

public final class RuntimeComponentFactory implements com.google.android.datatransport.runtime.dagger.internal.b_2
{
	public final InstanceProvider executorProvider;
	public final InstanceProvider schedulerProvider;
	public final SeizureIdProvider storeProvider;
	public final InstanceProvider synchronizerProvider;
	public final InstanceProvider clockProvider;
	
	public RuntimeComponentFactory(InstanceProvider executorProvider, InstanceProvider schedulerProvider, SeizureIdProvider storeProvider, InstanceProvider synchronizerProvider, InstanceProvider clockProvider)
	{
		super();
		
		this.executorProvider = executorProvider;
		this.schedulerProvider = schedulerProvider;
		this.storeProvider = storeProvider;
		this.synchronizerProvider = synchronizerProvider;
		this.clockProvider = clockProvider;
	}
	
	@Override
	public final Object get()
	{
		// A provider that returns the wrong type fails here with ClassCastException, before any
		// component is built.
		Executor executor = (Executor) executorProvider.get();
		AuraState scheduler = (AuraState) schedulerProvider.get();
		AsNeededState store = (AsNeededState) storeProvider.get();
		ConsentProvidedEvent synchronizer = (ConsentProvidedEvent) synchronizerProvider.get();
		HealthEventRepository clock = (HealthEventRepository) clockProvider.get();
		// Arguments follow the constructor's order: executor, scheduler, store, synchronizer,
		// clock.
		return new RuntimeComponent(executor, scheduler, store, synchronizer, clock);
	}
	
}
