/*
 * Navigates from the note details screen to home and passes on the name the screen was opened
 * with, under a new key. The fragment's arguments supply "name2", which travels as "name" in a
 * fresh bundle.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class GoHomeClickListener implements View.OnClickListener {

    // Declaring NoteDetails class variable

    public final NoteDetails details;

    public GoHomeClickListener(NoteDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View ignore) {
        androidx.fragment.app.Fragment fragment = this.details;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        String string = null;
        Context appContext;
        if (context == null) {
            appContext = null;
        } else {
            appContext = context.getApplicationContext();
        }
        // Fails with an exception if the fragment has no context, so a click after detaching never
        // reaches navigation.
        Intrinsics.checkNotNull(appContext);
        appContext.getSharedPreferences("myData", 0).getString("myNameUser", "");
        Bundle arguments = fragment.getArguments();
        // Without arguments the bundle still carries the key "name", mapped to null.
        Bundle readBasket = ViewUtils.makeBundle("name", arguments != null ? arguments.getString("name2") : string);
        View view = fragment.getView();
        // No navigation happens when the view is null.
        if (view != null) {
            // Passes the fragment view, the home destination id and the bundle to the navigation
            // helper.
            ViewUtils.navigateTo(view, "$this$findNavController", view, "Navigation.findNavController(this)", R.id.goToHome, readBasket);
        }
    }
}
