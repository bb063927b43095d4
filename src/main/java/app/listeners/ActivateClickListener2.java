/*
 * Handles clicks on the activation screen's buy control. It first shows linearLayout42. On the
 * first press, while the Buyapplication label still reads text13, it changes the label to
 * co_text12. On API 29 and above it then builds a numeric code from the device's ANDROID_ID, puts
 * it in the Aimel view and shows it in a toast. Below API 29 it hands off to the activity's
 * checkPhonePermission. Later presses show the code Aimel already holds and recolour the labels.
 * Both paths end by recolouring the activation input and setting its hint.
 */
package app.listeners;

import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public final class ActivateClickListener2 implements View.OnClickListener {
    /**
     * Owning activity; every view lookup, string resource and toast context in onClick goes
     * through it.
     */
    public final ActivateActivity activity;

    public ActivateClickListener2(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        ActivateActivity activateActivity = this.activity;
        ((LinearLayout) activateActivity.findViewById(R.id.linearLayout42)).setVisibility(0);
        ((TextView) activateActivity.findViewById(R.id.Buyapplication)).setTextColor(Color.parseColor("#FF33B5E5"));

        // The label's text acts as the state flag. This branch changes it to co_text12, so a
        // second click falls to the else branch and no new code is built while the label keeps
        // that text.
        if (Objects.equals(((TextView) activateActivity.findViewById(R.id.Buyapplication)).getText(), activateActivity.getString(R.string.text13))) {
            ((TextView) activateActivity.findViewById(R.id.Buyapplication)).setText(activateActivity.getString(R.string.co_text12));
            if (Build.VERSION.SDK_INT >= 29) {
                java.util.ArrayList emptyCells3;
                emptyCells3 = new ArrayList();
                // Fills the list with every value from 10000 to 99999 inclusive, 90000 entries.
                // The end check comes after the add, so 99999 is added before the loop breaks.
                int i = 10000;
                while (true) {
                    int end = 99999;
                    emptyCells3.add(Long.valueOf(((long) i)));
                    if (i == end) {
                        break;
                    }
                    i = i + 1;
                }
                java.util.Random myRandom = new Random();
                int max3 = emptyCells3.size();
                int min3 = 0;
                // Each nextInt(size - 0) + 0 gives an index from 0 to 89999, so each pick is a
                // five-digit number from the list. The three draws are independent and may repeat.
                int randIndex = myRandom.nextInt(max3 - min3) + min3;
                int min2 = 0;
                int randIndex2 = myRandom.nextInt(emptyCells3.size() - min2) + min2;
                int min = 0;
                int randIndex3 = myRandom.nextInt(emptyCells3.size() - min) + min;
                long myCardPart1 = (Long) emptyCells3.get(randIndex);
                long myCardPart2 = (Long) emptyCells3.get(randIndex2);
                long myCardPart3 = (Long) emptyCells3.get(randIndex3);
                // Reads the device's ANDROID_ID string; the loop below maps only lowercase a to f
                // and copies any other character unchanged.
                String android_id2 = Settings.Secure.getString(activateActivity.getContentResolver(), "android_id");
                java.util.ArrayList androidFingerprintArray;
                androidFingerprintArray = new ArrayList();

                // Hex letters of the device id are written as their two-digit decimal values
                int end2 = android_id2.length();
                String message1;
                int i2 = 0;
                // Example: an id starting "3fa0" yields the pieces 3, 15, 10 and 0, one list entry
                // per character.
                while (i2 < end2) {
                    char[] value = android_id2.toCharArray();
                    message1 = String.valueOf(value[i2]);
                    switch (message1) {
                    case "a":
                        androidFingerprintArray.add("10");
                        break;
                    case "b":
                        androidFingerprintArray.add("11");
                        break;
                    case "c":
                        androidFingerprintArray.add("12");
                        break;
                    case "d":
                        androidFingerprintArray.add("13");
                        break;
                    case "e":
                        androidFingerprintArray.add("14");
                        break;
                    case "f":
                        androidFingerprintArray.add("15");
                        break;
                    default:
                        androidFingerprintArray.add(String.valueOf(value[i2]));
                    }
                    int i3 = 1;
                    i2 = i2 + i3;
                }
                // List.toString gives "[3, 15, 10, 0]", and removing the commas, brackets and
                // spaces joins the pieces into "315100".
                String myAndroidId2 = androidFingerprintArray.toString();
                myAndroidId2 = myAndroidId2.replace(",", "");
                myAndroidId2 = myAndroidId2.replace("[", "");
                myAndroidId2 = myAndroidId2.replace(" ", "");
                myAndroidId2 = myAndroidId2.replace("]", "");
                ((TextView) activateActivity.findViewById(R.id.Aimel)).setText(myAndroidId2);

                // The toast text is the prefix followed by the code just written to Aimel, read
                // back from the view.
                String codeMessage = "احتفظ بهذا الكود" + ((TextView) activateActivity.findViewById(R.id.Aimel)).getText();
                Toast.makeText(activateActivity, codeMessage, Toast.LENGTH_LONG).show();
            } else {
                // Below API 29 no code is built here; the activity's checkPhonePermission
                // continues the flow.
                activateActivity.checkPhonePermission();
            }
        } else {
            // Repeat press: the toast shows co_text13 followed by Aimel's current text, then the
            // label and code view get new colours and a colorNew background.
            String message5 = activateActivity.getString(R.string.co_text13);
            String savedCodeMessage = message5 + ((TextView) activateActivity.findViewById(R.id.Aimel)).getText();
            Toast.makeText(activateActivity, savedCodeMessage, Toast.LENGTH_LONG).show();
            ((TextView) activateActivity.findViewById(R.id.Buyapplication)).setTextColor(Color.parseColor("#FF0099CC"));
            ((TextView) activateActivity.findViewById(R.id.Aimel)).setTextColor(Color.parseColor("#FFFF4444"));
            ((TextView) activateActivity.findViewById(R.id.Aimel)).setBackgroundColor(activateActivity.getResources().getColor(R.color.colorNew));
        }
        ((EditText) activateActivity.findViewById(R.id.edit_text_activate)).setTextColor(Color.parseColor("#FFCC0000"));
        ((EditText) activateActivity.findViewById(R.id.edit_text_activate)).setHint(activateActivity.getString(R.string.co_text14));
    }
}
