/*
 * Two static r values: a picks f1.b_2.t or i.o by p.a_4; b is f1.b_2.s.
 */
package c.a;

import java.util.Objects;

public final class a0 {
    public static final r a = p.a_4 ? c.a.f1.b_2.t : i.o;
    public static final r b;

    static {
        b1 instance = b1.n;
        Objects.requireNonNull(c.a.f1.b_2.t);
        b = c.a.f1.b_2.s;
    }
}
