package unnamed

import androidx.compose.runtime.Composer



// copy of material3 internals (material3 1.3.1 MaterialTheme.colorScheme and MaterialTheme.typography getters:
// the current LocalColorScheme / LocalTypography; companion members of the merged BangumiSubjectApi); moved
// unchanged out of BangumiSubjectApi.kt. Stays out of the build. Java callers use UiDefaults.currentTheme/currentShapes.

object MaterialThemeCopy {
        @JvmStatic
        fun currentTheme(composer: Composer): xf0 {
            return composer.consume(yf0.a) as xf0
        }

        @JvmStatic
        fun currentShapes(composer: Composer): kd5 {
            return composer.consume(ld5.a) as kd5
        }
}
