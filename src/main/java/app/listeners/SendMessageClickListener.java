/*
 * Sends a note's debit text from a dialog by WhatsApp or SMS. WhatsappSelectListener sets the
 * shared send holder before OK is pressed. On OK, onClick saves the etmySendWhatsapp text to
 * preferences, reads the phone number from cusMobile and builds an intent for the chosen route.
 * The mySendWhatsapp holder supplies the prefix placed in front of numbers that have no
 * international prefix.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import java.util.Arrays;

/**
 * Sends the note text through the method chosen in send.element. Only "whatsapp" and "sms" send
 * anything; any other value shows a toast.
 */
public final class SendMessageClickListener implements DialogInterface.OnClickListener {

	/**
	 * Editor for the preferences that receive the endSmsSend text. It is committed on every click,
	 * whichever route is chosen.
	 */
	public final SharedPreferences.Editor editor;
	public final View view;
	public final Ref.ObjectRef send;
	public final NoteDetails activity;
	/**
	 * Holds the string placed before numbers that start with neither "+" nor "00".
	 */
	public final Ref.ObjectRef mySendWhatsapp;
	public final String number;

	@Override
	public final void onClick(DialogInterface dialogInterface, int checkbox) {
        SharedPreferences.Editor editor = this.editor;
        View view = this.view;
        Ref.ObjectRef send = this.send;
        androidx.fragment.app.Fragment mainFragment = this.activity;
        Ref.ObjectRef mySendWhatsapp = this.mySendWhatsapp;
        // The number is read from cusMobile at click time, so edits made after this listener was
        // built are used.
        String number = ((AutoCompleteTextView) view.findViewById(R.id.cusMobile)).getText().toString();
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(send, "$send");
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Intrinsics.checkNotNullParameter(mySendWhatsapp, "$mySendWhatsapp");
        Intrinsics.checkNotNullParameter(number, "$namber");

        // Saved before the route is checked, so the text is kept even when no route is set and
        // only a toast appears. commit writes synchronously.
        editor.putString("endSmsSend", ((AutoCompleteTextView) view.findViewById(R.id.etmySendWhatsapp)).getText().toString());
        editor.commit();

        if (Intrinsics.areEqual(send.element, "whatsapp")) {
            androidx.fragment.app.FragmentActivity context = mainFragment.getActivity();
            Toast.makeText(context, "     " + send.element, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent("android.intent.action.VIEW");
            String debitText = ((EditText) view.findViewById(R.id.cusDebit)).getText().toString();
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(debitText);
            messageBuilder.append("\n");
            messageBuilder.append(((AutoCompleteTextView) view.findViewById(R.id.etmySendWhatsapp)).getText().toString());
            // The WhatsApp text is the cusDebit text, a newline, then the etmySendWhatsapp text.
            // The SMS route sends only the cusDebit text.
            String message = messageBuilder.toString();
            String mal = (String) mySendWhatsapp.element;
            // take returns at most that many leading characters. An empty number gives "" and
            // falls through to the last branch.
            String startChar = StringsKt.take(number, 1);
            String startChars = StringsKt.take(number, 2);
            // A leading "+" marks a full international number, which is used as typed. For
            // example, "+123" gives phone=+123.
            if (Intrinsics.areEqual(startChar, "+")) {
                StringBuilder url = new StringBuilder();
                url.append("https://api.whatsapp.com/send?");
                url.append("phone=");
                url.append(number);
                url.append("&text=");
                // Uri.encode escapes spaces, newlines and reserved characters, so the whole
                // message arrives as one text parameter.
                url.append(Uri.encode(message));
                url.append(" \n ");
                url.append("\n");
                intent.setData(Uri.parse(url.toString()));
                mainFragment.startActivity(intent);
                return;
            } else if (Intrinsics.areEqual(startChars, "00")) {
                Toast.makeText(mainFragment.getActivity(), " قم باستبدال ال 00 ب +  ", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Numbers without an international prefix get the stored country code
                StringBuilder url2 = new StringBuilder();
                url2.append("https://api.whatsapp.com/send?");
                url2.append("phone=");
                // For example, the prefix "44" and the number "7000" give phone=447000.
                url2.append(mal);
                url2.append(number);
                url2.append("&text=");
                url2.append(Uri.encode(message));
                url2.append(" \n ");
                url2.append("\n");
                intent.setData(Uri.parse(url2.toString()));
                mainFragment.startActivity(intent);
                return;
            }
        } else if (Intrinsics.areEqual(send.element, "sms")) {
            Toast.makeText(mainFragment.getActivity(), "     " + send.element, Toast.LENGTH_SHORT).show();
            // Yields "smsto: " followed by the number. A SENDTO intent with an smsto URI opens a
            // messaging app addressed to that number, with sms_body as the draft text.
            String smsUri = String.format("smsto: %s", Arrays.copyOf(new Object[]{number}, 1));
            Intrinsics.checkNotNullExpressionValue(smsUri, "java.lang.String.format(format, *args)");
            String message = ((EditText) view.findViewById(R.id.cusDebit)).getText().toString();
            Intent intent2 = new Intent("android.intent.action.SENDTO");
            intent2.setData(Uri.parse(smsUri));
            intent2.putExtra("sms_body", message);
            mainFragment.startActivity(intent2);
            return;
        } else {
            // Reached when send.element is neither "whatsapp" nor "sms", including when it is
            // null.
            Toast.makeText(mainFragment.getActivity(), " يرجى تحديد برنامج الارسال   " + send.element, Toast.LENGTH_SHORT).show();
            return;
        }
    }

	public SendMessageClickListener(SharedPreferences.Editor editor, View view, Ref.ObjectRef send, NoteDetails noteDetails, Ref.ObjectRef mySendWhatsapp, String number) {
        this.editor = editor;
        this.view = view;
        this.send = send;
        this.activity = noteDetails;
        this.mySendWhatsapp = mySendWhatsapp;
        this.number = number;
    }
}
