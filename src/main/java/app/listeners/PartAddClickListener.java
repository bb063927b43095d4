/*
 * Click handler in NoteDetails that branches on whether etNotePartName holds text. If the field
 * has text, a yes/no dialog opens, and its yes button runs ResetPartListener for NoteDetails. If
 * the field is empty, the handler sets etNotePartPrice to "0" and opens a part picker built from
 * layout alert_dialog_part, whose list is filled with findExactParts("%"). The done button, the
 * search label, the search field and the refresh button each get a listener built from that same
 * inflated layout and NoteDetails.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class PartAddClickListener implements View.OnClickListener {
    public final NoteDetails noteDetails;

    public PartAddClickListener(NoteDetails noteDetails) {
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(View view) {
        NoteDetails noteDetails = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        View view2 = noteDetails.getView();
        // Only the exact empty string counts as empty. A name made only of spaces counts as text
        // and leads to the removal dialog.
        if (!Intrinsics.areEqual(((EditText) (view2 == null ? null : view2.findViewById(R.id.etNotePartName))).getText().toString(), "")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(noteDetails.getActivity());
            builder.setTitle(" \u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0632\u0627\u0644\u0629  \u0627\u0644\u0642\u0637\u0639  \u061f");
            builder.setMessage(" \u0633\u064a\u062a\u0645 \u0627\u0632\u0627\u0644\u0629 \u0627\u0644\u0642\u0637\u0639 \u0645\u0646 \u0627\u0644\u0633\u0646\u062f \u0642\u0645 \u0628\u0627 \u0628\u0625\u0631\u062c\u0627\u0639 \u0627\u0644\u0643\u0645\u064a\u0629 \u0627\u0644\u0649 \u0627\u0644\u0645\u062e\u0632\u0646  !!");
            builder.setPositiveButton("\u0646\u0639\u0645", new ResetPartListener(noteDetails));
            builder.setNegativeButton("\u0644\u0627", NoOpDialogClickListener2.instance);
            builder.show();
        } else {
            View view3 = noteDetails.getView();
            Intrinsics.areEqual(((EditText) (view3 == null ? null : view3.findViewById(R.id.etNotePartName))).getHint(), "\u062a\u0645\u062a \u0627\u0644\u0627\u0636\u0627\u0641\u0629");
            View view4 = noteDetails.getView();
            ((EditText) (view4 == null ? null : view4.findViewById(R.id.etNotePartPrice))).setText("0");
            AlertDialog.Builder builder2 = new AlertDialog.Builder(noteDetails.getActivity());
            LayoutInflater layoutInflater = noteDetails.getLayoutInflater();
            View inflate = layoutInflater.inflate(R.layout.alert_dialog_part, null);
            builder2.setView(inflate);
            ((ListView) inflate.findViewById(R.id.lvPart2)).setAdapter(noteDetails.new PartsAdapter(noteDetails.findExactParts("%")));
            // Every handler gets the same inflated view, so all of them act on this one dialog's
            // list and fields.
            builder2.setPositiveButton("\u062a\u0645", new ListRefreshListener(inflate, noteDetails));
            ((TextView) inflate.findViewById(R.id.search_part)).setOnClickListener(new SearchPartsListener(inflate, noteDetails));
            ((EditText) inflate.findViewById(R.id.actionSearch)).setOnClickListener(new SearchClickListener2(inflate, noteDetails));
            ((Button) inflate.findViewById(R.id.butRef)).setOnClickListener(new ShowPartsClickListener(inflate, noteDetails));
            builder2.create().show();
        }
    }
}
