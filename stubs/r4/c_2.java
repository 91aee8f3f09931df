// Stand-in for the user-consent SDK's listener of a failed consent information update.
package r4;

public interface c_2 {
    void a(g_2 error);
}
