/*
 * Configures Glide when it starts, in two steps. applyOptions sets the disk cache.
 * registerComponents makes a QiNiuImage load as an InputStream by reusing Glide's stock GlideUrl
 * loader. Only the cache key changes, so images whose ids match share one cache entry.
 */
package com.seltedor.mall.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.module.GlideModule;
import com.seltedor.mall.utils.GlideCatchConfig;

import java.io.InputStream;

/**
 * Lets Glide load a QiNiuImage (ImageUtil wraps every URL in one): it is fetched by its URL and
 * cached under its id, the URL without its query, in the disk cache GlideCatchConfig names. Named to
 * Glide by the manifest's meta-data.
 */
public class QiNiuGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The disk cache lives in the app's private cache directory, in the named folder and
        // capped at the given size.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, GlideCatchConfig.GLIDE_CARCH_DIR,
                GlideCatchConfig.GLIDE_CATCH_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(QiNiuImage.class, InputStream.class, new ModelLoaderFactory<QiNiuImage, InputStream>() {
            @Override
            public ModelLoader<QiNiuImage, InputStream> build(Context context, GenericLoaderFactory factories) {
                // The standard URL-to-stream loader is looked up once per build and reused for
                // every QiNiuImage, so the fetching itself is Glide's usual URL path.
                final ModelLoader<GlideUrl, InputStream> urls = factories.buildModelLoader(GlideUrl.class, InputStream.class);
                return new StreamModelLoader<QiNiuImage>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(final QiNiuImage model, int width, int height) {
                        // This GlideUrl still fetches getImageUrl() but gives getImageId() as its
                        // cache key, so two URLs that differ while their ids match read one cached
                        // file.
                        return urls.getResourceFetcher(new GlideUrl(model.getImageUrl()) {
                            @Override
                            public String getCacheKey() {
                                return model.getImageId();
                            }
                        }, width, height);
                    }
                };
            }

            // Nothing to release, since the factory holds no resources of its own.
            @Override
            public void teardown() {
            }
        });
    }
}
