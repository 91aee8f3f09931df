// Stand-in for the user-consent SDK's form error: a code and a message.
package r4;

public final class g_2 {
    public final int a;
    public final String b;

    public g_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
