package com.google.android.material.shape;

/** Stand-in for the Material library's shape drawable: setInterpolation(float) keeps the interpolation. */
public class MaterialShapeDrawable {
    public float interpolation;

    public void setInterpolation(float interpolation) {
        // Unlike Material, this does not redraw the drawable.
        this.interpolation = interpolation;
    }
}
