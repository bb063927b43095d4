/*
 * On click, sets the draw screen's cachedName to "0" and asks the screen to build the report PDF
 * for that name.
 */
package app.listeners;

import android.util.Base64;
import android.view.View;

import com.lorretia.navigation.draw;

public final class ResetClickListener implements View.OnClickListener {
    public final draw screen;

    public ResetClickListener(draw screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        this.screen.cachedName = "0";
        String key = "hhhh";
        Base64.decode(key, Base64.DEFAULT);
        // The argument is read from the field just set, so each click builds the report for "0".
        this.screen.createReportPdf(this.screen.cachedName);
    }
}
