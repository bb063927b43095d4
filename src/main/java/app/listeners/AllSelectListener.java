/*
 * Click handler that shows the etLinear3 layout and then passes the fragment's rb_all button to
 * NoteDetails.onRadioButtonClicked.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class AllSelectListener implements View.OnClickListener {
    public final View view;
    public final NoteDetails noteDetails;

    public AllSelectListener(View view, NoteDetails noteDetails) {
        this.view = view;
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        NoteDetails this$0 = noteDetails;
        // The layout is looked up in the view captured at construction, not the clicked one, while
        // rb_all comes from the fragment's getView(); both views must contain their id.
        LinearLayout linearLayout3 = view2.findViewById(R.id.etLinear3);
        linearLayout3.setVisibility(View.VISIBLE);
        View rbAll = this$0.getView().findViewById(R.id.rb_all);
        this$0.onRadioButtonClicked(rbAll);
    }
}
