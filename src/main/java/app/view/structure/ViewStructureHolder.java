package app.view.structure;

import android.view.ViewStructure;

/**
 * Holds one ViewStructure. The reference is final, but the structure it points to can still be
 * changed.
 */
public final class ViewStructureHolder {
    public final ViewStructure structure;

    /**
     * Create a new ViewStructureHolder instance.
     *
     * @param structure The structure to wrap.
     */
    public ViewStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
