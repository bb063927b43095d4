package c.a;

/**
 * Per-thread cache of d0 values.
 */
public final class a1 {
    public static final a1 b = null;
    public static final ThreadLocal<d0> a = new ThreadLocal<>();

    /**
     * Returns the calling thread's d0, creating and storing a c_2 bound to that thread on first
     * call.
     */
    public static final d0 a() {
        ThreadLocal<d0> threadLocal = a1.a;
        d0 eventLoop = threadLocal.get();
        if (eventLoop == null) {
            eventLoop = new c_2(Thread.currentThread());
            threadLocal.set(eventLoop);
        }
        return eventLoop;
    }
}
