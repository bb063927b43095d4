package app.listeners;

/**
 * Holds no state, so the single shared instance is reused everywhere.
 */
public final /* synthetic */ class NoOpListener implements b.f.a.c.a.g.a {
    public static final /* synthetic */ NoOpListener instance = new NoOpListener();

    @Override
    public final void a(b.f.a.c.a.g.r it) {
        // Result is ignored
    }
}
