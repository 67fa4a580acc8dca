/*
 * Stand-in for the Zendesk support SDK (help center, articles, requests), which no registry serves
 * and so cannot be had. Only the members the app calls; it talks to no server.
 */
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;

/** Settings of a support request: its tags and subject. */
public class RequestUiConfig implements Configuration {
    public final List<String> tags;
    public final String requestSubject;

    RequestUiConfig(List<String> tags, String requestSubject) {
        this.tags = tags;
        this.requestSubject = requestSubject;
    }

    public static class Builder {
        private final List<String> tags = new ArrayList<>();
        private String requestSubject;

        public Builder withTags(String... tags) {
            this.tags.addAll(Arrays.asList(tags));
            return this;
        }

        public Builder withRequestSubject(String subject) {
            this.requestSubject = subject;
            return this;
        }

        public Configuration config() {
            return new RequestUiConfig(new ArrayList<>(tags), requestSubject);
        }
    }
}
