/*
 * Static helpers for Android graphics, text, window and stream APIs. At the centre is SHADER_SRC,
 * an AGSL program that createCurlShader compiles. As a progress value grows, the program blends
 * from one input image to another behind a noisy ring spreading from the screen centre. The
 * setters after it bind input shaders and float uniforms on a RuntimeShader by name. Of these,
 * uCover, uPage, uRes, uProgress and uAspect match the shader's declarations, so a caller binds
 * those before drawing with it. The remaining methods wrap boring text layout, editor bounds, back
 * callbacks and reading the start of a file.
 */
package unnamed;

import android.graphics.BitmapShader;
import android.graphics.RuntimeShader;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class PageShaders {

    /**
     * Per fragment, the distance from the centre is taken with x scaled by uAspect and normalised
     * so the farthest corner is 1, then warped by two noise layers that drift with progress. The
     * front radius is uProgress * 1.6, reaching distance 1 at progress 0.625. A
     * Gaussian-times-cosine band around the front pushes samples outward, samples red and blue on
     * opposite sides of green, and brightens by dividing by no less than 1 - 0.73. Inside the
     * front uPage shows, outside it uCover. At progress 0 the output is plain uCover. Alpha falls
     * from 1 to 0 over progress 0.90 to 1.0, with colour premultiplied.
     */
    private static final String SHADER_SRC = "\nuniform shader uCover;\nuniform shader uPage;\nuniform float2 uRes;\nuniform float uProgress;\nuniform float uAspect;\nconst float SIGMA = 0.15;\nconst float WAVE_FREQ = 5.0;\nconst float PUSH_AMT = 0.145;\nconst float CA_STRENGTH = 0.02;\nconst float GLOW = 0.73;\nconst float NOISE_WARP = 1.0;\nconst float COVERAGE = 1.6;\nfloat hash21(vec2 p) {\n    vec3 p3 = fract(vec3(p.x, p.y, p.x) * 0.1031);\n    p3 += dot(p3, p3.yzx + 33.33);\n    return fract((p3.x + p3.y) * p3.z);\n}\nfloat vnoise(vec2 p) {\n    vec2 i = floor(p);\n    vec2 f = fract(p);\n    vec2 u = f * f * (3.0 - 2.0 * f);\n    float a = hash21(i);\n    float b = hash21(i + vec2(1.0, 0.0));\n    float c = hash21(i + vec2(0.0, 1.0));\n    float d = hash21(i + vec2(1.0, 1.0));\n    return mix(mix(a, b, u.x), mix(c, d, u.x), u.y);\n}\nfloat fbm4(vec2 p) {\n    float val = 0.0;\n    float amp = 0.5;\n    float freq = 1.0;\n    for (int i = 0; i < 4; i++) {\n        val += amp * vnoise(p * freq);\n        freq *= 2.0;\n        amp *= 0.5;\n    }\n    return val;\n}\nfloat fbm3(vec2 p) {\n    float val = 0.0;\n    float amp = 0.5;\n    float freq = 1.0;\n    for (int i = 0; i < 3; i++) {\n        val += amp * vnoise(p * freq);\n        freq *= 2.0;\n        amp *= 0.5;\n    }\n    return val;\n}\nvec4 main(vec2 fragCoord) {\n    vec2 uv = fragCoord / uRes;\n    vec2 center = vec2(0.5);\n    // 纵横比校正的距离场（波前必须圆形），归一到屏最远角。\n    vec2 p = uv - center;\n    p.x *= uAspect;\n    float maxDist = length(vec2(0.5 * uAspect, 0.5));\n    float normDist = clamp(length(p) / maxDist, 0.0, 1.0);\n    // 噪声域像素各向同性（竖屏修正：y 除以 aspect 两轴同像素尺度）。\n    vec2 pn = vec2(uv.x - center.x, (uv.y - center.y) / uAspect);\n    // 两层 FBM（随 progress 漂移）。\n    float nL = fbm4(pn * 4.0 + vec2(uProgress, uProgress * 0.5));\n    float nS = fbm3(pn * 12.0 + vec2(uProgress * 2.0, -uProgress * 1.5));\n    // 波前半径（>1 过冲保证扫完全屏）。\n    float front = uProgress * COVERAGE;\n    // 扭曲随前 5% 渐入（起始干净种子，渐变湍流）。\n    float ws = smoothstep(0.0, 0.05, uProgress);\n    float wd = normDist + (nL - 0.5) * NOISE_WARP * ws + (nS - 0.5) * (NOISE_WARP * 0.9) * ws;\n    // 高斯包络 × 余弦波纹 = 活动带。\n    float delta = wd - front;\n    float env = exp(-delta * delta / (2.0 * SIGMA * SIGMA)) * max(0.0, cos(delta * WAVE_FREQ));\n    // 辉光门控：揭示前 5% 渐入；75%~90% 消散（须在整层渐隐[0.90]前死透）。\n    env *= smoothstep(0.0, 0.05, uProgress) * (1.0 - smoothstep(0.75, 0.90, uProgress));\n    // 径向位移（熔融燃烧边缘感）+ RGB 色散。\n    vec2 dir = length(p) > 0.001 ? normalize(p) : vec2(0.0);\n    vec2 off = dir * (env * PUSH_AMT);\n    off.x /= uAspect;\n    vec2 ca = dir * (env * CA_STRENGTH);\n    ca.x /= uAspect;\n    vec2 uvR = uv - off - ca;\n    vec2 uvG = uv - off;\n    vec2 uvB = uv - off + ca;\n    vec2 pxR = uvR * uRes;\n    vec2 pxG = uvG * uRes;\n    vec2 pxB = uvB * uRes;\n    vec3 A = vec3(uCover.eval(pxR).r, uCover.eval(pxG).g, uCover.eval(pxB).b);\n    vec3 B = vec3(uPage.eval(pxR).r, uPage.eval(pxG).g, uPage.eval(pxB).b);\n    // 揭示混合：波前以内平滑切到封面（羽化带随噪声抖动；正序边——参考的\n    // 倒序边 smoothstep 在部分 GPU 为未定义行为恒 0）。\n    float feather = 0.04 + 0.05 * nL;\n    float reveal = 1.0 - smoothstep(front - feather, front + feather, wd);\n    reveal *= smoothstep(0.0, 0.05, uProgress);\n    vec3 c = mix(A, B, reveal);\n    // Color-dodge 辉光：除以 (1-glow) 把波带推向白。\n    float glow = env * GLOW;\n    c = clamp(c / max(1.0 - glow, 0.01), 0.0, 1.0);\n    // 尾段整面渐隐：辉光 0.90 已死透，只剩与下层真实阅读页同图交叉渐隐。\n    float alpha = 1.0 - smoothstep(0.90, 1.0, uProgress);\n    return vec4(c * alpha, alpha);\n}\n";

    public static RuntimeShader createCurlShader() {
        // Parses and compiles SHADER_SRC again on every call; the RuntimeShader constructor throws
        // if the source fails to compile.
        return new RuntimeShader(SHADER_SRC);
    }

    public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Passes true for useFallbackLineSpacing. isBoring returns null when the text cannot be
        // laid out as a BoringLayout.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAddition, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The constructor takes useFallbackLineSpacing last, after the ellipsize arguments, so the
        // parameters are reordered here.
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAddition, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        // A plain cast: a non-null object that is not an OnBackInvokedCallback throws
        // ClassCastException.
        return (OnBackInvokedCallback) callback;
    }

    public static void setCoverTexture(RuntimeShader setCoverTexture, BitmapShader coverTex) {
        setCoverTexture.setInputShader("uCover", coverTex);
    }

    public static void setPageTexture(RuntimeShader setPageTexture, BitmapShader pageTex) {
        setPageTexture.setInputShader("uPage", pageTex);
    }

    public static void setResolution(RuntimeShader setResolution, float w, float h) {
        // In pixels. The shader divides fragment coordinates by it to get 0..1 coordinates, so
        // neither value may be zero.
        setResolution.setFloatUniform("uRes", w, h);
    }

    public static void setProgress(RuntimeShader setProgress, float progress) {
        // The shader lays its fades out over 0 to 1: warp, glow and reveal fade in by 0.05, the
        // band fades out between 0.75 and 0.90, and the whole layer fades out by 1.0.
        setProgress.setFloatUniform("uProgress", progress);
    }

    public static void setAspect(RuntimeShader setAspect, float aspect) {
        // For a circular front this is uRes.x / uRes.y, because the shader multiplies centred x by
        // it and divides offsets back by it.
        setAspect.setFloatUniform("uAspect", aspect);
    }

    public static void setLampPos(RuntimeShader setLampPos, float heading, float slope) {
        setLampPos.setFloatUniform("lampPos", heading, slope);
    }

    public static void setHeading(RuntimeShader setHeading, float heading) {
        setHeading.setFloatUniform("heading", heading);
    }

    public static void setHalfAngle(RuntimeShader setHalfAngle) {
        setHalfAngle.setFloatUniform("halfAngle", 0.44879895f);
    }

    public static void setConeLength(RuntimeShader setConeLength, float coneLength) {
        setConeLength.setFloatUniform("coneLength", coneLength);
    }

    public static void setDarkness(RuntimeShader setDarkness, float darkness) {
        setDarkness.setFloatUniform("darkness", darkness);
    }

    public static byte[] readHeader(FileInputStream readNBytes) throws IOException {
        // readNBytes blocks until 7 bytes are read or the stream ends, so at end of file the array
        // can be shorter, even empty.
        byte[] header = readNBytes.readNBytes(7);
        return header;
    }

    public static void doNothing() {
    }
}
