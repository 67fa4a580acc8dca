/*
 * Immutable value that pairs a long row id with a TransportContext and an EventInternal. Equality
 * covers all three parts, and hashCode and toString are built from the same parts.
 */
package app.events;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent
{
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event)
    {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof PersistedEvent)
        {
            PersistedEvent persistedEvent = (PersistedEvent) o;
            // The context and the event are dereferenced without null checks, so both must be
            // non-null for equals and hashCode to work.
            return this.id == persistedEvent.id && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        long id = this.id;
        // This uses the same fold-and-multiply scheme as EventStoreConfig: the id's halves are
        // XORed, then each part is mixed in with 1000003.
        return ((((int) (id ^ id >>> 32) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode());
    }

    @Override
    public final String toString()
    {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
