// Stand-in for the ads SDK's holder of its flag store.
package c2;

import b3.gq;

public final class m_2 {
    public static final m_2 d = new m_2();
    public final a_2 c = new a_2();

    /** The flag store: each flag gives its default value here. */
    public static final class a_2 {
        public Object a(gq flag) {
            return flag.a;
        }
    }
}
