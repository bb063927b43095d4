/*
 * On each click, reads the actionSearch text under the held view, asks NoteDetails for matching
 * parts and puts a fresh PartsAdapter over them into lvPart2.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

/**
 * Runs a part search from the actionSearch field and shows the results in lvPart2.
 */
public final class SearchClickListener2 implements View.OnClickListener
{
    @Override
    public final void onClick(View __)
    {
        View view = this.view; NoteDetails details = this.details;

        Editable text = ((EditText)view.findViewById(R.id.actionSearch)).getText();
        ((ListView)view.findViewById(R.id.lvPart2)).setAdapter(details.new PartsAdapter(details.findPartsContaining("%" + text + "%")));
    }

    public SearchClickListener2(View view, NoteDetails detail)
    {
        this.view = view; this.details = detail;
    }

    public final View view;
    public final NoteDetails details;
}
