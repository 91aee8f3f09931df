package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for the Material library's bottom-sheet behaviour. The library keeps its shape drawable
 * in a private field, which app/bottomsheet reads, so the served library cannot take its place.
 */
public class BottomSheetBehavior {
    public MaterialShapeDrawable materialShapeDrawable;
    public int state;

    public void setState(int state) {
        // Takes any value; Material throws for the dragging and settling states.
        this.state = state;
    }
}
