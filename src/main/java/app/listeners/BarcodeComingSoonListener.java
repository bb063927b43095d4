/*
 * On each click, shows a fixed Arabic notice as a long toast in the activity that hosts the given
 * PartDetails fragment. It reads and changes no other state.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.PartDetails;

public final class BarcodeComingSoonListener implements View.OnClickListener {

	public final PartDetails partDetails;

	@Override
	public final void onClick(View view) {
		androidx.fragment.app.Fragment mainFragment = this.partDetails;
        int defaultId = PartDetails.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Toast.makeText(mainFragment.getActivity(), " سيتم اضافة الباركود قريباً رقم المنتج يتم ترقيمة تلقائيا  ", Toast.LENGTH_LONG).show();
    }

	public BarcodeComingSoonListener(PartDetails partDetails) {
		this.partDetails = partDetails;
	}
}
