/*
 * Dialog button handler on NoteDetails that builds a customer message and opens a send dialog for
 * it. The message joins text read from the note screen (description, delivery status, price) with
 * a header and footer stored in the "myData" preferences. It fills the alert_dialog_sendsms layout
 * with the customer's name, number and this message. Two selector rows share a send-type holder
 * with SendMessageClickListener, which the "ارسال" button runs.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SendSmsDialogListener implements DialogInterface.OnClickListener {
  public final NoteDetails noteDetails;
  public final String name;

  public SendSmsDialogListener(NoteDetails noteDetails, String name) {
    this.noteDetails = noteDetails;
    this.name = name;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    NoteDetails this$0 = this.noteDetails;
    String $name = this.name;
    int flag = NoteDetails.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($name, "$name");

    String mobile = String.format("smsto: %s", java.util.Arrays.copyOf(new Object[]{((AutoCompleteTextView) this$0.requireView().findViewById(R.id.etTell)).getText().toString()}, 1));
    Intrinsics.checkNotNullExpressionValue(mobile, "java.lang.String.format(format, *args)");

    // The number is captured now and handed to the send listener, so later edits to etTell do not
    // change it.
    String phoneTell = ((AutoCompleteTextView) this$0.requireView().findViewById(R.id.etTell)).getText().toString();
    String Message = ((AutoCompleteTextView) this$0.requireView().findViewById(R.id.etDes)).getText().toString();
    String DeliveryOutput = ((TextView) this$0.requireView().findViewById(R.id.etMyCheckPhone2)).getText().toString();
    // The fragment must be attached: with no context this check throws before any preferences are
    // read.
    Context mContext = this$0.getContext();
    Context context = mContext == null ? null : mContext.getApplicationContext();
    Intrinsics.checkNotNull(context);
    SharedPreferences prefs = context.getSharedPreferences("myData", 0);
    // The Arabic strings are fallbacks used only when these keys are absent from "myData".
    String MessageHeader = prefs.getString("myText4", "مقدمة الرسالة");
    String MessageEnd = prefs.getString("myText5", "ختام الرسالة");
    // String.valueOf turns a null getText() result into the text "null" rather than throwing.
    String price = String.valueOf(((TextInputEditText) this$0.requireView().findViewById(R.id.price_before)).getText());

    // The parts are joined in this order: header, co_no_de_text7, name, co_no_de_text8,
    // co_no_de_text9, description, line break, delivery status, co_no_de_text10, price, line
    // break, footer. With an empty description, that section is just the surrounding resource
    // texts.
    String TextBefore = MessageHeader + this$0.getString(R.string.co_no_de_text7) + $name + this$0.getString(R.string.co_no_de_text8) + this$0.getString(R.string.co_no_de_text9) + Message + " \n  " + DeliveryOutput + " " + this$0.getString(R.string.co_no_de_text10) + price + " \n " + MessageEnd;

    AlertDialog.Builder builder = new AlertDialog.Builder(this$0.requireContext());
    LayoutInflater inflater = this$0.getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
    View view = inflater.inflate(R.layout.alert_dialog_sendsms, null);
    // The holder keeps the stored "mySendWhatsapp" value, or its fallback, for the send listener
    // to read when it runs.
    Ref.ObjectRef<String> sendByValue = new Ref.ObjectRef<>();
    sendByValue.element = prefs.getString("mySendWhatsapp", "+967");
    String sendFrom = prefs.getString("endSmsSend", " هنا اسم المرسل");
    // Nothing is written through this editor here; a change reaches the stored preferences only if
    // the send listener applies or commits it.
    SharedPreferences.Editor editor = prefs.edit();
    ((AutoCompleteTextView) view.findViewById(R.id.etmySendWhatsapp)).setText(sendFrom);
    builder.setView(view);
    ((TextView) view.findViewById(R.id.cusName2)).setText($name);
    ((AutoCompleteTextView) view.findViewById(R.id.cusMobile)).setText(((AutoCompleteTextView) this$0.requireView().findViewById(R.id.etTell)).getText().toString());
    ((EditText) view.findViewById(R.id.cusDebit)).setText(String.valueOf(TextBefore));
    // Both selector listeners and the send listener get this same holder, so a value any of them
    // stores is what the others see. It starts as "0".
    Ref.ObjectRef<String> sendType = new Ref.ObjectRef<>();
    sendType.element = "0";
    ((LinearLayout) view.findViewById(R.id.GoWhatsapp)).setOnClickListener(new WhatsappSelectListener(sendType, view));
    ((LinearLayout) view.findViewById(R.id.GoEmail)).setOnClickListener(new SmsSelectListener(sendType, view));
    // The mobile field starts with etTell's number; send reads that field, so an edit there is
    // what is sent.
    builder.setPositiveButton("ارسال", new SendMessageClickListener(editor, view, sendType, this$0, sendByValue, phoneTell));
    // Pressing the neutral button only lets AlertDialog dismiss itself, since its listener does
    // nothing.
    builder.setNeutralButton("تراجع", NoOpDialogListener3.INSTANCE);
    builder.create().show();
  }
}
