/*
 * Contract for turning a Glide Resource and its load Options into the Resource to use in its
 * place.
 */
package app.media.label;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public interface LabelDecorator {
    Resource transform(Resource resource, Options options);
}
