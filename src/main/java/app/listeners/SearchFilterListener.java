/*
 * Dialog button handler that gathers search inputs from the dialog view and passes them to
 * MainFragment.navigateToStartedWithChecks. It compares the marker fields etMyCheck10, etMyCheck20
 * and etMyCheck30 with "10", "20" and "30" to choose a key, and passes that key along with the
 * from text, the to text and three check fields.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

public final class SearchFilterListener implements DialogInterface.OnClickListener {
    public final View view;
    public final MainFragment fragment;

    public SearchFilterListener(View view, MainFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View view2 = this.view;
        MainFragment this$0 = fragment;

        // The views are cast to AutoCompleteTextView, so the etDateFrom and etDateTo ids in this
        // dialog must be of that type, or the cast throws.
        String searchNameParam = ((AutoCompleteTextView) view2.findViewById(R.id.etDateFrom)).getText().toString();
        String dateToParam = ((AutoCompleteTextView) view2.findViewById(R.id.etDateTo)).getText().toString();
        String param1 = ((TextView) view2.findViewById(R.id.etMyCheck10)).getText().toString();
        String param2 = ((TextView) view2.findViewById(R.id.etMyCheck20)).getText().toString();
        String param3 = ((TextView) view2.findViewById(R.id.etMyCheck30)).getText().toString();
        String param4 = ((TextView) view2.findViewById(R.id.etMyCheck1)).getText().toString();
        String param5 = ((TextView) view2.findViewById(R.id.etMyCheck2)).getText().toString();
        String param6 = ((TextView) view2.findViewById(R.id.etMyCheck3)).getText().toString();
        String savedDateKey;

        // The mapping by which markers match is: all three gives ToDate1, 10 and 20 gives ToDate2,
        // 10 and 30 gives ToDate3, 10 alone gives ToDate4, 20 and 30 gives ToDate6, 20 alone gives
        // ToDate5, 30 alone gives ToDate7, and none gives ToDate. For example, texts "10", "0",
        // "30" give ToDate3.
        if (param1.equals("10")) {
            if (param2.equals("20")) {
                if (param3.equals("30")) {
                    savedDateKey = "ToDate1";
                } else {
                    savedDateKey = "ToDate2";
                }
            } else {
                if (param3.equals("30")) {
                    savedDateKey = "ToDate3";
                } else {
                    savedDateKey = "ToDate4";
                }
            }
        } else {
            if (param2.equals("20")) {
                if (param3.equals("30")) {
                    savedDateKey = "ToDate6";
                } else {
                    savedDateKey = "ToDate5";
                }
            } else {
                if (param3.equals("30")) {
                    savedDateKey = "ToDate7";
                } else {
                    savedDateKey = "ToDate";
                    // Only when no marker matches are param4 to param6 replaced by the marker
                    // texts, so navigation then receives the etMyCheck10/20/30 texts instead of
                    // etMyCheck1/2/3.
                    param6 = param3;
                    param5 = param2;
                    param4 = param1;
                }
            }
        }

        // The argument order is from text, to text, the three check values and then the chosen
        // key.
        this$0.navigateToStartedWithChecks(
                searchNameParam,
                dateToParam,
                param4,
                param5,
                param6,
                savedDateKey
        );
    }
}
