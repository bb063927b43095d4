/*
 * Settings screen that loads stored text details and five on/off flags into a form, and lets the
 * user change the logo image. onCreate reads names, addresses, phone and free-text lines from the
 * "myData" preferences and the flags from "myPrefs", fills the fields and checkboxes, then gives
 * clicks to listener classes that each receive this activity. onActivityResult takes an image
 * picked with request code 2, writes a PNG copy into a REPAIR-SHOP folder and stores that file's
 * path under mImageUri, the key onCreate reads back. onRadioButtonClicked sends a checkbox click
 * to saveOptionsChecked or saveOptionsUnchecked, which write the flags onCreate restores.
 */
package com.lorretia.navigation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.CloseDataClickListener;
import app.listeners.DataAllCheck3Listener;
import app.listeners.DataAllCheck4Listener;
import app.listeners.DataAllCheck5Listener;
import app.listeners.MyDataRadioClickListener;
import app.listeners.PersonalDataSaveListener;
import app.listeners.PickImageListener;
import app.listeners.RadioClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public final class MyData extends AppCompatActivity {
    /**
     * Assigned 0 in the static block below instead of at the declaration, so it is not a
     * compile-time constant and reads go through the field instead of being inlined.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Restores the form from preferences, then attaches listeners. Every getString has a default,
     * so a first run shows built-in sample text, and values saved earlier replace it field by
     * field. setChecked does not fire an OnClickListener, and the listeners are attached only at
     * the end, so restoring the boxes writes nothing back to preferences.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_data);
        // getSupportActionBar returns null when the theme has no action bar, so each of these
        // three steps is skipped in that case; the up arrow enabled here is the item
        // onOptionsItemSelected handles.
        ActionBar t = getSupportActionBar();
        if (t != null) {
            t.setTitle(getString(R.string.title21));
        }
        ActionBar t2 = getSupportActionBar();
        if (t2 != null) {
            t2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar t3 = getSupportActionBar();
        if (t3 != null) {
            t3.setDisplayShowHomeEnabled(true);
        }
        // Each key read from "myData" must match the key its writer uses, as mImageUri does in
        // onActivityResult, or a saved value never reaches the form.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myData", 0);
        String string = sharedPreferences.getString("myNameAr", "اسم المركز");
        String string2 = sharedPreferences.getString("myAddressAr", "عنوان المركز");
        String string3 = sharedPreferences.getString("myPhone", "00967-700000000");
        String string4 = sharedPreferences.getString("myNameEn", "info@shop.example");
        String string5 = sharedPreferences.getString("myAddressEn", "");
        // The default here also serves as a marker: the check below treats a stored value equal to
        // it as no custom image chosen yet.
        String string6 = sharedPreferences.getString("mImageUri", "content://media/external/images/media/10520");
        String string7 = sharedPreferences.getString("mySendWhatsapp", "+967");
        // With no custom image stored, the ImageView keeps its layout image and the caption asks
        // for a tap to change it.
        if (Intrinsics.areEqual(string6, "content://media/external/images/media/10520")) {
            BitmapFactory.decodeResource(getResources(), R.drawable.alkamel_soft);
            ((TextView) findViewById(R.id.tePathImg)).setText("اضغط على الصورة لتغيير الشعار ");
        } else {
            // Otherwise the stored value, which onActivityResult writes as an absolute file path,
            // is shown as the caption and parsed into a Uri for the ImageView; a path such as
            // /x/REPAIR-SHOP/12345.png parses to a Uri with no scheme.
            BitmapFactory.decodeFile(string6);
            ImageView imageView = (ImageView) findViewById(R.id.imageView5);
            Uri uri3;
            // Guards against a null value by passing a null Uri instead of parsing it.
            if (string6 == null) {
                uri3 = null;
            } else {
                uri3 = Uri.parse(string6);
                Intrinsics.checkNotNullExpressionValue(uri3, "parse(this)");
            }
            imageView.setImageURI(uri3);
            ((TextView) findViewById(R.id.tePathImg)).setText(string6);
        }
        // Free-text lines plus two lists of ten labels (H1 to H10, M1 to M10); slots 7 to 10 of
        // each list default to an empty string, so they stay blank until filled.
        String string8 = sharedPreferences.getString("myText1", " * لا يتم تسليم الجهاز إلا بهذا السند");
        String string9 = sharedPreferences.getString("myText2", " * المركز غير مسؤول عن فقدان الجهاز بعد تركه أكثر من شهر");
        String string10 = sharedPreferences.getString("myText3", " * المركز غير مسئول عن فقدان البيانات اثناء الصيانة مالم  يكن هنا اتفاق مسبق");
        String string11 = sharedPreferences.getString("myText4", "تطبيق الصيانة");
        String string12 = sharedPreferences.getString("myText5", "يرجئ استلام الجهاز في اقرب وقت");
        String string13 = sharedPreferences.getString("myTextH1", "جديد");
        String string14 = sharedPreferences.getString("myTextH2", "مستخدم");
        String string15 = sharedPreferences.getString("myTextH3", "مشروخ الزجاجه");
        String string16 = sharedPreferences.getString("myTextH4", "مكسور الغلاف");
        String string17 = sharedPreferences.getString("myTextH5", "وقع بين ماء");
        String string18 = sharedPreferences.getString("myTextH6", "الشاشة غير سليمة");
        String string19 = sharedPreferences.getString("myTextH7", "");
        String string20 = sharedPreferences.getString("myTextH8", "");
        String string21 = sharedPreferences.getString("myTextH9", "");
        String string22 = sharedPreferences.getString("myTextH10", "");
        String string23 = sharedPreferences.getString("myTextM1", "بطارية");
        String string24 = sharedPreferences.getString("myTextM2", "شريحة");
        String string25 = sharedPreferences.getString("myTextM3", "ذاكرة");
        String string26 = sharedPreferences.getString("myTextM4", "غطاء");
        String string27 = sharedPreferences.getString("myTextM5", "غلاف");
        String str = string23;
        String string28 = sharedPreferences.getString("myTextM6", "شاحن");
        String string29 = sharedPreferences.getString("myTextM7", "");
        String str2 = string24;
        String string30 = sharedPreferences.getString("myTextM8", "");
        String str3 = string25;
        String string31 = sharedPreferences.getString("myTextM9", "");
        String str4 = string26;
        String string32 = sharedPreferences.getString("myTextM10", "");
        // Flags live in a separate "myPrefs" file. The checkbox-to-key mapping here is the one
        // saveOptionsChecked and saveOptionsUnchecked use: rb_allll2 to myUserIdLogin, rb_allll3
        // to isIntroOpnend, and the other three boxes to keys named after their ids.
        SharedPreferences sharedPreferences2 = getApplicationContext().getSharedPreferences("myPrefs", 0);
        boolean z = sharedPreferences2.getBoolean("myUserIdLogin", false);
        boolean z2 = sharedPreferences2.getBoolean("isIntroOpnend", false);
        boolean z3 = sharedPreferences2.getBoolean("rb_allll4", false);
        boolean z4 = sharedPreferences2.getBoolean("rb_allll5", false);
        boolean z5 = sharedPreferences2.getBoolean("rb_allll9", false);
        ((CheckBox) findViewById(R.id.rb_allll2)).setChecked(z);
        ((CheckBox) findViewById(R.id.rb_allll3)).setChecked(z2);
        ((CheckBox) findViewById(R.id.rb_allll4)).setChecked(z3);
        ((CheckBox) findViewById(R.id.rb_allll5)).setChecked(z4);
        ((CheckBox) findViewById(R.id.rb_allll9)).setChecked(z5);
        ((EditText) findViewById(R.id.etmy_name_ar)).setText(string);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.etmy_address_ar);
        CharSequence charSequence = string2;
        autoCompleteTextView.setText(charSequence);
        AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) findViewById(R.id.etmy_phone);
        CharSequence charSequence2 = string3;
        autoCompleteTextView2.setText(charSequence2);
        AutoCompleteTextView autoCompleteTextView3 = (AutoCompleteTextView) findViewById(R.id.etmy_name_en);
        CharSequence charSequence3 = string4;
        autoCompleteTextView3.setText(charSequence3);
        AutoCompleteTextView autoCompleteTextView4 = (AutoCompleteTextView) findViewById(R.id.etmy_address_en);
        CharSequence charSequence4 = string5;
        autoCompleteTextView4.setText(charSequence4);
        ((EditText) findViewById(R.id.etmy_text_send)).setText(string7);
        EditText editText = (EditText) findViewById(R.id.etmy_text_1);
        CharSequence charSequence5 = string8;
        editText.setText(charSequence5);
        AutoCompleteTextView autoCompleteTextView5 = (AutoCompleteTextView) findViewById(R.id.etmy_text_2);
        CharSequence charSequence6 = string9;
        autoCompleteTextView5.setText(charSequence6);
        AutoCompleteTextView autoCompleteTextView6 = (AutoCompleteTextView) findViewById(R.id.etmy_text_3);
        CharSequence charSequence7 = string10;
        autoCompleteTextView6.setText(charSequence7);
        ((EditText) findViewById(R.id.etmy_text_4)).setText(string11);
        ((EditText) findViewById(R.id.etmy_text_5)).setText(string12);
        ((EditText) findViewById(R.id.etmy_text_h_1)).setText(string13);
        ((EditText) findViewById(R.id.etmy_text_h_2)).setText(string14);
        ((EditText) findViewById(R.id.etmy_text_h_3)).setText(string15);
        ((EditText) findViewById(R.id.etmy_text_h_4)).setText(string16);
        ((EditText) findViewById(R.id.etmy_text_h_5)).setText(string17);
        ((EditText) findViewById(R.id.etmy_text_h_6)).setText(string18);
        ((EditText) findViewById(R.id.etmy_text_h_7)).setText(string19);
        ((EditText) findViewById(R.id.etmy_text_h_8)).setText(string20);
        ((EditText) findViewById(R.id.etmy_text_h_9)).setText(string21);
        ((EditText) findViewById(R.id.etmy_text_h_10)).setText(string22);
        ((EditText) findViewById(R.id.etmy_text_m_1)).setText(str);
        ((EditText) findViewById(R.id.etmy_text_m_2)).setText(str2);
        ((EditText) findViewById(R.id.etmy_text_m_3)).setText(str3);
        ((EditText) findViewById(R.id.etmy_text_m_4)).setText(str4);
        ((EditText) findViewById(R.id.etmy_text_m_5)).setText(string27);
        ((EditText) findViewById(R.id.etmy_text_m_6)).setText(string28);
        ((EditText) findViewById(R.id.etmy_text_m_7)).setText(string29);
        ((EditText) findViewById(R.id.etmy_text_m_8)).setText(string30);
        ((EditText) findViewById(R.id.etmy_text_m_9)).setText(string31);
        ((EditText) findViewById(R.id.etmy_text_m_10)).setText(string32);
        ((ImageView) findViewById(R.id.imageView5)).setOnClickListener(new PickImageListener(this));
        ((CheckBox) findViewById(R.id.rb_allll9)).setOnClickListener(new RadioClickListener(this));
        ((CheckBox) findViewById(R.id.rb_allll5)).setOnClickListener(new DataAllCheck5Listener(this));
        ((CheckBox) findViewById(R.id.rb_allll4)).setOnClickListener(new DataAllCheck4Listener(this));
        ((CheckBox) findViewById(R.id.rb_allll3)).setOnClickListener(new DataAllCheck3Listener(this));
        ((CheckBox) findViewById(R.id.rb_allll2)).setOnClickListener(new MyDataRadioClickListener(this));
        ((Button) findViewById(R.id.my_save)).setOnClickListener(new PersonalDataSaveListener(this));
        ((Button) findViewById(R.id.exit)).setOnClickListener(new CloseDataClickListener(this));
    }

    /**
     * Handles only the one item id compared below: it closes the activity and returns true to mark
     * the event consumed. Any other item returns false, so the framework keeps dispatching it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() != 16908332) {
            return false;
        }
        finish();
        return true;
    }

    /**
     * Handles the picked image in three steps: load it as a Bitmap, write a PNG copy to external
     * storage, then store that copy's path under mImageUri and show the picked Uri. If creating or
     * writing the file fails, the method returns after a toast, so the stored path and the image
     * view stay as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Context prefsContext;
        Context bitmapContext;
        String str;
        Context filesContext;
        File file;
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            int initialIndex = MainFragment.initialIndex;
            // Only request code 2 with result code -1 and a non-null data Uri is processed; any
            // other result, a cancelled pick included, falls through and does nothing.
            if (requestCode == 2 && resultCode == -1 && intent != null && intent.getData() != null) {
                Uri data = intent.getData();
                Context applicationContext = getApplicationContext();
                Context context = null;
                // Each null branch on the application context ends in Intrinsics.checkNotNull,
                // which throws at once on null, so these branches only change where such a failure
                // surfaces.
                if (applicationContext == null) {
                    bitmapContext = null;
                } else {
                    bitmapContext = applicationContext.getApplicationContext();
                }
                Intrinsics.checkNotNull(bitmapContext);
                // getBitmap reads the whole image through the content resolver and can throw
                // IOException, which the outer catch rethrows unchanged.
                Bitmap bitmap3 = MediaStore.Images.Media.getBitmap(bitmapContext.getContentResolver(), data);
                // These checks throw if the Uri or the decoded bitmap is null; the string passed
                // to each is used only in the exception message.
                Intrinsics.checkExpressionValueIsNotNull(data, "bitmap");
                Intrinsics.checkNotNullExpressionValue(bitmap3, "paramIntent2");
                Intrinsics.checkNotNullParameter(bitmap3, "paramBitmap");
                Intrinsics.checkParameterIsNotNull(bitmap3, "myBitmap");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect; the whole encoded image
                // is held in memory before it is written.
                bitmap3.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                StringBuilder sb = new StringBuilder();
                // From API 29 the copy goes to the first app-specific external files directory,
                // which needs no storage permission; older versions use the shared external
                // storage root. Either way REPAIR-SHOP is appended, giving <root>/REPAIR-SHOP.
                if (Build.VERSION.SDK_INT >= 29) {
                    Context applicationContext2 = getApplicationContext();
                    if (applicationContext2 == null) {
                        filesContext = null;
                    } else {
                        filesContext = applicationContext2.getApplicationContext();
                    }
                    Intrinsics.checkNotNull(filesContext);
                    file = filesContext.getExternalFilesDirs(null)[0].getAbsoluteFile();
                } else {
                    file = Environment.getExternalStorageDirectory();
                }
                sb.append(file.toString());
                sb.append("/REPAIR-SHOP");
                File file2 = new File(sb.toString());
                Log.d("fee", file2.toString());
                // The mkdirs result is not checked. If the folder still does not exist,
                // createNewFile below throws IOException, which is caught and reported, and the
                // stored path stays as it was.
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                try {
                    Log.d("heel", file2.toString());
                    StringBuilder sb2 = new StringBuilder();
                    // The file name is the current time in milliseconds plus .png, so a clock
                    // value of 12345 gives 12345.png; two picks in the same millisecond would
                    // write to the same file.
                    sb2.append(Calendar.getInstance().getTimeInMillis());
                    sb2.append(".png");
                    File file3 = new File(file2, sb2.toString());
                    file3.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file3);
                    // Writes the PNG bytes buffered above in a single call.
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    Context applicationContext3 = getApplicationContext();
                    Context scanContext;
                    if (applicationContext3 == null) {
                        scanContext = null;
                    } else {
                        scanContext = applicationContext3.getApplicationContext();
                    }
                    Intrinsics.checkNotNull(scanContext);
                    // Registers the new file with the media scanner so gallery apps can see it;
                    // the scan runs asynchronously and no completion callback is passed.
                    MediaScannerConnection.scanFile(scanContext, new String[]{file3.getPath()}, new String[]{"image/PNG"}, null);
                    fileOutputStream.close();
                    // The copy's absolute path, not the picked content Uri, is the value stored
                    // under mImageUri below.
                    String absolutePath = file3.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "paramBitmap.absolutePath");
                    str = absolutePath;
                } catch (IOException e) {
                    // Any IOException from creating or writing the file is shown as a long toast
                    // and ends the method before preferences change.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                    return;
                }
                // The toast and the ImageView use the picked content Uri while the preference gets
                // the file path, so this screen shows the source now and the copy after the next
                // onCreate.
                Toast.makeText(getApplicationContext(), String.valueOf(intent.getData()), Toast.LENGTH_LONG).show();
                ((ImageView) findViewById(R.id.imageView5)).setImageURI(intent.getData());
                String valueOf = String.valueOf(intent.getData());
                Context applicationContext4 = getApplicationContext();
                if (applicationContext4 == null) {
                    prefsContext = null;
                } else {
                    prefsContext = applicationContext4.getApplicationContext();
                }
                Intrinsics.checkNotNull(prefsContext);
                // commit writes synchronously, so the new path is saved before the method
                // continues.
                SharedPreferences.Editor edit = prefsContext.getSharedPreferences("myData", 0).edit();
                edit.putString("mImageUri", str);
                edit.commit();
                Uri data2 = intent.getData();
                Context applicationContext5 = getApplicationContext();
                if (applicationContext5 != null) {
                    context = applicationContext5.getApplicationContext();
                }
                Intrinsics.checkNotNull(context);
                Bitmap bitmap4 = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data2);
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                bitmap4.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream2);
                byte[] byteArray = byteArrayOutputStream2.toByteArray();
                Uri.parse(String.valueOf(intent.getData()));
            }
        } catch (Throwable thrown) {
            // Passes any throwable, checked IOException included, to the caller unchanged instead
            // of wrapping it; the throw keyword only satisfies the compiler, because sneakyThrow
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works out which of the five checkboxes the view is, then calls saveOptionsChecked if that
     * box is now checked and saveOptionsUnchecked otherwise. Each helper scans all five boxes, so
     * a click also rewrites other boxes in the same state: checking rb_allll4 while rb_allll9 is
     * already checked writes true for both and leaves the keys of unchecked boxes untouched.
     */
    public final void onRadioButtonClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Intrinsics.areEqual falls back to equals, which for views is identity, so only the exact
        // clicked instance matches.
        if (Intrinsics.areEqual((CheckBox) findViewById(R.id.rb_allll4), (CheckBox) view)) {
            if (((CheckBox) findViewById(R.id.rb_allll4)).isChecked()) {
                saveOptionsChecked();
            }
            if (!((CheckBox) findViewById(R.id.rb_allll4)).isChecked()) {
                saveOptionsUnchecked();
            }
        }
        if (Intrinsics.areEqual((CheckBox) findViewById(R.id.rb_allll5), (CheckBox) view)) {
            if (((CheckBox) findViewById(R.id.rb_allll5)).isChecked()) {
                saveOptionsChecked();
            }
            if (!((CheckBox) findViewById(R.id.rb_allll5)).isChecked()) {
                saveOptionsUnchecked();
            }
        }
        if (Intrinsics.areEqual((CheckBox) findViewById(R.id.rb_allll9), (CheckBox) view)) {
            if (((CheckBox) findViewById(R.id.rb_allll9)).isChecked()) {
                saveOptionsChecked();
            }
            if (!((CheckBox) findViewById(R.id.rb_allll9)).isChecked()) {
                saveOptionsUnchecked();
            }
        }
        if (Intrinsics.areEqual((CheckBox) findViewById(R.id.rb_allll2), (CheckBox) view)) {
            if (((CheckBox) findViewById(R.id.rb_allll2)).isChecked()) {
                saveOptionsChecked();
            }
            if (!((CheckBox) findViewById(R.id.rb_allll2)).isChecked()) {
                saveOptionsUnchecked();
            }
        }
        if (Intrinsics.areEqual((CheckBox) findViewById(R.id.rb_allll3), (CheckBox) view)) {
            if (((CheckBox) findViewById(R.id.rb_allll3)).isChecked()) {
                saveOptionsChecked();
            }
            if (!((CheckBox) findViewById(R.id.rb_allll3)).isChecked()) {
                saveOptionsUnchecked();
            }
        }
    }

    /**
     * Writes false for every checkbox that is now unchecked and leaves the keys of checked boxes
     * alone; when all five are checked it writes nothing. Each put has its own commit on the
     * shared editor, so one call can make up to five synchronous writes.
     */
    public final void saveOptionsUnchecked() {
        SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("myPrefs", 0).edit();
        if (!((CheckBox) findViewById(R.id.rb_allll5)).isChecked()) {
            edit.putBoolean("rb_allll5", false);
            edit.commit();
        }
        if (!((CheckBox) findViewById(R.id.rb_allll9)).isChecked()) {
            edit.putBoolean("rb_allll9", false);
            edit.commit();
        }
        if (!((CheckBox) findViewById(R.id.rb_allll4)).isChecked()) {
            edit.putBoolean("rb_allll4", false);
            edit.commit();
        }
        if (!((CheckBox) findViewById(R.id.rb_allll2)).isChecked()) {
            edit.putBoolean("myUserIdLogin", false);
            edit.commit();
        }
        if (!((CheckBox) findViewById(R.id.rb_allll3)).isChecked()) {
            edit.putBoolean("isIntroOpnend", false);
            edit.commit();
        }
    }

    /**
     * Writes true only for boxes now checked. Together with saveOptionsUnchecked, a click syncs
     * only the boxes whose state matches the clicked one, so a key can stay out of date until a
     * click of the opposite state.
     */
    public final void saveOptionsChecked() {
        SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("myPrefs", 0).edit();
        if (((CheckBox) findViewById(R.id.rb_allll5)).isChecked()) {
            edit.putBoolean("rb_allll5", true);
            edit.commit();
        }
        if (((CheckBox) findViewById(R.id.rb_allll9)).isChecked()) {
            edit.putBoolean("rb_allll9", true);
            edit.commit();
        }
        if (((CheckBox) findViewById(R.id.rb_allll4)).isChecked()) {
            edit.putBoolean("rb_allll4", true);
            edit.commit();
        }
        if (((CheckBox) findViewById(R.id.rb_allll2)).isChecked()) {
            edit.putBoolean("myUserIdLogin", true);
            edit.commit();
        }
        if (((CheckBox) findViewById(R.id.rb_allll3)).isChecked()) {
            edit.putBoolean("isIntroOpnend", true);
            edit.commit();
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
