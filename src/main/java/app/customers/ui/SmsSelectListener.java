/*
 * Marks SMS as the chosen send method by setting send's element to "sms". It gives the ImgGoEmail
 * image the bt_slect background and makes the ImgGoWhatsapp background transparent.
 */
package app.customers.ui;

import android.view.View;
import android.widget.ImageView;

import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SmsSelectListener implements View.OnClickListener {
    public final Ref.ObjectRef send;
    public final View rootView;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(send, "$send");
        // SendChoiceListener reads this same reference when its button is pressed, so this choice
        // takes its SMS branch.
        send.element = "sms";
        ((ImageView)rootView.findViewById(R.id.ImgGoEmail)).setBackgroundResource(R.drawable.bt_slect);
        ((ImageView)rootView.findViewById(R.id.ImgGoWhatsapp)).setBackgroundResource(R.color.transparent);
    }

    public SmsSelectListener(Ref.ObjectRef send, View rootView) {
        this.send = send;
        this.rootView = rootView;
    }
}
