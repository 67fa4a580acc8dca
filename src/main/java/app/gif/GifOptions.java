/*
 * Declares two Glide memory options, keyed by strings, for the GIF decoders to read from their
 * request Options.
 */
package app.gif;

import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.DecodeFormat;

public abstract class GifOptions
{
    public static final Option decodeFormat;
    public static final Option disableAnimation;

    static {
        // Defaults apply when a request does not set the option: DecodeFormat.DEFAULT for the
        // format and FALSE for disabling animation.
        decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
        disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
    }
}
