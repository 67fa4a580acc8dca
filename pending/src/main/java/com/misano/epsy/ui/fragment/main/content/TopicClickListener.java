package com.misano.epsy.ui.fragment.main.content;

import android.view.View;

import com.misano.library.datasource.learning.models.Topic;

/**
 * One listener type for six topic click targets. Kinds 0 to 4 map to onTopicClick0 to
 * onTopicClick4. Any other value, negatives included, goes to onTopicClick5.
 */
public final class TopicClickListener implements View.OnClickListener {

    public final int kind;

    public final LearningFragment fragment;

    public final Topic topic;

    public TopicClickListener(LearningFragment learningFragment, Topic topic, int i) {
        this.kind = i;
        this.fragment = learningFragment;
        this.topic = topic;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The topic is fixed at construction, so pointing a view at a different topic needs a new
        // listener.
        switch (this.kind) {
            case 0:
                Topic topic = this.topic;
                LearningFragment$setAllTopic$1.onTopicClick0(this.fragment, topic, view);
                return;
            case 1:
                Topic topic2 = this.topic;
                LearningFragment$setAllTopic$1.onTopicClick1(this.fragment, topic2, view);
                return;
            case 2:
                Topic topic3 = this.topic;
                LearningFragment$setAllTopic$1.onTopicClick2(this.fragment, topic3, view);
                return;
            case 3:
                Topic topic4 = this.topic;
                LearningFragment$setAllTopic$1.onTopicClick3(this.fragment, topic4, view);
                return;
            case 4:
                Topic topic5 = this.topic;
                LearningFragment$setAllTopic$1.onTopicClick4(this.fragment, topic5, view);
                return;
            default:
                Topic topic6 = this.topic;
                LearningFragment$setAllTopic$1.onTopicClick5(this.fragment, topic6, view);
                return;
        }
    }
}
