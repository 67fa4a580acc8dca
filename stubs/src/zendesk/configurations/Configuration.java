/*
 * Stand-in for the Zendesk support SDK (help center, articles, requests), which no registry serves
 * and so cannot be had. Only the members the app calls; it talks to no server.
 */
package zendesk.configurations;

import java.io.Serializable;

/** A screen's settings, handed from one builder to the screen it configures. */
public interface Configuration extends Serializable {
}
