/*
 * Builds and shows a multi-choice dialog of ten status labels read from the myData preferences.
 * ColorChoiceListener2 records each tick in a boolean array that is shared with the rest of the
 * flow. OK passes that array, the label list and the stored view to PhoneSelectionConfirmListener.
 * Cancel uses a listener that takes no action.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorretia.navigation.NoteDetails;

import java.util.Arrays;
import java.util.List;

public final class PhoneStatusDialogClickListener implements View.OnClickListener {
    public final NoteDetails noteDetails;
    public final View view;

    public PhoneStatusDialogClickListener(NoteDetails noteDetails, View view) {
        this.noteDetails = noteDetails;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment mVar = this.noteDetails;
        View view2 = this.view;
        int img = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mVar, "this$0");

        AlertDialog.Builder builder = new AlertDialog.Builder(mVar.getActivity());
        Context context = mVar.getContext();
        // A fragment with no context yields null here, and the check that follows then fails
        // before any preferences are read.
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Intrinsics.checkNotNull(applicationContext);
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("myData", 0);

        // Keys myTextH1 to myTextH5 fall back to built-in labels when unset. H6 to H10 fall back
        // to empty strings, so unset slots show as blank rows.
        String string = sharedPreferences.getString("myTextH1", "جديد");
        String string2 = sharedPreferences.getString("myTextH2", "مستخدم");
        String string3 = sharedPreferences.getString("myTextH3", "مشروخ الزجاجه");
        String string4 = sharedPreferences.getString("myTextH4", "مكسور الغلاف");
        String string5 = sharedPreferences.getString("myTextH5", "وقع بين ماء");

        String string6 = sharedPreferences.getString("myTextH6", "");
        String string7 = sharedPreferences.getString("myTextH7", "");
        String string8 = sharedPreferences.getString("myTextH8", "");
        String string9 = sharedPreferences.getString("myTextH9", "");
        String string10 = sharedPreferences.getString("myTextH10", "");

        // List order fixes row order: dialog row i shows the value of key myTextH(i+1).
        List<String> asList = Arrays.asList(string, string2, string3, string4, string5, string6, string7, string8, string9, string10);

        // Ten flags, one per label, all start unticked. The same array goes to the dialog, the
        // tick listener and the OK handler, so all three see the same state.
        boolean[] checkedColors = {false, false, false, false, false, false, false, false, false, false};
        builder.setTitle("حدد حالة الهاتف");
        builder.setMultiChoiceItems(asList.toArray(new String[0]), checkedColors,
                new ColorChoiceListener2(checkedColors, asList));

        builder.setPositiveButton("OK", new PhoneSelectionConfirmListener(view2, checkedColors, asList));
        builder.setNeutralButton("Cancel", NoOpDialogListener5.instance);
        builder.create().show();

    }
}
