package app.listeners;

/**
 * Stateless, so one shared INSTANCE is used. The method e always returns h.l.a.
 */
public final class RemoteConfigZeroIntervalInit extends h.q.c.j implements h.q.b.l<b.f.b.u.p.b_2, h.l> {

    public static final RemoteConfigZeroIntervalInit INSTANCE = new RemoteConfigZeroIntervalInit();

    public RemoteConfigZeroIntervalInit() {
        super(1);
    }

    // Sets the remote config fetch interval to zero.
    @Override
    public h.l e(b.f.b.u.p.b_2 settings) {
        h.q.c.i.e(settings, "$this$remoteConfigSettings");
        settings.a(0L);
        return h.l.a;
    }
}
