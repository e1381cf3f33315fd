/*
 * Turns a font family, weight and style into a loaded typeface and memoizes the result in the
 * cache pair taken from FontDefaults.sharedCache. resolveTypeface shifts the weight by the
 * settings' adjustment and passes a FontKey to loadFont. loadFont looks up the cache under the
 * lock held in the pair's first element, builds the typeface with that lock released, then stores
 * it under the lock again. Entries whose valid flag is false are evicted on lookup and never
 * stored.
 */
package unnamed;

import android.graphics.Typeface;

public final class CachingFontLoader implements FontLoader {
    public final ValuePair cache;
    public final FontSettings settings;

    public CachingFontLoader(EmptyMarker scope, FontSettings settings) {
        ValuePair sharedCache = FontDefaults.sharedCache;
        ScopeFactory.create(
                FlowBuilders.combine(ErrorHandlers.handler, DispatcherDefaults.dispatcher)
                        .then(Dispatchers2.INSTANCE)
                        .then(new ExceptionSink(null)));
        new SplitOptions((byte) 14);
        this.settings = settings;
        this.cache = sharedCache;
        new FontCacheWatcher(this, (byte) 16);
    }

    public final LoadedFont resolveTypeface(FontSource family, FontWeight weight, int style, int flag) {
        int adjustment = settings.adjustment;
        // Adjustments of 0 and Integer.MAX_VALUE leave the weight as is; any other is added and
        // clamped to 1..1000, so 700 with +400 gives 1000 and 700 with -800 gives 1.
        FontWeight fontWeight = (adjustment == 0 || adjustment == Integer.MAX_VALUE)
                ? weight : new FontWeight(MathUtilKt.coerceInInt(weight.weight + adjustment, 1, 1000));
        FontKey request = new FontKey(family, fontWeight, style, flag, null);

        return loadFont(request);
    }

    public final LoadedFont loadFont(FontKey font) {
        ValuePair cacheHolder = this.cache;
        synchronized ((CaptureHelper) cacheHolder.first) {
            LoadedFont cached = ((TypefaceLruCache) cacheHolder.second).get(font);
            if (cached != null) {
                if (cached.valid) {
                    return cached;
                }
                // drop the stale entry before loading again
                TypefaceLruCache lruCache = (TypefaceLruCache) cacheHolder.second;
                synchronized (lruCache.lock) {
                    Object previous = lruCache.store.entries.remove(font);
                    if (previous != null) {
                        lruCache.size = lruCache.size - 1;
                    }
                }
            }
        }

        LoadedFont result;
        try {
            result = null;
            FontSource family = font.source;
            int style = font.style;
            FontWeight weight = font.weight;

            Typeface typeface;
            // A null source loads like a system font; a source of any other type leaves result
            // null and ends in the exception below.
            if (family == null || family instanceof SystemFontSource) {
                typeface = SplitOptions.createTypeface(null, weight, style);
                result = new LoadedFont(typeface);
            } else if (family instanceof FileFontSource) {
                typeface = SplitOptions.createTypeface(((FileFontSource) family).file, weight, style);
                result = new LoadedFont(typeface);
            }

            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }

        synchronized ((CaptureHelper) cacheHolder.first) {
            // Another thread may have stored this key while the lock was released; its entry is
            // kept, and this result is returned without being cached.
            if (((TypefaceLruCache) cacheHolder.second).get(font) == null
                    && result.valid) {
                ((TypefaceLruCache) cacheHolder.second).put(font, result);
            }
        }
        return result;
    }
}
