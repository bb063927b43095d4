/*
 * Asks for confirmation before deleting a part on the ProductGrouping screen. A click opens the
 * dialog only while the butAddParts button shows the add string. The dialog's message names usId.
 * Its delete-labelled positive button hands the fragment and the myPart holder to
 * ApplyPartClickListener, and its negative button uses ProductGroupingNoOpDialogListener.instance.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final ProductGrouping productGrouping;
    public final String usId;
    /**
     * The Ref box itself, not its current element, is stored and passed on to the confirm step.
     */
    public final Ref.ObjectRef myPart;

    public DeleteConfirmListener(ProductGrouping productGrouping, String usId, Ref.ObjectRef myPart) {
        this.productGrouping = productGrouping;
        this.usId = usId;
        this.myPart = myPart;
    }

    @Override
    public final void onClick(View view) {
        ProductGrouping productGrouping = this.productGrouping;
        String usId = this.usId;
        Ref.ObjectRef myPart = this.myPart;
        Intrinsics.checkNotNullParameter(productGrouping, "this$0");
        Intrinsics.checkNotNullParameter(usId, "$usId");
        Intrinsics.checkNotNullParameter(myPart, "$myPart");
        View fragmentView = productGrouping.getView();
        CharSequence text = ((Button) (fragmentView == null ? null : fragmentView.findViewById(R.id.butAddParts))).getText();
        String addLabel = productGrouping.getString(R.string.add);
        // The button's current label acts as a mode check: only when it equals the add string does
        // the click open the dialog, and any other label makes the click do nothing.
        if (Intrinsics.areEqual(text, addLabel)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(productGrouping.getActivity());
            builder.setTitle("خيارات الحذف والتعديل");
            builder.setMessage(" هل تريد حذف القطع  رقم " + usId + " ؟");
            builder.setPositiveButton(productGrouping.getString(R.string.delete), new ApplyPartClickListener(productGrouping, myPart));
            builder.setNegativeButton("تراجع", ProductGroupingNoOpDialogListener.instance);
            builder.show();
        }
    }
}
