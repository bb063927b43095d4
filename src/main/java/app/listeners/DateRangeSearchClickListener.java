/*
 * Starts a statement PDF for the date range the user picked. The texts of the from and to buttons
 * in the stored dialog view become the range. The draw screen's cachedName is set to "0", and
 * createStatementPdf receives that same value.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;

import com.lorretia.navigation.R;
import com.lorretia.navigation.draw;

public final class DateRangeSearchClickListener implements View.OnClickListener {

    // Declaring View and draw class variables

    public final View view;
    public final draw drawScreen;

    public DateRangeSearchClickListener(View view, draw drawScreen) {
        this.view = view;
        this.drawScreen = drawScreen;
    }

    @Override
    public final void onClick(View ignore) {
        View view = this.view;
        draw screen = this.drawScreen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // Button texts are passed exactly as shown, so an untouched button sends whatever text it
        // currently displays.
        String dateFrom = ((Button) view.findViewById(R.id.etDateFrom)).getText().toString();
        String dateTo = ((Button) view.findViewById(R.id.etDateTo)).getText().toString();
        String cachedName = "0";
        screen.cachedName = cachedName;
        Intrinsics.checkNotNull(cachedName);
        screen.createStatementPdf(cachedName, dateFrom, dateTo);
    }
}
