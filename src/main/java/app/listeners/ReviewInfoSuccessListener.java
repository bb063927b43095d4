package app.listeners;

import com.lorretia.navigation.MainActivity;

public final class ReviewInfoSuccessListener implements b.f.a.c.a.g.a {
    public final MainActivity activity;

    public ReviewInfoSuccessListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // b.f.a.c.a.g.a
    public final void a(b.f.a.c.a.g.r request) {
        MainActivity mainActivity = this.activity;
        int backPressCount = MainActivity.backPressCount;
        h.q.c.i.e(mainActivity, "this$0");
        h.q.c.i.e(request, "request");
        // reviewInfo is set only when request.e() returns true; otherwise the field keeps its
        // previous value.
        if (request.e()) {
            mainActivity.reviewInfo = (b.f.a.c.a.e.a) request.d();
        }
    }
}
