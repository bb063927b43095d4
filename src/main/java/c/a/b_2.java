/*
 * Abstract base that keeps an initial context o and a context n that also contains itself. A
 * result passed to h is converted by h.a.I and handed to A. The state A returns goes to M unless
 * it is t0.b, and M by default passes it to o. A k state passed to F has a() called on it.
 * Failures passed to y go to h.a.o with n, and G runs the O hook, which does nothing by default.
 */
package c.a;

public abstract class b_2<T> extends s0 implements o0, h.o.d<T>, t {
    public final h.o.f_2 n;
    public final h.o.f_2 o;

    public void M(Object result) {
        o(result);
    }

    @Override
    public final void F(Object state) {
        if (state instanceof k) {
            k completed = (k) state;
            Throwable cause = completed.a;
            completed.a();
        }
    }

    public b_2(h.o.f_2 initialContext, boolean active) {
        super(active);
        this.o = initialContext;
        // plus adds this object to the initial context, so d() returns a context that includes it.
        this.n = this.o.plus(this);
    }

    @Override
    public String C() {
        boolean DEBUG = p.a_4;
        return super.C();
    }

    @Override
    public String r() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        // For example, a subclass named Foo reports "Foo was cancelled".
        sb.append(" was cancelled");
        return sb.toString();
    }

    @Override
    public final h.o.f_2 d() {
        return this.n;
    }

    @Override
    public final void h(Object result) {
        Object state = A(h.a.I(result));
        if (state != t0.b) {
            M(state);
        }
    }

    @Override
    public final void y(Throwable cause) {
        h.a.o(this.n, cause);
    }

    @Override
    public final void G() {
        O();
    }

    public void O() {
    }

    // Registers with the parent from the initial context; without a parent, or once no longer incomplete, the no-op handle is kept.
    public final void N() {
        o0 parent = this.o.get(o0.l_2);
        if (parent != null) {
            parent.start();
            b0 handle = parent.m(this);
            this._parentHandle = handle;
            // While w() is still a k0, the parent handle is kept; otherwise f() is called on it
            // and the no-op handle replaces it.
            if (w() instanceof k0) {
                return;
            }
            handle.f();
        }
        this._parentHandle = w0.m;
    }

    @Override
    public boolean a() {
        return super.a();
    }
}
