/*
 * Completion listener for a Task<Void> that ignores the outcome; the static instance lets callers
 * reuse one object.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final /* synthetic */ class NoOpListener implements OnCompleteListener<Void> {
    public static final /* synthetic */ NoOpListener instance = new NoOpListener();

    @Override
    public final void onComplete(Task<Void> it) {
        // Result is ignored
    }
}
