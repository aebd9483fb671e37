/*
 * Contract for a layer that can be sized, transformed and drawn. Callers read its size, alpha,
 * elevation, visibility, opacity, blend mode and layer type. They set its frame, position,
 * rotation, scale, pivot, translation, matrix, outline clipping and paint, then draw it into a
 * Canvas. measureWith takes a RecordTarget, a RecordContainer and a DrawCallback together.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface LayerView {
    int getBlendMode();

    float getElevation();

    int getHeight();

    int getLayerType();

    int getMeasuredState();

    int getWidth();

    boolean isAttached();

    boolean isClipped();

    boolean isOpaque();

    boolean isVisibleLayer();

    void measureWith(RecordTarget target, RecordContainer container, DrawCallback draw);

    void setClipToOutline(boolean clip);

    /**
     * Edges are passed in left, top, right, bottom order; the meaning of the boolean result is
     * left to the implementation.
     */
    boolean setFrame(int left, int top, int right, int bottom);

    void setLayerType(int layerType);

    void setLayoutDirection(int layoutDirection);

    void setOpaque(boolean opaque);

    void setPaint(MockupResult paint);

    void setRotationX(float degrees);

    void setRotationY(float degrees);

    void setScaleX(float scaleX);

    float getAlpha();

    void setLeft(int offset);

    void setOutline(Outline outline);

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void draw(Canvas canvas);

    void setMatrix(Matrix matrix);

    void setRotation(float rotation);

    void setVisibility(int visibility);

    void setX(float x);

    void setY(float y);

    void setZ(float z);

    void setScaleY(float scaleY);

    void setTranslationX(float translationX);

    void setTranslationY(float translationY);

    int getVisibility();

    void invalidate();

    void setTop(int offset);
}
