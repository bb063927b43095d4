/*
 * Marks WhatsApp as the chosen channel in the send dialog. It sets the shared send holder to
 * "whatsapp", highlights the WhatsApp icon and clears the email icon's background.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.ImageView;

import com.lorretia.navigation.R;

public final class WhatsappSelectListener implements View.OnClickListener {

    public final Ref.ObjectRef send;
    public final View dialogView;

    public WhatsappSelectListener(Ref.ObjectRef send, View dialogView) {
        this.send = send;
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View it) {
        Ref.ObjectRef send = this.send;
        View dialogView = this.dialogView;
        // The holder is shared with the other channel row and the send button's listener, so the
        // value seen at send time is the last one written.
        send.element = "whatsapp";
        ((ImageView) dialogView.findViewById(R.id.ImgGoWhatsapp)).setBackgroundResource(R.drawable.bt_slect);
        ((ImageView) dialogView.findViewById(R.id.ImgGoEmail)).setBackgroundResource(R.color.transparent);
    }
}
