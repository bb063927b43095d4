package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Records "sms" as the chosen send method in a shared reference and updates the two option images
 * on the captured root view to mark the choice.
 */
public final class SmsSelectListener implements View.OnClickListener {
    public final View rootView;
    public final Ref.ObjectRef send;

    public SmsSelectListener(Ref.ObjectRef ref, View view) {
        this.send = ref;
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef ref = this.send;
        View view2 = this.rootView;
        int i = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(ref, "$send");
        // Other code holding the same ObjectRef reads this value later; ImgGoEmail gets the
        // bt_slect background and ImgGoWhatsapp is reset to transparent.
        ref.element = "sms";
        ((ImageView) view2.findViewById(R.id.ImgGoEmail)).setBackgroundResource(R.drawable.bt_slect);
        ((ImageView) view2.findViewById(R.id.ImgGoWhatsapp)).setBackgroundResource(R.color.transparent);
    }
}
