package l4;

/** Stand-in for the Material library's shape drawable under its shrunk name: p(float) keeps the interpolation. */
public class f_2 {
    public float interpolation;

    public void p(float interpolation) {
        this.interpolation = interpolation;
    }
}
