/*
 * Contract for objects that expose both a description and a message.
 */
package app.dispatch;

public interface Describable
{
    String describe();

    String getMessage();
}
