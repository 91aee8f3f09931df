// Stand-in for the ads SDK's start listener handed to its client.
package c2;

public final class l2_2 {
    public l2_2(m2_2 settings) {
    }
}
