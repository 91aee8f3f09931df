// Stand-in for the ads SDK's listener of a finished SDK start.
package a2;

public interface b_2 {
    void a();
}
