/*
 * Collects the search dialog's date range and filter fields and runs the note search on MyNotes.
 * Three marker fields, etMyCheck10, 20 and 30, say which filters are on. Their combination picks a
 * query label, and the values in etMyCheck1 to 3 go along with that label.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

public final class SearchNotesClickListener implements View.OnClickListener {

    // Declaring MyNotes and View class variables

    public final MyNotes notes;
    public final View view;

    public SearchNotesClickListener(MyNotes notes, View view) {
        this.notes = notes;
        this.view = view;
    }

    @Override
    public final void onClick(View ignore) {
        MyNotes myNotes = this.notes;
        View view = this.view;
        Intrinsics.checkNotNullParameter(myNotes, "this$0");

        String c = ((Button) view.findViewById(R.id.etDateFrom)).getText().toString();
        Intrinsics.checkNotNullParameter(c, "<set-?>");
        // Stored on MyNotes first, because the search call below reads the range back from these
        // fields.
        myNotes.dateFrom = c;

        c = ((Button) view.findViewById(R.id.etDateTo)).getText().toString();
        Intrinsics.checkNotNullParameter(c, "<set-?>");
        myNotes.dateTo = c;

        String check10 = ((TextView) view.findViewById(R.id.etMyCheck10)).getText().toString();
        String check20 = ((TextView) view.findViewById(R.id.etMyCheck20)).getText().toString();
        String check30 = ((TextView) view.findViewById(R.id.etMyCheck30)).getText().toString();
        String check1 = ((TextView) view.findViewById(R.id.etMyCheck1)).getText().toString();
        String check2 = ((TextView) view.findViewById(R.id.etMyCheck2)).getText().toString();
        String check3 = ((TextView) view.findViewById(R.id.etMyCheck3)).getText().toString();

        String str;

        // Let A be check10 equal to "10", B be check20 equal to "20", and C be check30 equal to
        // "30". The chain covers all eight combinations; for example "10", "00", "30" is A, not B,
        // C, which gives ToDate3.
        if (Intrinsics.areEqual(check10, "10") && Intrinsics.areEqual(check20, "20") && Intrinsics.areEqual(check30, "30")) {
            str = "ToDate1";
        } else if (Intrinsics.areEqual(check10, "10") && Intrinsics.areEqual(check20, "20") && !Intrinsics.areEqual(check30, "30")) {
            str = "ToDate2";
        } else if (Intrinsics.areEqual(check10, "10") && !Intrinsics.areEqual(check20, "20") && Intrinsics.areEqual(check30, "30")) {
            str = "ToDate3";
        } else if (Intrinsics.areEqual(check10, "10") && !Intrinsics.areEqual(check20, "20") && !Intrinsics.areEqual(check30, "30")) {
            str = "ToDate4";
        } else if (!Intrinsics.areEqual(check10, "10") && Intrinsics.areEqual(check20, "20") && !Intrinsics.areEqual(check30, "30")) {
            str = "ToDate5";
        } else if (!Intrinsics.areEqual(check10, "10") && Intrinsics.areEqual(check20, "20") && Intrinsics.areEqual(check30, "30")) {
            str = "ToDate6";
        } else if (Intrinsics.areEqual(check10, "10") || Intrinsics.areEqual(check20, "20") || !Intrinsics.areEqual(check30, "30")) {
            // No filter combination matched: the etMyCheck10..30 values are passed on instead
            myNotes.searchNotes(myNotes.dateFrom, myNotes.dateTo, check10, check20, check30, "ToDate");
            return;
        } else {
            // The remaining case, where only check30 is "30", ends here as ToDate7.
            str = "ToDate7";
        }

        // Every labelled case passes the values check1 to check3, not the markers.
        myNotes.searchNotes(myNotes.dateFrom, myNotes.dateTo, check1, check2, check3, str);
    }
}
