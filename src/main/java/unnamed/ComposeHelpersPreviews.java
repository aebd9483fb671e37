package unnamed;

/**
 * The composable singletons of ComposeHelpersKt (the compiler's ComposableSingletons class of
 * that file, which the shrunk build had merged into it): fixed content lambdas other screens pass
 * as button and chip content.
 */
public final class ComposeHelpersPreviews {
    public static final ki0 previewSurface = new ki0(false, -913189326, new ActionButtonContent((byte) 25));
    public static final ki0 previewCard = new ki0(false, 896251035, new ActionButtonContent((byte) 26));
    public static final ki0 previewRow = new ki0(false, -834493292, new ActionButtonContent((byte) 27));
    public static final ki0 previewButton = new ki0(false, 1958130168, new ToolbarContent((byte) 8));
    public static final ki0 previewSwitch = new ki0(false, 2110185147, new ToolbarContent((byte) 9));
    public static final ki0 previewChip = new ki0(false, 989314670, new PreviewContent((byte) 24));
    public static final ki0 previewHeader = new ki0(false, -1901783440, new PreviewContent((byte) 25));
    public static final ki0 previewTheme = new ki0(false, -1411157884, new ToolbarActionHandler((byte) 6));
    public static final ki0 previewDialog = new ki0(false, 352853435, new ToolbarActionHandler((byte) 7));
    public static final ki0 previewList = new ki0(false, 2010002178, new ToolbarActionHandler((byte) 8));
}
