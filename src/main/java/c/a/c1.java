package c.a;

/**
 * c.a.a.m subclass whose M resumes p with the result under p's context.
 */
public final class c1<T> extends c.a.a.m<T> {
    public c1(h.o.f_2 context, h.o.d<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public void M(Object result) {
        // h.a.x converts the raw result with respect to p before p receives it.
        Object value = h.a.x(result, p);

        h.o.f_2 context = p.d();

        Object oldValue = c.a.a.a.c(context, null);
        try {
            p.h(value);
        } finally {
            c.a.a.a.a(context, oldValue);
        }
    }
}
