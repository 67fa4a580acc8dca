package com.misano.epsy.ui.fragment.main.content;

import android.view.View;

import com.misano.library.datasource.learning.models.Topic;

/**
 * One listener type for six topic click targets: the all-topics page's third to eighth rails'
 * headers (kinds 0 to 5; any other value, negatives included, acts as 5). Each picks its topic, as
 * a tap does (LearningFragment.selectTopic, onto the back stack).
 */
public final class TopicClickListener implements View.OnClickListener {

    public final int kind;

    public final LearningFragment fragment;

    public final Topic topic;

    public TopicClickListener(LearningFragment fragment, Topic topic, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.topic = topic;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The topic is fixed at construction, so pointing a view at a different topic needs a new
        // listener.
        switch (this.kind) {
            case 0:
                this.fragment.selectTopic(this.topic, true);
                return;
            case 1:
                this.fragment.selectTopic(this.topic, true);
                return;
            case 2:
                this.fragment.selectTopic(this.topic, true);
                return;
            case 3:
                this.fragment.selectTopic(this.topic, true);
                return;
            case 4:
                this.fragment.selectTopic(this.topic, true);
                return;
            default:
                this.fragment.selectTopic(this.topic, true);
                return;
        }
    }
}
