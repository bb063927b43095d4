/*
 * Starts the Chart activity when the attached view is clicked, getting the launch context from the
 * held draw fragment.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorretia.navigation.Chart;
import com.lorretia.navigation.draw;

import kotlin.jvm.internal.Intrinsics;

public final class ChartClickListener implements View.OnClickListener {
    public final draw fragment;

    public ChartClickListener(draw draw) {
        this.fragment = draw;
    }

    @Override
    public final void onClick(View view) {
        draw fragment = this.fragment;
        int i = draw.rowNumber;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Intent is built on the application context; if the fragment has no context,
        // appContext stays null and Intrinsics.checkNotNull throws a NullPointerException before
        // any activity starts.
        Context context = fragment.getContext();
        Context appContext = context == null ? null : context.getApplicationContext();
        Intrinsics.checkNotNull(appContext);
        fragment.startActivity(new Intent(appContext, Chart.class));
    }
}
