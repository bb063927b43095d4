/*
 * Opens the phone dialer from the About screen, using a number held in a shared Ref box.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.About;

public final class DialPhoneListener implements View.OnClickListener {

    /**
     * Read at click time, so whatever value the box holds then is dialled.
     */
    public final Ref.ObjectRef phoneRef;
    public final About about;

    public DialPhoneListener(Ref.ObjectRef phoneRef, About about) {
        this.phoneRef = phoneRef;
        this.about = about;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef phoneRef = this.phoneRef;
        About about = this.about;
        int startIndex = About.startIndex;
        Intrinsics.checkNotNullParameter(phoneRef, "$senWw2");
        Intrinsics.checkNotNullParameter(about, "this$0");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The element is used as the whole URI, so it must already carry its scheme, such as tel:.
        // Unlike DialNoteListener, nothing is prefixed here.
        intent.setData(Uri.parse((String) phoneRef.element));
        about.startActivity(intent);
    }
}
