package f4;

/** Stand-in for a Material library class under its shrunk name: only its nested action type a_2, which declares nothing. */
public final class s_2 {
    public interface a_2 {
    }
}
