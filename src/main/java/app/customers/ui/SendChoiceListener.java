/*
 * Dialog button handler that sends the customer's debit text by WhatsApp or SMS, chosen by the
 * string in send. It first saves the etmySendWhatsapp text to preferences under "endSmsSend". It
 * then reads the phone from cusMobile and builds either a VIEW intent to the WhatsApp send
 * endpoint or a SENDTO intent with an sms_body extra. The intent is started from the CustDebit
 * fragment. Any other choice, null included, only shows a toast.
 */
package app.customers.ui;

import kotlin.text.StringsKt;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.lorretia.navigation.CustomersAndSuppliers.CustDebit;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Arrays;

public final class SendChoiceListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor prefsEditor;
    public final View view;
    /**
     * Shared reference set by selector listeners such as SmsSelectListener; its element is
     * compared with "whatsapp" and "sms" on each click.
     */
    public final Ref.ObjectRef send;
    public final CustDebit debitFragment;
    /**
     * Its element holds a prefix string put in front of phone numbers that start with neither "+"
     * nor "00".
     */
    public final Ref.ObjectRef mySend;
    public final String phone;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(send, "$send");
        Intrinsics.checkNotNullParameter(debitFragment, "this$0");
        Intrinsics.checkNotNullParameter(mySend, "$mySendWhatsapp");
        // The phone is read from the view on each click rather than taken from the constructor
        // argument.
        String phone = ((AutoCompleteTextView)view.findViewById(R.id.cusMobile)).getText().toString();
        prefsEditor.putString("endSmsSend", ((AutoCompleteTextView)view.findViewById(R.id.etmySendWhatsapp)).getText().toString());
        // commit writes synchronously, so the text is stored before either intent is started.
        prefsEditor.commit();
        String debitMsg;
        String url;
        Intent whatsAppIntent;
        if (Intrinsics.areEqual(send.element, "whatsapp")) {
            Toast.makeText(debitFragment.getActivity(), "     " + send.element, Toast.LENGTH_SHORT).show();
            whatsAppIntent= new Intent("android.intent.action.VIEW");
            // The WhatsApp text is the debit field, a newline, then the extra text from
            // etmySendWhatsapp.
            debitMsg = ((EditText)view.findViewById(R.id.cusDebit)).getText() + "\n" + ((AutoCompleteTextView)view.findViewById(R.id.etmySendWhatsapp)).getText();
            String mWapp = (String)mySend.element;
            // take returns the whole string when it is shorter, so for phone "5", both first and
            // two are "5" and the number takes the prefixed path.
            String first = StringsKt.take(String.valueOf(phone), 1);
            String two = StringsKt.take(String.valueOf(phone), 2);
            // "+" numbers go out as they are, "00" numbers are refused, the rest get the mySend prefix.
            if (Intrinsics.areEqual(first, "+")) {
                // Uri.encode escapes spaces and the newline so the message survives as a single
                // query value.
                url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + Uri.encode(debitMsg) + " \n \n";
                whatsAppIntent.setData(Uri.parse(url));
                debitFragment.startActivity(whatsAppIntent);
            } else if (!Intrinsics.areEqual(two, "00")) {
                // With prefix P and phone 5551234, the phone parameter becomes P5551234.
                url = "https://api.whatsapp.com/send?phone=" + mWapp + phone + "&text=" + Uri.encode(debitMsg) + " \n \n";
                whatsAppIntent.setData(Uri.parse(url));
                debitFragment.startActivity(whatsAppIntent);
            } else {
                Toast.makeText(debitFragment.getActivity(), " \u0642\u0645 \u0628\u0627\u0633\u062a\u0628\u062f\u0627\u0644 \u0627\u0644 00 \u0628 +  ", Toast.LENGTH_SHORT).show();
            }

        } else if (Intrinsics.areEqual(send.element, "sms")) {
            Toast.makeText(debitFragment.getActivity(), "     " + send.element, Toast.LENGTH_SHORT).show();
            // Yields "smsto: " followed by the phone, e.g. "smsto: 5551234".
            url = String.format("smsto: %s", Arrays.copyOf(new Object[]{phone}, 1));
            Intrinsics.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
            debitMsg = ((EditText)view.findViewById(R.id.cusDebit)).getText().toString();
            Intent smsIntent = new Intent("android.intent.action.SENDTO");
            smsIntent.setData(Uri.parse(url));
            // The SMS body carries only the debit field, without the etmySendWhatsapp text used
            // for WhatsApp.
            smsIntent.putExtra("sms_body", debitMsg);
            debitFragment.startActivity(smsIntent);
        } else {
            Toast.makeText(debitFragment.getActivity(), " يرجى تحديد برنامج الارسال   " + send.element, Toast.LENGTH_SHORT).show();
        }
    }

    public SendChoiceListener(SharedPreferences.Editor prefsEditor, View view, Ref.ObjectRef send, CustDebit debitFragment, Ref.ObjectRef mySend, String phone) {
        this.prefsEditor = prefsEditor;
        this.view = view;
        this.send = send;
        this.debitFragment = debitFragment;
        this.mySend = mySend;
        this.phone = phone;
    }
}
