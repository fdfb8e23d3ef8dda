// Stand-in for the drawing library's PenBrush: the colour, size and eraser mode of the strokes
// that a DrawingView draws. Each stroke is one layer of the view either way, so the one-stroke-to-
// layer flag is only kept.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

public class PenBrush {
    private float size = 5;
    private int color = Color.BLACK;
    private boolean isEraser;
    private boolean oneStrokeToLayer;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    public void setOneStrokeToLayer(boolean oneStrokeToLayer) {
        this.oneStrokeToLayer = oneStrokeToLayer;
    }
}
