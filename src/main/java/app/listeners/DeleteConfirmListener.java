package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;

/**
 * Asks for confirmation before deleting part usId.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final ProductGrouping productGrouping;
    public final String usId;
    public final h.q.c.p myPart;

    public DeleteConfirmListener(ProductGrouping productGrouping, String usId, h.q.c.p myPart) {
        this.productGrouping = productGrouping;
        this.usId = usId;
        this.myPart = myPart;
    }

    @Override
    public final void onClick(View view) {
        ProductGrouping productGrouping = this.productGrouping;
        String usId = this.usId;
        h.q.c.p myPart = this.myPart;
        h.q.c.i.e(productGrouping, "this$0");
        h.q.c.i.e(usId, "$usId");
        h.q.c.i.e(myPart, "$myPart");
        View fragmentView = productGrouping.S;
        CharSequence text = ((Button) (fragmentView == null ? null : fragmentView.findViewById(R.id.butAddParts))).getText();
        String addLabel = productGrouping.H(R.string.add);
        // The dialog appears only when the butAddParts text equals the R.string.add label. Any
        // other text makes the click do nothing.
        if (h.q.c.i.a(text, addLabel)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(productGrouping.k());
            builder.setTitle("خيارات الحذف والتعديل");
            builder.setMessage(" هل تريد حذف القطع  رقم " + usId + " ؟");
            // The positive button deletes the part. The negative button uses the shared no-op
            // listener.
            builder.setPositiveButton(productGrouping.H(R.string.delete), new DeletePartDialogListener(productGrouping, myPart));
            builder.setNegativeButton("تراجع", ProductGroupingNoOpDialogListener.instance);
            builder.show();
        }
    }
}
