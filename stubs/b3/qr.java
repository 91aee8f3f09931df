// Stand-in for the ads SDK's experiment flags choosing the start thread; both off here.
package b3;

public final class qr {
    public static final qr a = new qr(Boolean.FALSE);
    public static final qr b = new qr(Boolean.FALSE);

    private final Object value;

    public qr(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
