/*
 * Resets the fragment's cachedName to "0", reads the date range from the two button labels, and
 * asks the fragment to build the cash box PDF for that range with the fixed code "00".
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.lorretia.navigation.R;
import com.lorretia.navigation.draw;

public final class SearchClickListener implements View.OnClickListener {
    public final draw drawFragment;
    public final View view;

    public SearchClickListener(draw drawFragment, View view) {
        this.drawFragment = drawFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        draw drawObj = this.drawFragment;
        View viewObj = this.view;

        // This must run before the call below, because cachedName is passed as its first argument.
        drawObj.cachedName = "0";
        String dateFrom = ((Button) viewObj.findViewById(R.id.etDateFrom)).getText().toString();
        String dateTo = ((Button) viewObj.findViewById(R.id.etDateTo)).getText().toString();

        drawObj.createCashBoxPdf(drawObj.cachedName, dateFrom, dateTo, "00");
    }
}
