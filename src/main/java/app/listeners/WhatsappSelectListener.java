package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

/**
 * Marks WhatsApp as the send method.
 */
public final class WhatsappSelectListener implements View.OnClickListener {

	public final h.q.c.p send;
	public final View view;

	@Override
	public final void onClick(View view) {
		h.q.c.p send = this.send;
        View dialogView = this.view;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        h.q.c.i.e(send, "$send");
        // SendMessageClickListener compares send.m against exactly "whatsapp", and both share the
        // same send object.
        send.m = "whatsapp";
        ((ImageView) dialogView.findViewById(R.id.ImgGoWhatsapp)).setBackgroundResource(R.drawable.bt_slect);
        ((ImageView) dialogView.findViewById(R.id.ImgGoEmail)).setBackgroundResource(R.color.transparent);
    }

	public WhatsappSelectListener(h.q.c.p send, View view) {
        this.send = send;
        this.view = view;
    }
}
