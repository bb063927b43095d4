package c.a;

/**
 * h.o.a whose key is the shared d1.a instance m; that key's constructor ignores its argument.
 */
public final class d1 extends h.o.a {
    public static final d1.a m = new d1.a(null);

    public d1() {
        super(m);
    }

    public static final class a implements h.o.f_2.b_2<d1> {
        public a(h.q.c.f_2 marker) {
        }
    }
}
