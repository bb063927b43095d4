/*
 * Marks WhatsApp as the chosen send route in a send dialog. On click it sets the shared send
 * holder and moves the selected background from the email icon to the WhatsApp icon.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.ImageView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class WhatsappSelectListener implements View.OnClickListener {

	public final Ref.ObjectRef send;
	public final View view;

	@Override
	public final void onClick(View view) {
		Ref.ObjectRef send = this.send;
        View dialogView = this.view;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(send, "$send");
        // SendMessageClickListener compares send.element against exactly "whatsapp", and both share the
        // same send object.
        send.element = "whatsapp";
        ((ImageView) dialogView.findViewById(R.id.ImgGoWhatsapp)).setBackgroundResource(R.drawable.bt_slect);
        ((ImageView) dialogView.findViewById(R.id.ImgGoEmail)).setBackgroundResource(R.color.transparent);
    }

	public WhatsappSelectListener(Ref.ObjectRef send, View view) {
        this.send = send;
        this.view = view;
    }
}
