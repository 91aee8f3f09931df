// Stand-in for the ads SDK's start listener handed to its client.
package c2;

public final class l2_2 {
    public final m2_2 settings;

    public l2_2(m2_2 settings) {
        this.settings = settings;
    }
}
