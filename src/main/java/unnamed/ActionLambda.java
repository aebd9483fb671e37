/*
 * Bundles up to seven captured values with a kind byte and runs one of several UI actions, chosen
 * by kind, when invoked. invoke(Object) handles kinds 0 to 4 and a default: 0 paints a
 * radial-gradient background and a panned, zoomed grid of jittered dots; 1 applies a scanned
 * connection code; 2 and 3 open a book; 4 creates a camera preview; the default submits a book
 * password. The no-argument invoke() serves a source row's selection (kind 4) and the update check
 * (kind 14), and getArity tells Kotlin which form an object takes. Kind 0 relies on caller-owned
 * one-element arrays that act as caches across draws.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.widget.Toast;

import com.brabenia.reader.app.MainActivity;

import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class ActionLambda implements Function1, Function0, kotlin.jvm.internal.FunctionBase {
    /**
     * The seven slots hold captured values whose types depend on kind; slots a kind does not use
     * are null.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Selects the branch in both invoke methods, and together with third decides the arity.
     */
    public final byte kind;

    public ActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Kotlin's casts to a function type check the arity: without it an object that is both a
     * Function0 and a Function1 counts as a Function0, and `as (Any?) -> Any?` (on MainActivity's
     * `cc1(...)` results) throws. Kind 14 and the source row's kind 4 (both made with two values) take
     * no argument, the others one.
     */
    @Override
    public int getArity() {
        // Example: a kind-4 object made with the two-value constructor has a null third and
        // reports 0; one made with all seven values and a non-null third reports 1, so Kotlin
        // routes it to invoke(Object).
        return this.kind == 14 || this.kind == 4 && this.third == null ? 0 : 1;
    }

    /** Kind 14 (ReaderPanelLambda kind 5, the about section's update check row): context, scope. */
    public ActionLambda(Object first, Object second, byte kind) {
        // The five unused slots stay null, which getArity relies on when kind is 4.
        this(first, second, null, null, null, null, null, kind);
    }

    /**
     * Kind 14, the update check row's click: as DispatchAction2 kind 14, a short "checking" toast,
     * then the forced check (UpdateCheckTask kind 2) in the row's scope, cancelled with it.
     */
    @Override
    public final Object invoke() {
        // Kind 4 (ReaderPanelLambda kind 4, a source's row): the source becomes the selected one,
        // which the sources screen shows its delete dialog for.
        if (this.kind == 4) {
            ((androidx.compose.runtime.MutableState) this.second).setValue(this.first);
            return Unit.INSTANCE;
        }
        Context context = (Context) this.first;
        CoroutineScope scope = (CoroutineScope) this.second;
        Toast.makeText(context, "\u6b63\u5728\u68c0\u67e5\u66f4\u65b0\u2026", 0).show();
        // invoke() returns right after scheduling the check; the Job that launch returns is not
        // kept.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckTask(context, null, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind outside 0 to 4 falls into default, the password handler.
        switch (this.kind) {
            case 0: {
                // brushHolder, sizeHolder and pointsHolder are single-element arrays the caller
                // keeps between draws; the branch reads and replaces their contents.
                Brush[] brushHolder = (Brush[]) this.first;
                pl4[] sizeHolder = (pl4[]) this.second;
                float[][] pointsHolder = (float[][]) this.third;
                Paint paint = (Paint) this.fourth;
                kf3 panXState = (kf3) this.fifth;
                kf3 panYState = (kf3) this.sixth;
                kf3 zoomState = (kf3) this.seventh;
                DrawScope drawScope = (DrawScope) obj;
                // getClass() throws NullPointerException on a null scope, so it acts as a null
                // check.
                drawScope.getClass();
                pl4 cachedSize = sizeHolder[0];
                // Rebuild the background gradient only when the canvas size changed.
                if (brushHolder[0] == null || cachedSize == null || !pl4.b(cachedSize.a, Canvas2.size(drawScope))) {
                    // The new size is stored so the next draw can compare against it and reuse the
                    // brush.
                    long size = PackedFloats.pack(pl4.e(Canvas2.size(drawScope)), pl4.c(Canvas2.size(drawScope)));
                    sizeHolder[0] = new pl4(size);
                    // Three colour stops, at 0, 0.58 and 1.
                    Pair[] stops = {new Pair(Float.valueOf(0.0f), Color2.box(u12.e(4294704377L))), new Pair(Float.valueOf(0.58f), Color2.box(u12.e(4294244083L))), new Pair(Float.valueOf(1.0f), Color2.box(u12.e(4293389288L)))};
                    // The centre is offset by factors 0.47 and 0.4 of the two size components, and
                    // the radius is 0.92 times the larger of them.
                    long center = z92.d(pl4.e(Canvas2.size(drawScope)) * 0.47f, pl4.c(Canvas2.size(drawScope)) * 0.4f);
                    brushHolder[0] = Brushes.radialGradient(stops, center, Math.max(pl4.e(Canvas2.size(drawScope)), pl4.c(Canvas2.size(drawScope))) * 0.92f);
                }
                Brush brush = brushHolder[0];
                brush.getClass();
                // Fills the whole canvas with the cached brush before any dots are drawn.
                Canvas2.drawRect(drawScope, brush, 0L, 0L, 0.0f, null, null, 0, 126);
                float panX = panXState.h();
                float panY = panYState.h();
                float zoom = zoomState.h();
                // The base cell is 44 units converted by Densities.toPx, multiplied by the current
                // zoom.
                float cellSize = Densities.toPx(drawScope, 44.0f) * zoom;
                // Below 18 px per cell the dots are skipped while the background stays. Example:
                // if toPx gives 110 and zoom is 0.15, cellSize is 16.5 and the branch returns
                // here.
                if (cellSize < 18.0f) {
                    return Unit.INSTANCE;
                }
                // floor gives the first and last cells that touch the view, negative pan included.
                // Example: panX = -100, cellSize = 50, width 300 gives firstCol = floor(2) = 2 and
                // lastCol = floor(400 / 50) = 8, which is seven columns.
                int firstCol = (int) ((float) Math.floor(-panX / cellSize));
                int lastCol = (int) ((float) Math.floor((pl4.e(Canvas2.size(drawScope)) - panX) / cellSize));
                int firstRow = (int) ((float) Math.floor(-panY / cellSize));
                int lastRow = (int) ((float) Math.floor((pl4.c(Canvas2.size(drawScope)) - panY) / cellSize));
                // Each cell takes two points of x and y, so four floats. Example: 7 columns by 5
                // rows need 140.
                int needed = ((lastRow - firstRow) + 1) * ((lastCol - firstCol) + 1) * 4;
                float[] points = pointsHolder[0];
                // The buffer grows to at least twice its old length, so repeated growth stays
                // rare. Example: length 100 and needed 140 give a new array of 200. The old
                // contents are not kept because every used slot is rewritten below.
                // pointsHolder[0] must be non-null on entry.
                if (points.length < needed) {
                    int length = points.length * 2;
                    if (needed < length) {
                        needed = length;
                    }
                    pointsHolder[0] = new float[needed];
                }
                float[] grid = pointsHolder[0];
                int count = 0;
                // The loops end on equality rather than a bound check, so this guard and the one
                // on columns skip an empty range.
                if (firstRow <= lastRow) {
                    int row = firstRow;
                    while (true) {
                        if (firstCol <= lastCol) {
                            int col = firstCol;
                            while (true) {
                                // Two jittered points per grid cell.
                                for (int jitter = 0; jitter < 2; jitter++) {
                                    // The hash depends only on cell coordinates and jitter, so a
                                    // dot keeps its place in the panned plane from frame to frame.
                                    int hash = FlowCollectorRunner.hashPair(col * 3 + jitter, row * 5 + jitter);
                                    // Bits 8 to 23 of the hash give an x offset in [0, 1) of a
                                    // cell. Example: 32768 yields 0.5, the cell's middle.
                                    grid[count] = (col + (((hash >>> 8) & 65535) / 65536.0f)) * cellSize + panX;
                                    // Bits 4 to 15 give the y offset in [0, 1), in steps of
                                    // 1/4096.
                                    grid[count + 1] = (row + (((hash >>> 4) & 4095) / 4096.0f)) * cellSize + panY;
                                    count += 2;
                                }
                                if (col == lastCol) {
                                    break;
                                }
                                col++;
                            }
                        }
                        if (row == lastRow) {
                            break;
                        }
                        row++;
                    }
                }
                paint.setColor(u12.Q(u12.d(408906856)));
                // The dot size follows the zoom: 1.25 at zoom 1, 2.5 at zoom 2.
                paint.setStrokeWidth(1.25f * zoom);
                // Android's drawPoints takes a count of floats, not points, so count (two per
                // point) is passed unchanged.
                AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawPoints(grid, 0, count, paint);
                return Unit.INSTANCE;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.first;
                MutableState pendingConfig = (MutableState) this.second;
                MutableState opdsSelected = (MutableState) this.third;
                MutableState komgaSelected = (MutableState) this.fourth;
                MutableState routeStack = (MutableState) this.fifth;
                MutableState routeCurrent = (MutableState) this.sixth;
                MutableState routePrevious = (MutableState) this.seventh;
                String scanned = (String) obj;
                String lastTitle = MainActivity.lastOpenedTitle;
                // A null result marks an unreadable code. The branch then only shows the toast and
                // still closes the screen below.
                ConnectionConfig connectionConfig = ScannedConnectionCode.parse(scanned);
                if (connectionConfig == null) {
                    Toast.makeText(mainActivity, "不是有效的悠长小屋连接二维码", 0).show();
                } else {
                    pendingConfig.setValue(connectionConfig);
                    // The first server type turns its toggle on and the other off. The second does
                    // the reverse.
                    int configOrdinal = connectionConfig.serverType.ordinal();
                    if (configOrdinal == 0) {
                        opdsSelected.setValue(Boolean.TRUE);
                        komgaSelected.setValue(Boolean.FALSE);
                    } else {
                        if (configOrdinal != 1) {
                            // Any other ordinal reaches fail(), and the route is not popped on
                            // that path.
                            ExhaustiveWhen.fail();
                            return null;
                        }
                        komgaSelected.setValue(Boolean.TRUE);
                        opdsSelected.setValue(Boolean.FALSE);
                    }
                }
                // Runs for valid and invalid codes alike, leaving the scan screen in both cases.
                MainActivity.popBackStackEntry(routeStack, routeCurrent, routePrevious);
                return Unit.INSTANCE;
            }
            case 2: {
                String bookKey = (String) this.first;
                ReaderSettings readerSettings = (ReaderSettings) this.second;
                OpenTarget openTarget = (OpenTarget) this.third;
                MutableState openSpecState = (MutableState) this.fourth;
                MutableState routeStack = (MutableState) this.fifth;
                MutableState routeCurrent = (MutableState) this.sixth;
                MutableState routePrevious = (MutableState) this.seventh;
                Bitmap bitmap = (Bitmap) obj;
                String lastTitle = MainActivity.lastOpenedTitle;
                // A null bitmap means the capture failed, so no spec is built and the reader opens
                // directly.
                OpenSpec openSpec = bitmap != null ? new OpenSpec(bitmap, bookKey) : null;
                if (openSpec != null) {
                    Log.i("BookOpen", "SPEC built shot=" + bitmap.getWidth() + "x" + bitmap.getHeight());
                } else {
                    Log.i("BookOpen", "SPEC skip: capture failed -> direct open");
                }
                // The spec is stored before the route is pushed, so the reader route is added with
                // the state already set. A null here also clears any older spec.
                openSpecState.setValue(openSpec);
                MainActivity.pushRoute(routeStack, routeCurrent, routePrevious, new ReaderRoute(readerSettings, openTarget));
                return Unit.INSTANCE;
            }
            case 3: {
                AppSettings appSettings = (AppSettings) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                MutableState previewState = (MutableState) this.third;
                MutableState openSpecState = (MutableState) this.fourth;
                MutableState routeStack = (MutableState) this.fifth;
                MutableState routeCurrent = (MutableState) this.sixth;
                MutableState routePrevious = (MutableState) this.seventh;
                // The reader settings arrive as the argument; every other input to
                // openBookWithCapture comes from the captured slots.
                ReaderSettings readerSettings = (ReaderSettings) obj;
                String lastTitle = MainActivity.lastOpenedTitle;
                readerSettings.getClass();
                MainActivity.openBookWithCapture(appSettings, mainActivity, previewState, openSpecState, routeStack, routeCurrent, routePrevious, readerSettings, null);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState previewViewState = (MutableState) this.first;
                MutableState scanState = (MutableState) this.second;
                ExecutorService executorService = (ExecutorService) this.third;
                MutableState resultState = (MutableState) this.fourth;
                Context context = (Context) this.fifth;
                Function1 onResult = (Function1) this.sixth;
                LifecycleOwner resultSource = (LifecycleOwner) this.seventh;
                Context viewContext = (Context) obj;
                // Null check on the view context, the same idiom as in kind 0.
                viewContext.getClass();
                // Creates the camera preview view, publishes it through previewViewState and
                // returns it at once. The camera is bound later in LoadCallback, once
                // providerFuture (the shared camera provider's initialization) completes.
                PreviewView previewView = new PreviewView(viewContext);
                previewViewState.setValue(previewView);
                // Binding happens only once the provider future completes, so the view can be
                // returned first and shows nothing until then.
                ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(viewContext);
                // The listener runs on the main executor, the thread the preview view was created
                // on.
                providerFuture.addListener(new LoadCallback(providerFuture, previewView, scanState, executorService, resultState, context, onResult, resultSource), ContextCompat.getMainExecutor(viewContext));
                return previewView;
            }
            default: {
                MutableState passwordState = (MutableState) this.first;
                MutableState attemptCount = (MutableState) this.second;
                MutableState promptVisible = (MutableState) this.third;
                MutableState errorVisible = (MutableState) this.fourth;
                State bookKeyState = (MutableState) this.fifth;
                Context context = (Context) this.sixth;
                State rememberState = (MutableState) this.seventh;
                String password = (String) obj;
                // A null password throws here before any state changes.
                password.getClass();
                passwordState.setValue(password);
                // Counts submissions. Example: a count of 2 becomes 3, whether or not the password
                // later proves right.
                attemptCount.setValue(Integer.valueOf(((Number) attemptCount.getValue()).intValue() + 1));
                Boolean bool = Boolean.FALSE;
                // Both the prompt and its error are hidden on each submit.
                promptVisible.setValue(bool);
                errorVisible.setValue(bool);
                String bookKey = (String) bookKeyState.getValue();
                // Without a current book key nothing is stored or removed.
                if (bookKey != null) {
                    if (((Boolean) rememberState.getValue()).booleanValue()) {
                        context.getClass();
                        // Mode 0 is Context.MODE_PRIVATE. The password is stored under the book
                        // key, and apply() writes it asynchronously.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("book_passwords", 0);
                        sharedPreferences.getClass();
                        sharedPreferences.edit().putString(bookKey, password).apply();
                    } else {
                        context.getClass();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("book_passwords", 0);
                        sharedPreferences.getClass();
                        // With remember off, any password saved earlier for this book is deleted,
                        // so unticking the option forgets it.
                        sharedPreferences.edit().remove(bookKey).apply();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
