package c.a;

/**
 * k0 state holding only an active flag; b() gives null, and toString shows Empty{Active} or
 * Empty{New}.
 */
public final class c0 implements k0 {
    public final boolean m;

    public c0(boolean active) {
        this.m = active;
    }

    @Override
    public boolean a() {
        return this.m;
    }

    @Override
    public v0 b() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Empty{");
        sb.append(this.m ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
