package app.customers.ui;

import android.view.View;
import android.widget.ImageView;

import com.lorretia.navigation.R;

/**
 * Marks WhatsApp as the chosen channel by writing "whatsapp" into send. It highlights this icon
 * and clears the other one, so only one option looks selected.
 */
public final class WhatsappSelectListener implements View.OnClickListener {

    public final h.q.c.p send;
    public final View dialogView;

    public WhatsappSelectListener(h.q.c.p send, View dialogView) {
        this.send = send;
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(View it) {
        h.q.c.p send = this.send;
        View dialogView = this.dialogView;
        send.m = "whatsapp";
        ((ImageView) dialogView.findViewById(R.id.ImgGoWhatsapp)).setBackgroundResource(R.drawable.bt_slect);
        ((ImageView) dialogView.findViewById(R.id.ImgGoEmail)).setBackgroundResource(R.color.transparent);
    }
}
