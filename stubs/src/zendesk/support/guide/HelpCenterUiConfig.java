/*
 * Stand-in for the Zendesk support SDK (help center, articles, requests), which no registry serves
 * and so cannot be had. Only the members the app calls; it talks to no server.
 */
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;

/** Settings of the help center screen; show() opens HelpCenterActivity with them. */
public class HelpCenterUiConfig implements Configuration {
    public static final String EXTRA_CONFIG = "zendesk.help_center_config";
    public static final String EXTRA_OTHER_CONFIGS = "zendesk.other_configs";

    public final boolean showConversationsMenuButton;
    public final boolean contactUsButtonVisible;
    public final List<Long> categoryIds;

    HelpCenterUiConfig(boolean showConversationsMenuButton, boolean contactUsButtonVisible,
                       List<Long> categoryIds) {
        this.showConversationsMenuButton = showConversationsMenuButton;
        this.contactUsButtonVisible = contactUsButtonVisible;
        this.categoryIds = categoryIds;
    }

    public static class Builder {
        private boolean showConversationsMenuButton = true;
        private boolean contactUsButtonVisible = true;
        private final List<Long> categoryIds = new ArrayList<>();

        public Builder withShowConversationsMenuButton(boolean show) {
            this.showConversationsMenuButton = show;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Builder withArticlesForCategoryIds(Long... categoryIds) {
            this.categoryIds.addAll(Arrays.asList(categoryIds));
            return this;
        }

        public Configuration config() {
            return new HelpCenterUiConfig(showConversationsMenuButton, contactUsButtonVisible,
                    new ArrayList<>(categoryIds));
        }

        /**
         * The screen this opens fetches and shows nothing, whereas the Zendesk help center lists
         * articles from the help center, limited to the given category ids.
         */
        public void show(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CONFIG, config())
                    .putExtra(EXTRA_OTHER_CONFIGS, new ArrayList<>(Arrays.asList(configurations)));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
