package unnamed

/**
 * The page loader a PanelReaderView asks for its zoomed tiles (its tileHost): the open book's page
 * [source], the [scheduler] that decodes them, and [onTileReady], told of each tile that reaches the
 * cache (registered for this loader in TileCacheRegistry) so the view showing it redraws.
 */
class PageLoader(
    @JvmField val source: PageSource,
    @JvmField val scheduler: DecodeScheduler,
    @JvmField val onTileReady: Function1<TileKey, Unit>,
)
