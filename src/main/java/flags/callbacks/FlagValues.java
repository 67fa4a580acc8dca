/*
 * Holds a shallow copy of the given map, so later changes to the caller's map don't show here.
 */
package flags.callbacks;

import java.util.HashMap;
import java.util.Map;

public final class FlagValues {
    public final Map values;

    public FlagValues(HashMap data) {
        values = new HashMap(data);
    }
}
