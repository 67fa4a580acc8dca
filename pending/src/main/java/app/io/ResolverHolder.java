/*
 * Groups an entry list, a ContentQuery, a Glide ArrayPool and a ContentResolver in final fields.
 * The constructor stores each reference as given, so the list stays shared with the caller.
 */
package app.io;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;

public final class ResolverHolder
{
    public final ContentQuery supplier;
    public final ArrayPool bitmapPool;
    public final ContentResolver contentResolver;
    public final ArrayList entries;

    public ResolverHolder(ArrayList entries, ContentQuery supplier, ArrayPool bitmapPool, ContentResolver contentResolver)
    {
        this.supplier = supplier;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.entries = entries;
    }
}
