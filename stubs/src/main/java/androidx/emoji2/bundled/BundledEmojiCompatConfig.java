// Stand-in for androidx.emoji2.bundled.BundledEmojiCompatConfig (emoji2-bundled, not served by any registry
// here); not the real library. Loads the emoji font NotoColorEmojiCompat.ttf from the app's assets on a
// background thread; without that asset the load fails and EmojiCompat stays without metadata.
package androidx.emoji2.bundled;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    private static final String FONT_NAME = "NotoColorEmojiCompat.ttf";

    public BundledEmojiCompatConfig(Context context) {
        super(new BundledMetadataLoader(context));
    }

    private static final class BundledMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        private final Context context;

        BundledMetadataLoader(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            Thread thread = new Thread(() -> {
                try {
                    AssetManager assets = context.getAssets();
                    loaderCallback.onLoaded(MetadataRepo.create(assets, FONT_NAME));
                } catch (Throwable t) {
                    loaderCallback.onFailed(t);
                }
            }, "EmojiCompatInitializer");
            thread.setDaemon(true);
            thread.start();
        }
    }
}
