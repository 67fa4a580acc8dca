/*
 * Builds readable names for Media3 tracks from a Format and wraps Glide bitmap resources as lazy
 * drawables, using one Resources for both jobs. getTrackName infers the track type when the MIME
 * type gives none. It then joins role, resolution, channel, language and bitrate parts, and falls
 * back to an unknown-track string when every part is empty. languageLabel and roleLabel supply
 * parts to it, and joinLabels merges all parts through the exo_item_list string.
 */
package app.media.label;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.ui.R;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.util.Locale;

import androidx.media3.common.util.Util;

import androidx.media3.ui.TrackNameProvider;

import com.bumptech.glide.load.Options;

public final class TrackLabelFormatter implements LabelDecorator, TrackNameProvider {
    public final Resources resources;

    /**
     * For kind 1, getClass makes a null Resources throw NullPointerException at construction; any
     * other kind stores it as given, so a null only fails later, at the first getString.
     */
    public TrackLabelFormatter(Resources resources, int kind) {
        switch (kind) {
            case 1:
                resources.getClass();
                this.resources = resources;
                return;
            default:
                this.resources = resources;
                return;
        }
    }

    public String languageLabel(Format format) {
        String language = format.language;
        // An empty or "und" language gives "". Otherwise the language is shown in the display
        // locale: Locale.Category.DISPLAY on API 24 and up, the default locale below that.
        // Example: "fr" on an English device gives "French". Below API 21, new Locale treats the
        // whole string as a language code rather than parsing a tag with a region.
        String displayName = (TextUtils.isEmpty(language) || "und".equals(language)) ? "" : Util.SDK_INT >= 21 ? Locale.forLanguageTag(language).getDisplayName(Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault()) : new Locale(language).getDisplayName(Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault());
        if (!TextUtils.isEmpty(displayName)) {
            // Capitalize the first code point of the language name.
            try {
                // offsetByCodePoints finds the end of the first code point, so a letter stored as
                // a surrogate pair is uppercased whole; "español" becomes "Español". An
                // IndexOutOfBoundsException leaves the name unchanged.
                int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                String first = String.valueOf(displayName.substring(0, offsetByCodePoints).toUpperCase(Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault()));
                String rest = String.valueOf(displayName.substring(offsetByCodePoints));
                displayName = rest.length() != 0 ? first.concat(rest) : new String(first);
            } catch (IndexOutOfBoundsException unused) {
            }
        }
        String roleLabel = roleLabel(format);
        // The language comes first, then the roles. Only when both are empty does format.label
        // apply, and when that is empty too the result is "".
        String joinLabels = joinLabels(displayName, roleLabel);
        if (!TextUtils.isEmpty(joinLabels)) {
            return joinLabels;
        }
        String label = format.label;
        return !TextUtils.isEmpty(label) ? label : "";
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // A null resource stays null; any other is wrapped with the stored Resources so it can be
        // drawn as a BitmapDrawable.
        return resource == null ? null : LazyBitmapDrawableResource.obtain(resources, resource);
    }

    public String roleLabel(Format format) {
        // Roles are appended in a fixed order: alternate, supplementary, commentary, closed
        // captions.
        String string = (format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0 ? this.resources.getString(R.string.exo_track_role_alternate) : "";
        if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            string = joinLabels(string, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            string = joinLabels(string, this.resources.getString(R.string.exo_track_role_commentary));
        }
        // Either bit adds the closed-captions label, and only once.
        if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            string = joinLabels(string, this.resources.getString(R.string.exo_track_role_closed_captions));
        }
        return string;
    }

    @Override
    public String getTrackName(Format format) {
        // Only an unknown type triggers the inference below; a recognised sampleMimeType is used
        // directly.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        if (trackType == C.TRACK_TYPE_UNKNOWN) {
            String codecs = format.codecs;
            String videoMimeType = null;
            if (codecs != null) {
                // Splits on commas with any surrounding whitespace, so "avc1.64001F, mp4a.40.2"
                // gives two codecs. The first codec that maps to video wins, and video is checked
                // before audio.
                String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                for (String codec : codecList) {
                    String mimeType = MimeTypes.getMediaMimeType(codec);
                    if (mimeType != null && MimeTypes.isVideo(mimeType)) {
                        videoMimeType = mimeType;
                        break;
                    }
                }
            }
            if (videoMimeType == null) {
                String audioMimeType = null;
                if (codecs != null) {
                    String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                    for (String codec : codecList) {
                        String mimeType = MimeTypes.getMediaMimeType(codec);
                        if (mimeType != null && MimeTypes.isAudio(mimeType)) {
                            audioMimeType = mimeType;
                            break;
                        }
                    }
                }
                // When no codec classifies the track, a known width or height makes it video. With
                // neither channel count nor sample rate, it stays unknown; otherwise it is audio.
                if (audioMimeType == null) {
                    if (width != Format.NO_VALUE || height != Format.NO_VALUE) {
                        trackType = C.TRACK_TYPE_VIDEO;
                    } else if (channelCount == Format.NO_VALUE && format.sampleRate == Format.NO_VALUE) {
                        trackType = C.TRACK_TYPE_UNKNOWN;
                    } else {
                        trackType = C.TRACK_TYPE_AUDIO;
                    }
                } else {
                    trackType = C.TRACK_TYPE_AUDIO;
                }
            } else {
                trackType = C.TRACK_TYPE_VIDEO;
            }
        }
        Resources resources = this.resources;
        int bitrate = format.bitrate;
        String label;
        if (trackType == C.TRACK_TYPE_VIDEO) {
            // The resolution appears only when both width and height are known. The bitrate is
            // shown in megabits: 2500000 passes 2.5f to exo_track_bitrate.
            label = joinLabels(roleLabel(format), (width != -1 && height != -1) ? resources.getString(R.string.exo_track_resolution, new Object[]{Integer.valueOf(width), Integer.valueOf(height)}) : "", bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, new Object[]{Float.valueOf(bitrate / 1000000.0f)}) : "");
        } else if (trackType == C.TRACK_TYPE_AUDIO) {
            // Channel count maps to a name: below 1 gives nothing, 1 is mono, 2 is stereo, and 6
            // or 7 is 5.1. 8 is 7.1, and 3 to 5 or above 8 is plain surround. Example: 6 channels
            // at 128000 gives language, 5.1 and 0.128 joined.
            label = joinLabels(languageLabel(format), (channelCount == -1 || channelCount < 1) ? "" : channelCount == 1 ? resources.getString(R.string.exo_track_mono) : channelCount == 2 ? resources.getString(R.string.exo_track_stereo) : (channelCount == 6 || channelCount == 7) ? resources.getString(R.string.exo_track_surround_5_point_1) : channelCount != 8 ? resources.getString(R.string.exo_track_surround) : resources.getString(R.string.exo_track_surround_7_point_1), bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, new Object[]{Float.valueOf(bitrate / 1000000.0f)}) : "");
        } else {
            // Any other track type, such as text or still unknown, is named by its language label
            // only.
            label = languageLabel(format);
        }
        // Trace: an audio track with language "und", no label, channel count -1 and bitrate -1
        // gets "" from languageLabel. It reaches the fallback and yields exo_track_unknown_name
        // with "und".
        if (label.length() != 0) {
            return label;
        }
        String language = format.language;
        return (language == null || language.trim().isEmpty()) ? resources.getString(R.string.exo_track_unknown) : resources.getString(R.string.exo_track_unknown_name, new Object[]{language});
    }

    /**
     * Folds from the left and skips empty labels. The first non-empty label becomes the result,
     * and each later one wraps it with exo_item_list, so (a, "", b, c) gives
     * item_list(item_list(a, b), c). A null label throws NullPointerException at length().
     */
    public String joinLabels(String... labels) {
        String result = "";
        for (String label : labels) {
            if (label.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = label;
                } else {
                    result = this.resources.getString(R.string.exo_item_list, new Object[]{result, label});
                }
            }
        }
        return result;
    }
}
