/*
 * On click, reads the start and end dates shown on the etDateFrom and etDateTo buttons and passes
 * them, with fixed "0" and "00" arguments, to the draw screen's createInventoryPdf.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;

import com.lorretia.navigation.R;
import com.lorretia.navigation.draw;

public final class DateRangeSearchClickListener2 implements View.OnClickListener {
    public final draw drawScreen;

    public final View rootView;

    public DateRangeSearchClickListener2(draw drawScreen, View rootView) {
        this.drawScreen = drawScreen;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        draw drawScreen = this.drawScreen;
        View rootView = this.rootView;
        int downLoad = draw.rowNumber;
        Intrinsics.checkNotNullParameter(drawScreen, "this$0");

        // cachedName is set here and read back a few lines later, so the PDF call receives "0" as
        // its first argument.
        drawScreen.cachedName = "0";
        CharSequence text = ((Button) rootView.findViewById(R.id.etDateFrom)).getText();
        String date = text.toString();

        CharSequence text2 = ((Button) rootView.findViewById(R.id.etDateTo)).getText();
        String date2 = text2.toString();

         String str = drawScreen.cachedName;

        Intrinsics.checkNotNull(str);
        // The dates are passed exactly as the button labels show them; they are not parsed or
        // range-checked here.
        drawScreen.createInventoryPdf(str, date, date2, "00");

    }
}
