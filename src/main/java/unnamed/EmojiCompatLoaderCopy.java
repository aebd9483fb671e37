package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/*
 * Copy of androidx-emoji2 internals (EmojiCompatInitializer's background loader: create the default
 * font config, hand the loader its executor, load; failures go to the callback and shut the
 * executor down), moved unchanged out of DispatchTask4.java (its kind 6; EmojiTypefaceProvider, a
 * copy too, built it). The real library is used; this stays out of the build.
 */
final class EmojiCompatLoaderCopy {
    public final void run() {
        byte b = this.kind;

        switch (b) {
        case (byte)6:
            EmojiTypefaceProvider provider = (EmojiTypefaceProvider)first;
            ContentHost content = (ContentHost)second;
            ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor)third;
            // Every failure here, including a missing font config, is reported to content and
            // shuts down the executor so its threads are not left running.
            try {
                EmojiFontConfig emojiConfig = CollectionUtils.createEmojiConfig(provider.context);
                if (emojiConfig == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                FontHolder holder = (FontHolder)emojiConfig.loader;
                Object lock = holder.lock;
                // The executor is stored under the holder's lock before load() starts, so the
                // loader sees it when it runs.
                synchronized (lock) {
                    holder.executor = loadExecutor;
                }
                emojiConfig.loader.load(new FontCallback(content, loadExecutor));
            }
            catch (Throwable th) {
                content.onFailed(th);
                loadExecutor.shutdown();
            }
            break;
        }
    }
}
