/*
 * Opens a link from the About screen in whichever app handles it, using the string held in the
 * shared holder at the moment of the click.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorretia.navigation.About;

public final class OpenUrlClickListener implements View.OnClickListener {

    // Declaring class variables

    public final Ref.ObjectRef url;
    public final About about;

    public OpenUrlClickListener(Ref.ObjectRef url, About about) {

        this.url = url;
        this.about = about;
    }

    @Override
    public final void onClick(View ignore) {
        Ref.ObjectRef senWw1 = this.url;
        About aboutScreen = this.about;
        Intrinsics.checkNotNullParameter(senWw1, "$senWw1");
        Intrinsics.checkNotNullParameter(aboutScreen, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        // The holder's element is cast to String. If no app can view the URI, startActivity throws
        // ActivityNotFoundException.
        intent.setData(Uri.parse((String) senWw1.element));
        aboutScreen.startActivity(intent);
    }
}
