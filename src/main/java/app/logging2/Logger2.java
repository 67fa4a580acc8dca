/*
 * Logging contract with four levels, each taking one message string.
 */
package app.logging2;

public interface Logger2 {
    void debug(String message);
    void info(String message);
    void warn(String message);
    void error(String message);
}
