package com.google.android.material.bottomsheet;

import l4.f_2;

/** Stand-in for the Material library's bottom-sheet behaviour under its shrunk names: h is its shape drawable, B(int) sets the state. */
public class BottomSheetBehavior {
    public f_2 h;
    public int state;

    public void B(int state) {
        this.state = state;
    }
}
