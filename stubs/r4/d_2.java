// Stand-in for the user-consent SDK's listener of a successful consent information update.
package r4;

public interface d_2 {
    void a();
}
