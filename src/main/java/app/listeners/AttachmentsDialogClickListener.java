/*
 * Click handler that opens a multi-choice AlertDialog of ten item labels read from the
 * SharedPreferences file myData, under keys myTextM1 to myTextM10. The first six keys fall back to
 * fixed default labels and the last four fall back to empty strings. ColorChoiceListener, which
 * handles ticks, and DeviceSelectionListener, which runs on OK, receive the same checkedItems
 * array and item list. Cancel uses the shared NoteDetailsZeroDialogListener instance.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorretia.navigation.NoteDetails;

import java.util.Arrays;
import java.util.List;

public final class AttachmentsDialogClickListener implements View.OnClickListener {
    public final NoteDetails noteDetails;
    public final View view;

    public AttachmentsDialogClickListener(NoteDetails noteDetails, View view) {
        this.noteDetails = noteDetails;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        NoteDetails noteDetails = this.noteDetails;
        View view2 = this.view;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        // The dialog is built on the host activity of NoteDetails, not on the clicked view's
        // context.
        AlertDialog.Builder builder = new AlertDialog.Builder(noteDetails.getActivity());
        Context context = noteDetails.getContext();
        Context applicationContext = context == null ? null : context.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("myData", 0);
        sharedPreferences.getString("myNameUser", "");
        String[] items = new String[10];
        items[0] = sharedPreferences.getString("myTextM1", "\u0628\u0637\u0627\u0631\u064a\u0629");
        items[1] = sharedPreferences.getString("myTextM2", "\u0634\u0631\u064a\u062d\u0629");
        items[2] = sharedPreferences.getString("myTextM3", "\u0630\u0627\u0643\u0631\u0629");
        items[3] = sharedPreferences.getString("myTextM4", "\u063a\u0637\u0627\u0621");
        items[4] = sharedPreferences.getString("myTextM5", "\u063a\u0644\u0627\u0641");
        items[5] = sharedPreferences.getString("myTextM6", "\u0634\u0627\u062d\u0646");
        items[6] = sharedPreferences.getString("myTextM7", "");
        items[7] = sharedPreferences.getString("myTextM8", "");
        items[8] = sharedPreferences.getString("myTextM9", "");
        items[9] = sharedPreferences.getString("myTextM10", "");
        // Items 0 and 3 start ticked. The array length must stay 10 so that it lines up index for
        // index with items.
        boolean[] checkedItems = {true, false, false, true, false, false, false, false, false, false};
        // Arrays.asList over a copy gives a fixed-size list that does not follow later writes to
        // the items array.
        List itemList = Arrays.asList(Arrays.copyOf(items, 10));
        builder.setTitle("\u062d\u062f\u062f \u0645\u0644\u062d\u0642\u0627\u062a \u0627\u0644\u062c\u0647\u0627\u0632");
        builder.setMultiChoiceItems(items, checkedItems, new ColorChoiceListener(checkedItems, itemList));
        builder.setPositiveButton("OK", new DeviceSelectionListener(view2, checkedItems, itemList));
        builder.setNeutralButton("Cancel", NoteDetailsZeroDialogListener.instance);
        builder.create().show();
    }
}
