package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A paper texture loaded by AssetCache. Kind 19 is PanelReaderView's: the texture becomes the
 * view's repeating texture shader, unless another texture was chosen meanwhile.
 */
public final class TextureLoadCallback implements Function1 {
    public final PanelReaderView view;
    public final String name;
    public final byte kind;

    public TextureLoadCallback(PanelReaderView view, String name, byte kind) {
        this.view = view;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        PanelReaderView view = this.view;
        if (result instanceof Bitmap && name.equals(view.textureName)) {
            Bitmap bitmap = (Bitmap) result;
            view.textureShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            view.invalidate();
        }
        return Unit.INSTANCE;
    }
}
