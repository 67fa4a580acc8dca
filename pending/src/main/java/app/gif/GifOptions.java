package app.gif;

import app.load.DecodeOption;

import com.bumptech.glide.load.DecodeFormat;

public abstract class GifOptions
{
    public static final DecodeOption decodeFormat;
    public static final DecodeOption disableAnimation;

    static {
        // The option is looked up in DecodeOptions by this string key. It defaults to
        // DecodeFormat.DEFAULT.
        decodeFormat = DecodeOption.of(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        // Animation is enabled by default. StreamGifDecoder declines input when this is true.
        disableAnimation = DecodeOption.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
