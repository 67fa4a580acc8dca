/*
 * Mutable holder for a label, a description and two nullable visibility and selection flags.
 */
package app.data;

public final class ConfigHolder {
    public String label;
    public String description;
    public Boolean visible;
    public Boolean selected;
}
