/*
 * Completion callback for a Play in-app review request. It stores the resulting ReviewInfo in the
 * reviewInfo field of the MainActivity passed in at construction. Nothing else on the activity is
 * touched.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorretia.navigation.MainActivity;

public final class ReviewInfoSuccessListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewInfoSuccessListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        MainActivity mainActivity = this.activity;
        int backPressCount = MainActivity.backPressCount;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        // reviewInfo is set only when request.isSuccessful() returns true; otherwise the field keeps its
        // previous value.
        if (request.isSuccessful()) {
            // getResult() is called only after the success check, because Task.getResult() throws
            // on a failed task.
            mainActivity.reviewInfo = request.getResult();
        }
    }
}
