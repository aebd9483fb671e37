/*
 * Mutable builder for ImageLoadRequest, made either empty from a Context or seeded from an
 * existing request. build resolves each option in a fixed order. It takes the value set here
 * first, then one carried over from a request with the same Context, then a default or a value
 * found through the Context. The raw set values are also kept in DefinedOptions, so a builder made
 * from a built request sees which options were set and resolves the rest again.
 */
package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.LinkedHashMap;

public final class ImageRequestBuilder {
    public final Context context;
    public RequestDefaults defaults;
    public Object model;
    public CacheMode cachePolicy;
    public PrecisionMode precision;
    public ScaleMode scale;
    public PathBuilder target;
    public final LinkedHashMap headers;
    public final ParametersBuilder parameters;
    public FetchSource fetcher;
    public FitMode contentScale;
    public LifecycleObserverRegistry eventListener;
    public FetchSource fetcherFactory;
    public FitMode defaultScale;

    public ImageRequestBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.model = request.model;
        this.cachePolicy = request.cachePolicy;
        DefinedOptions options = request.definedOptions;
        this.precision = options.precision;
        this.scale = options.scale;
        this.target = request.headers.newBuilder();
        this.headers = MapUtils.toLinkedMap(request.tags.map);
        Parameters parameters = request.parameters;
        this.parameters = new ParametersBuilder(parameters);
        this.fetcher = options.fetcher;
        this.contentScale = options.contentScale;
        // The listener, fetcher factory and default scale came from the old request's Context, so
        // they are kept only for that same Context instance. Any other Context clears them, and
        // build looks them up again.
        if (request.context == context) {
            this.eventListener = request.eventListener;
            this.fetcherFactory = request.fetcherFactory;
            this.defaultScale = request.defaultScale;
            return;
        }
        this.eventListener = null;
        this.fetcherFactory = null;
        this.defaultScale = null;
    }

    public final ImageLoadRequest build() {
        CacheState enabled;
        Object requestModel = this.model;
        // A null model becomes a shared placeholder object, so the request never holds null here.
        if (requestModel == null) {
            requestModel = BangumiSubjectApi.nullRequestData;
        }
        Object resolvedModel = requestModel;
        CacheMode cacheMode = this.cachePolicy;
        RequestDefaults requestDefaults = this.defaults;
        Bitmap.Config config = requestDefaults.bitmapConfig;
        PrecisionMode precisionMode = this.precision;
        // An unset precision becomes AUTOMATIC and an unset scale becomes DEFAULT; these are fixed
        // values, not fields of the defaults.
        if (precisionMode == null) {
            requestDefaults.getClass();
            precisionMode = PrecisionMode.AUTOMATIC;
        }
        PrecisionMode resolvedPrecision = precisionMode;
        ScaleMode scaleMode = this.scale;
        if (scaleMode == null) {
            this.defaults.getClass();
            scaleMode = ScaleMode.DEFAULT;
        }
        ScaleMode resolvedScale = scaleMode;
        PathBuilder pathBuilder = this.target;
        // With no header builder, as after the Context constructor, EMPTY_HEADERS is used.
        Headers emptyOkHttpHeaders = pathBuilder != null ? pathBuilder.build() : null;
        if (emptyOkHttpHeaders == null) {
            emptyOkHttpHeaders = ImageDefaults.EMPTY_HEADERS;
        } else {
            Bitmap.Config defaultConfig = ImageDefaults.DEFAULT_CONFIG;
        }
        LinkedHashMap linkedHashMap = this.headers;
        // Tags and Parameters follow the same rule: a missing map gives the shared EMPTY instance.
        Tags tags = linkedHashMap != null ? new Tags(CollectionUtils.copyOf(linkedHashMap)) : null;
        Tags resolvedTags = tags == null ? Tags.EMPTY : tags;
        this.defaults.getClass();
        this.defaults.getClass();
        this.defaults.getClass();
        this.defaults.getClass();
        this.defaults.getClass();
        RequestDefaults currentDefaults = this.defaults;
        MainDispatcher mainDispatcher = currentDefaults.mainDispatcher;
        CoroutineDispatcher ioDispatcher = currentDefaults.ioDispatcher;
        CoroutineDispatcher decodeDispatcher = currentDefaults.decodeDispatcher;
        CoroutineDispatcher transformDispatcher = currentDefaults.transformDispatcher;
        LifecycleObserverRegistry lifecycleObserverRegistry = this.eventListener;
        Context context = this.context;
        // Walks the ContextWrapper chain starting from this Context. The first ResultSource
        // supplies the registry through getOutput, and a Context that is neither ends the walk.
        // For example, a wrapper around a ResultSource takes one unwrap step. A missing or null
        // result falls back to GlobalLifecycle.INSTANCE.
        if (lifecycleObserverRegistry == null) {
            Context current = context;
            while (true) {
                if (current instanceof ResultSource) {
                    lifecycleObserverRegistry = ((ResultSource) current).getOutput();
                    break;
                } else if (current instanceof ContextWrapper) {
                    current = ((ContextWrapper) current).getBaseContext();
                } else {
                    lifecycleObserverRegistry = null;
                    break;
                }
            }
            if (lifecycleObserverRegistry == null) {
                lifecycleObserverRegistry = GlobalLifecycle.INSTANCE;
            }
        }
        FetchSource fetchSource = this.fetcher;
        // Fetcher order: the one set here, then the factory kept from a same-Context request, then
        // a new ContextFetchSource for this Context.
        if (fetchSource == null) {
            fetchSource = this.fetcherFactory;
            if (fetchSource == null) {
                fetchSource = new ContextFetchSource(context);
            }
        }
        FetchSource resolvedFetcher = fetchSource;
        FitMode fitMode = this.contentScale;
        if (fitMode == null) {
            fitMode = this.defaultScale;
            if (fitMode == null) {
                // A tile source's ImageView gives the fit mode by its scale type, as coil does.
                View view = this.fetcher instanceof TileSource ? ((TileSource) this.fetcher).getView() : null;
                // Only a fetcher set on this builder is checked for a TileSource view. FIT_START,
                // FIT_CENTER, FIT_END and CENTER_INSIDE give FIT, and any other scale type, such
                // as CENTER_CROP, gives FILL. A missing view, or one that is not an ImageView,
                // gives FIT.
                if (view instanceof ImageView) {
                    ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                    fitMode = scaleType == ImageView.ScaleType.FIT_START || scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.FIT_END || scaleType == ImageView.ScaleType.CENTER_INSIDE ? FitMode.FIT : FitMode.FILL;
                } else {
                    fitMode = FitMode.FIT;
                }
            }
        }
        FitMode resolvedFitMode = fitMode;
        ParametersBuilder parametersBuilder = this.parameters;
        Parameters parameters = parametersBuilder != null ? new Parameters(CollectionUtils.copyOf(parametersBuilder.entries)) : null;
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        // Built from the raw fields, nulls included, rather than the resolved values, so copying
        // this request keeps unset options unset.
        DefinedOptions options = new DefinedOptions(this.fetcher, this.contentScale, this.scale, this.precision);
        RequestDefaults finalDefaults = this.defaults;
        // All three cache states are passed as ENABLED.
        enabled = CacheState.ENABLED;
        return new ImageLoadRequest(context, resolvedModel, cacheMode, config, resolvedPrecision, resolvedScale, emptyOkHttpHeaders, resolvedTags, true, false, enabled, enabled, enabled, mainDispatcher, ioDispatcher, decodeDispatcher, transformDispatcher, lifecycleObserverRegistry, resolvedFetcher, resolvedFitMode, parameters, options, finalDefaults);
    }

    /**
     * Starts with no options set and Playability.DEFAULT as the defaults. Every optional field is
     * null, so build supplies each fallback.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = Playability.DEFAULT;
        this.model = null;
        this.cachePolicy = null;
        this.precision = null;
        this.scale = null;
        this.target = null;
        this.headers = null;
        this.parameters = null;
        this.fetcher = null;
        this.contentScale = null;
        this.eventListener = null;
        this.fetcherFactory = null;
        this.defaultScale = null;
    }
}
