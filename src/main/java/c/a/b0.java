package c.a;

/**
 * One-method handle; b_2.N calls f() on its parent handle.
 */
public interface b0 {
    void f();
}
