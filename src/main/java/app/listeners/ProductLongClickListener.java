package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;

/**
 * A long press on a part opens a dialog offering to edit or delete it.
 */
public final class ProductLongClickListener implements View.OnLongClickListener {
    public final ProductGrouping grouping;
    public final String productId;
    public final h.q.c.p part;
    public final h.q.c.p view;

    public ProductLongClickListener(ProductGrouping grouping, String productId,
                                       h.q.c.p part, h.q.c.p view) {
        this.grouping = grouping;
        this.productId = productId;
        this.part = part;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View ignore) {
        ProductGrouping productGrouping = this.grouping;
        String usId = this.productId;
        h.q.c.p myPart = this.part;
        h.q.c.p myView2 = this.view;
        h.q.c.i.e(productGrouping, "this$0");
        h.q.c.i.e(usId, "$usId");
        h.q.c.i.e(myPart, "$myPart");
        h.q.c.i.e(myView2, "$myView2");
        AlertDialog.Builder builder = new AlertDialog.Builder(productGrouping.k());
        builder.setTitle("خيارات الحذف والتعديل");
        // The message shows productId. The edit and delete handlers get part and view.
        builder.setMessage(" هل تريد حذف القطع رقم " + usId + " ؟");
        builder.setPositiveButton(productGrouping.H(R.string.edit), new PartEditDialogClick(productGrouping, myPart, myView2));
        builder.setNegativeButton(productGrouping.H(R.string.delete), new DeletePartListener(productGrouping, myPart));
        builder.show();
        // Returning false leaves the long press unhandled, so Android may still show a context
        // menu and fire the click when the finger lifts.
        return false;
    }
}
