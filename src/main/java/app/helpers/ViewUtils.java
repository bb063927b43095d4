/*
 * Static helpers that each fold a few view, text, navigation, preference or PDF dictionary steps
 * into one call. They keep no state and never call one another. Several begin with Kotlin
 * Intrinsics null checks that throw with the given message before any later step runs.
 */
package app.helpers;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.TableInfo;

import com.lowagie.text.pdf.ByteBuffer;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lorretia.navigation.MyData;
import com.lorretia.navigation.MyNotes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;

public class ViewUtils {
    /**
     * String.valueOf turns a null text into the four letters "null" on the button; the returned
     * view is whatever root.findViewById yields for viewId, null when nothing matches.
     */
    public static View setButtonTextAndFind(String text, Button button, View root, int viewId) {
        button.setText(String.valueOf(text));
        return root.findViewById(viewId);
    }

    /**
     * Each key takes the char listed just before it, so icon1 maps to c and icon4 to c3; a
     * repeated key ends with the later char.
     */
    public static void putCharMappings(char c, HashMap map, String icon1, char c1, String icon2, char c2, String icon3, char c3, String icon4) {
        map.put(icon1, c);
        map.put(icon2, c1);
        map.put(icon3, c2);
        map.put(icon4, c3);
    }

    /**
     * Null checks run first, so a null view fails with errorMsg before any lookup;
     * Navigation.findNavController throws IllegalStateException when root and its parents have no
     * NavController.
     */
    public static void navigateTo(View view, String errorMsg, View root, String errorMsg2, int destId, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, errorMsg);
        NavController navController = Navigation.findNavController(root);
        Intrinsics.checkExpressionValueIsNotNull(navController, errorMsg2);
        navController.navigate(destId, bundle);
    }

    public static String getCheckedResourceString(String val, String errorMsg1, MyNotes fragment, int resId, String errorMsg2) {
        Intrinsics.checkNotNullExpressionValue(val, errorMsg1);
        String s = fragment.requireContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(s, errorMsg2);
        return s;
    }

    public static Object getListItemChecked(Enum<?> data, int index, List list, int i) {
        // Objects.checkIndex throws IndexOutOfBoundsException unless 0 <= index < list.size().
        Objects.checkIndex(index, list.size());
        return list.get(i);
    }

    public static void parseAndAddDouble(String value, ArrayList list) {
        // Double.parseDouble ignores surrounding whitespace and throws NumberFormatException on
        // other bad text; " 2.5" adds 2.5 as a boxed Double.
        list.add(Double.parseDouble(value));
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatIntAndChars(int number, char c, String s, char c1, String s1) {
        // The leading "" makes every + a string join: 3 and 'a' give "3a", whereas 3 + 'a' alone
        // would be the int 100.
        return "" + number + c + s + c1 + s1;
    }

    public static String getCheckedString(MyNotes fragment, int id, String errorMsg1, String val, String errorMsg2, String val2, String errorMsg3) {
        // The resource is read before val and val2 are checked, so a lookup failure surfaces ahead
        // of their null errors.
        String s = fragment.requireContext().getString(id);
        Intrinsics.checkNotNullExpressionValue(s, errorMsg1);
        Intrinsics.checkNotNullExpressionValue(val, errorMsg2);
        Intrinsics.checkNotNullExpressionValue(val2, errorMsg3);
        return s;
    }

    public static ByteBuffer appendNameAndString(PdfName name, ByteBuffer append, String index) {
        // The name's bytes go in first, then the text of index, both onto the caller's buffer.
        return append.append(name.getBytes()).append(index);
    }

    public static String formatNow(SimpleDateFormat formatter) {
        // DateFormat.format accepts a Number as milliseconds since the epoch, so the Long yields
        // the current time in the formatter's pattern and zone.
        return formatter.format(Long.valueOf(System.currentTimeMillis()));
    }

    public static int hashCombine(String str1, int str2, int str3) {
        // int arithmetic wraps on overflow; for "a" (hash 97), 3 and 2 the result is (97 + 3) * 2
        // = 200.
        return (str1.hashCode() + str2) * str3;
    }

    public static View formatNowAndFind(SimpleDateFormat format, View contentView, int attr) {
        format.format(Long.valueOf(System.currentTimeMillis()));
        return contentView.findViewById(attr);
    }

    public static String concatInt(String a, int b) {
        return a + b;
    }

    public static void putNumber(int index, PdfDictionary dictionary, PdfName name) {
        dictionary.put(name, new PdfNumber(index));
    }

    /**
     * The length is that of the trimmed text, not of the raw text; requireNonNull reports errorMsg
     * if the text is null.
     */
    public static int getTrimmedLength(AutoCompleteTextView greetNameTextView, String errorMsg) {
        String text = greetNameTextView.getText().toString();
        Objects.requireNonNull(text, errorMsg);
        // For "  ab " the trimmed text is "ab", so the result is 2.
        return StringsKt.trim(text).toString().length();
    }

    /**
     * Appends onto the caller's builder, so the result also holds whatever it contained before.
     */
    public static String appendPairAndBuild(StringBuilder append, String s, String s2) {
        append.append(s);
        append.append(s2);
        return append.toString();
    }

    public static String appendTripleAndBuild(StringBuilder append, String s, String s2, String s3) {
        append.append(s);
        append.append(s2);
        append.append(s3);
        return append.toString();
    }

    public static StringBuilder startBuilderTriple(String b, String s, String str) {
        return new StringBuilder().append(b).append(s).append(str);
    }

    public static Bundle makeBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static float scaleAndOffset(float a, float b, float c, float d) {
        // For a=5, b=1, c=2, d=3: (5 - 1) * 2 + 3 = 11.
        return (a - b) * c + d;
    }

    public static StringBuilder startBuilder(String first) {
        return new StringBuilder().append(first);
    }

    /**
     * put replaces any column already stored under s; the new set is empty, with i only as initial
     * capacity, and a negative i throws IllegalArgumentException.
     */
    public static HashSet putAndCreateSet(HashMap hashMap, String s, TableInfo.Column aVar, int i) {
        hashMap.put(s, aVar);
        return new HashSet(i);
    }

    public static String appendPositionAndBuild(XmlPullParser parser, StringBuilder append, String s) {
        append.append(parser.getPositionDescription());
        append.append(s);
        return append.toString();
    }

    public static String appendCharAndBuild(StringBuilder append, String s, char c) {
        append.append(s);
        append.append(c);
        return append.toString();
    }

    public static void putFloatArray(float[] value, PdfDictionary dictionary, PdfName name) {
        dictionary.put(name, new PdfArray(value));
    }

    public static StringBuilder startBuilderPair(String first, String s) {
        return new StringBuilder().append(first).append(s);
    }

    public static String getTrimmedText(AutoCompleteTextView greetMessageTextView, String s) {
        String text = greetMessageTextView.getText().toString();
        Objects.requireNonNull(text, s);
        // Kotlin trim drops characters for which Char.isWhitespace holds, which covers Unicode
        // spaces that String.trim keeps.
        return StringsKt.trim(text).toString();
    }

    public static View setEditTextAndFind(String text, EditText greetOrProgressEditText, View root, int viewId) {
        // A null text is shown as "null"; the view comes from root, not from the edit text.
        greetOrProgressEditText.setText(String.valueOf(text));
        return root.findViewById(viewId);
    }

    public static String concatFour(String first, TableInfo text1_value, String s, TableInfo greetPositionTextView) {
        // Both TableInfo values are appended through their string form; a null appears as "null".
        return first + text1_value + s + greetPositionTextView;
    }

    public static String concatWithObject(String first, Fragment fragment_progress, String s) {
        return first + fragment_progress + s;
    }

    public static View saveTextAndGetView(EditText editText, SharedPreferences.Editor editor, String s, MyData dataFragment, int i) {
        // putString only stages the value on the editor; nothing is stored until the caller
        // commits or applies it.
        editor.putString(s, editText.getText().toString());
        return dataFragment.getDelegate().findViewById(i);
    }

    public static View showCountAndGetView(Integer count, TextView textView, MyNotes fragment) {
        // String.valueOf on a null Integer gives "null", so the label reads "null" rather than
        // throwing.
        textView.setText(String.valueOf(count));
        return fragment.getView();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendRecyclerText(RecyclerView recyclerView, StringBuilder delegate) {
        delegate.append(recyclerView);
        return delegate.toString();
    }

    public static SimpleDateFormat createDateFormat(SimpleDateFormat simpleDateFormat, String str5, Locale locale) {
        simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        // The pattern is parsed here, so an invalid str5 throws IllegalArgumentException and a
        // null one NullPointerException.
        return new SimpleDateFormat(str5, locale);
    }
}
