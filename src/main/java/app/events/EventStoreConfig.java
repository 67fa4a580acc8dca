/*
 * Immutable value holding the event store's limits: a storage cap, a load batch size, a
 * critical-section timeout, a cleanup age and a per-row blob size. A DEFAULT instance supplies the
 * standard values, and equals, hashCode and toString all work over the five fields.
 */
package app.events;

public final class EventStoreConfig
{
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(
            long maxStorageSizeInBytes,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge,
            int maxBlobByteSizePerRow)
    {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    /**
     * Here 10485760 bytes is 10 MiB and 81920 bytes is 80 KiB, and the 10000 ms timeout is 10
     * seconds.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof EventStoreConfig)
        {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) o;
            // All five fields are compared, the same set that hashCode mixes, so equal configs
            // always hash equally.
            return this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        long maxStorageSizeInBytes = this.maxStorageSizeInBytes;
        // Each long is folded to an int by XORing its high and low halves; for example, 2^32 + 1
        // folds to 0. The parts are then mixed in with the 1000003 multiplier, and int overflow
        // simply wraps.
        int n = (((((int) (maxStorageSizeInBytes ^ maxStorageSizeInBytes >>> 32) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003);
        long eventCleanUpAge = this.eventCleanUpAge;
        return (n ^ (int) (eventCleanUpAge ^ eventCleanUpAge >>> 32)) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString()
    {
        // The output names every field in declaration order, e.g.
        // EventStoreConfig{maxStorageSizeInBytes=10485760, ...}.
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(this.maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }
}
