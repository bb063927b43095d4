/*
 * Click handler that closes the About activity it was built with by calling finish on it; the
 * clicked view is not used.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.About;

public final class CloseAboutClickListener implements View.OnClickListener {

    // Declaring About class variable

    public final About about;

    public CloseAboutClickListener(About about) {
        this.about = about;
    }

    @Override
    public final void onClick(View ignore) {
        About aboutScreen = this.about;
        Intrinsics.checkNotNullParameter(aboutScreen, "this$0");
        aboutScreen.finish();
    }
}
