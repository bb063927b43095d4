/*
 * Saves the personal-data form to the myData preferences and returns to the main screen. On click
 * it reads 31 fields: the Arabic and English name and address, the phone, the etmy_text_send text,
 * five general texts, and ten each of the H and M texts. It stores each one under a key equal to
 * its local variable name and commits the edit. It then launches MainActivity and shows a
 * confirmation toast.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.lorretia.navigation.MainActivity;
import com.lorretia.navigation.MyData;
import com.lorretia.navigation.R;

public final class PersonalDataSaveListener implements View.OnClickListener {
    public final MyData activity;

    public PersonalDataSaveListener(MyData activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MyData activity = this.activity;
        // One editor collects every value, so all 31 keys are written together by the single
        // commit below.
        SharedPreferences.Editor edit = activity.getApplicationContext().getSharedPreferences("myData", 0).edit();
        // Views are cast either to EditText or to AutoCompleteTextView. Each AutoCompleteTextView
        // cast needs that layout view to really be one, or the click throws ClassCastException.
        // String.valueOf turns each view's text into a plain String.
        String myNameAr = String.valueOf(((EditText) activity.findViewById(R.id.etmy_name_ar)).getText());
        String myAddressAr = String.valueOf(((AutoCompleteTextView) activity.findViewById(R.id.etmy_address_ar)).getText());
        String myPhone = String.valueOf(((AutoCompleteTextView) activity.findViewById(R.id.etmy_phone)).getText());
        String myNameEn = String.valueOf(((AutoCompleteTextView) activity.findViewById(R.id.etmy_name_en)).getText());
        String myAddressEn = String.valueOf(((AutoCompleteTextView) activity.findViewById(R.id.etmy_address_en)).getText());
        String mySendWhatsapp = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_send)).getText());
        String myText1 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_1)).getText());
        String myText2 = String.valueOf(((AutoCompleteTextView) activity.findViewById(R.id.etmy_text_2)).getText());
        String myText3 = String.valueOf(((AutoCompleteTextView) activity.findViewById(R.id.etmy_text_3)).getText());
        String myText4 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_4)).getText());
        String myText5 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_5)).getText());
        // The ten H fields, etmy_text_h_1 to etmy_text_h_10, map one-to-one to the keys myTextH1
        // to myTextH10.
        String myTextH1 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_1)).getText());
        String myTextH2 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_2)).getText());
        String myTextH3 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_3)).getText());
        String myTextH4 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_4)).getText());
        String myTextH5 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_5)).getText());
        String myTextH6 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_6)).getText());
        String myTextH7 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_7)).getText());
        String myTextH8 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_8)).getText());
        String myTextH9 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_9)).getText());
        String myTextH10 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_h_10)).getText());
        // The ten M fields, etmy_text_m_1 to etmy_text_m_10, map one-to-one to the keys myTextM1
        // to myTextM10.
        String myTextM1 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_1)).getText());
        String myTextM2 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_2)).getText());
        String myTextM3 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_3)).getText());
        String myTextM4 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_4)).getText());
        String myTextM5 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_5)).getText());
        String myTextM6 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_6)).getText());
        String myTextM7 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_7)).getText());
        String myTextM8 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_8)).getText());
        String myTextM9 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_9)).getText());
        String myTextM10 = String.valueOf(((EditText) activity.findViewById(R.id.etmy_text_m_10)).getText());
        // Keys equal the variable names, for example myTextH10. Any reader of the myData
        // preferences must use exactly these keys to get the saved values.
        edit.putString("myNameAr", myNameAr);
        edit.putString("myAddressAr", myAddressAr);
        edit.putString("myPhone", myPhone);
        edit.putString("myNameEn", myNameEn);
        edit.putString("myAddressEn", myAddressEn);
        edit.putString("mySendWhatsapp", mySendWhatsapp);
        edit.putString("myText1", myText1);
        edit.putString("myText2", myText2);
        edit.putString("myText3", myText3);
        edit.putString("myText4", myText4);
        edit.putString("myText5", myText5);
        edit.putString("myTextH1", myTextH1);
        edit.putString("myTextH2", myTextH2);
        edit.putString("myTextH3", myTextH3);
        edit.putString("myTextH4", myTextH4);
        edit.putString("myTextH5", myTextH5);
        edit.putString("myTextH6", myTextH6);
        edit.putString("myTextH7", myTextH7);
        edit.putString("myTextH8", myTextH8);
        edit.putString("myTextH9", myTextH9);
        edit.putString("myTextH10", myTextH10);
        edit.putString("myTextM1", myTextM1);
        edit.putString("myTextM2", myTextM2);
        edit.putString("myTextM3", myTextM3);
        edit.putString("myTextM4", myTextM4);
        edit.putString("myTextM5", myTextM5);
        edit.putString("myTextM6", myTextM6);
        edit.putString("myTextM7", myTextM7);
        edit.putString("myTextM8", myTextM8);
        edit.putString("myTextM9", myTextM9);
        edit.putString("myTextM10", myTextM10);
        // commit writes the preferences synchronously on this thread before the next activity is
        // launched; its boolean result is not checked.
        edit.commit();
        // The intent targets MainActivity with the given flags value. The toast is shown with this
        // activity as context after the start request.
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.addFlags(268468224);
        this.activity.startActivity(intent);
        Toast.makeText(this.activity, " تتم حفظ البيانات الشخصية", Toast.LENGTH_LONG).show();
    }
}
