/*
 * Holds the five collaborators handed to its constructor, an executor, scheduler, store,
 * synchronizer and clock, in final fields for the runtime service. The static logger takes its
 * name from MedicationLoggingState, so its records appear under that class's name.
 */
package transport.runtime;

import app.events.ConsentProvidedEvent;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import core.MedicationLoggingState;

import backend.AuraState;

import eventstore.AsNeededState;

import timing.HealthEventRepository;

public final class RuntimeComponent implements RuntimeService
{
	public static final Logger logger = Logger.getLogger(MedicationLoggingState.class.getName());
	public final Executor executor;
	public final AuraState scheduler;
	public final AsNeededState store;
	public final ConsentProvidedEvent synchronizer;
	public final HealthEventRepository clock;
	
	public RuntimeComponent(Executor executor, AuraState scheduler, AsNeededState store, ConsentProvidedEvent synchronizer, HealthEventRepository clock)
	{
		super();
		
		this.executor = executor;
		this.scheduler = scheduler;
		this.store = store;
		this.synchronizer = synchronizer;
		this.clock = clock;
	}
	
}
