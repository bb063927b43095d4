/*
 * Opens whatever address is currently in the shared reference with a VIEW intent from the About
 * activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.About;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ShareClickListener implements View.OnClickListener {
    public final About about;
    public final Ref.ObjectRef target;

    public ShareClickListener(Ref.ObjectRef ref, About about) {
        this.target = ref;
        this.about = about;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef ref = this.target;
        Activity activity = this.about;
        int i = About.initialIndex;
        Intrinsics.checkNotNullParameter(ref, "$senWw");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        // The element is read and cast to String at click time, so the address must already be
        // stored before the user taps; any other type causes a ClassCastException.
        intent.setData(Uri.parse((String) ref.element));
        activity.startActivity(intent);
    }
}
