/*
 * Builds and shows the dialog for sending a customer a balance message. It fills the dialog with
 * the saved sender name, the customer's name and mobile, and a fixed Arabic message around the
 * debit amount. It then wires the two channel rows to WhatsappSelectListener and
 * SmsSelectListener, which share the send holder. The send button passes that holder, the
 * preferences editor, the saved WhatsApp value and the mobile to SendChoiceListener.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretia.navigation.CustomersAndSuppliers.CustDebit;
import com.lorretia.navigation.R;

public final class SendSmsClickListener implements View.OnClickListener {
    public final CustDebit custDebit;
    public final String customerName;
    public final String customerMobile;
    public final String debitAmount;

    public SendSmsClickListener(CustDebit custDebit, String customerName, String customerMobile, String debitAmount) {
        this.custDebit = custDebit;
        this.customerName = customerName;
        this.customerMobile = customerMobile;
        this.debitAmount = debitAmount;
    }

    @Override
    public final void onClick(View it) {
        CustDebit fragment = this.custDebit;
        String name = this.customerName;
        String mobile = this.customerMobile;
        String debit = this.debitAmount;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getLayoutInflater();
        // context stays null when the fragment has no context, and getSharedPreferences below then
        // throws NullPointerException.
        Context context = null;
        View dialogView = inflater.inflate(R.layout.alert_dialog_sendsms, null);
        Context fragmentContext = fragment.getContext();
        if (fragmentContext != null) {
            context = fragmentContext.getApplicationContext();
        }

        String PREFS_NAME = "myData";
        int mode = 0;
        // Private-mode (0) preferences file "myData" that holds the sender settings read below.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, mode);
        // Holds the saved WhatsApp value, or a fixed default when none is stored; it is handed to
        // SendChoiceListener.
        Ref.ObjectRef mysend = new Ref.ObjectRef<>();
        mysend.element = settings.getString("mySendWhatsapp", "+967");
        String senderName = settings.getString("endSmsSend", " هنا اسم المرسل");
        SharedPreferences.Editor editor = settings.edit();
        ((AutoCompleteTextView) dialogView.findViewById(R.id.etmySendWhatsapp)).setText(senderName);
        builder.setView(dialogView);
        ((TextView) dialogView.findViewById(R.id.cusName2)).setText(name);
        ((AutoCompleteTextView) dialogView.findViewById(R.id.cusMobile)).setText(mobile);
        ((EditText) dialogView.findViewById(R.id.cusDebit))
                .setText("  نحيطكم علما بان  \n  حسابكم لدينا  \n  متبقي عليكم  \n " + debit + " ريال  ");
        Ref.ObjectRef send = new Ref.ObjectRef<>();
        // send starts as "0". The channel row listeners overwrite it, and the same holder is
        // passed to SendChoiceListener, so the value at send time is whatever was last written.
        send.element = "0";
        ((LinearLayout) dialogView.findViewById(R.id.GoWhatsapp)).setOnClickListener(new WhatsappSelectListener(send, dialogView));
        ((LinearLayout) dialogView.findViewById(R.id.GoEmail)).setOnClickListener(new SmsSelectListener(send, dialogView));
        builder.setPositiveButton("ارسال", new SendChoiceListener(editor, dialogView, send, fragment, mysend, mobile));
        builder.setNeutralButton("تراجع", DebitDismissListener.instance);
        AlertDialog value = builder.create();
        value.show();
    }
}
