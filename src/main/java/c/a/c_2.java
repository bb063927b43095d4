package c.a;

/**
 * e0 whose w() returns the thread given at construction; a1 creates one for each thread.
 */
public final class c_2 extends e0 {
    public final Thread s;

    public c_2(Thread thread) {
        this.s = thread;
    }

    @Override
    public Thread w() {
        return this.s;
    }
}
