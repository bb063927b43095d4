/*
 * Long-press handler for a part entry that opens an edit-or-delete dialog. The id appears in the
 * question text. The part holder goes to both button handlers, and the view holder goes only to
 * the edit handler.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.View;

import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;

public final class ProductLongClickListener implements View.OnLongClickListener {
    public final ProductGrouping grouping;
    public final String productId;
    /**
     * These are shared holders, so values set into them after this listener was built are still
     * seen through them.
     */
    public final Ref.ObjectRef part;
    public final Ref.ObjectRef view;

    public ProductLongClickListener(ProductGrouping grouping, String productId,
                                       Ref.ObjectRef part, Ref.ObjectRef view) {
        this.grouping = grouping;
        this.productId = productId;
        this.part = part;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View ignore) {
        ProductGrouping productGrouping = this.grouping;
        String usId = this.productId;
        Ref.ObjectRef myPart = this.part;
        Ref.ObjectRef myView2 = this.view;
        Intrinsics.checkNotNullParameter(productGrouping, "this$0");
        Intrinsics.checkNotNullParameter(usId, "$usId");
        Intrinsics.checkNotNullParameter(myPart, "$myPart");
        Intrinsics.checkNotNullParameter(myView2, "$myView2");
        AlertDialog.Builder builder = new AlertDialog.Builder(productGrouping.getActivity());
        builder.setTitle("خيارات الحذف والتعديل");
        builder.setMessage(" هل تريد حذف القطع رقم " + usId + " ؟");
        builder.setPositiveButton(productGrouping.getString(R.string.edit), new PartEditDialogClick(productGrouping, myPart, myView2));
        builder.setNegativeButton(productGrouping.getString(R.string.delete), new DeletePartListener(productGrouping, myPart));
        builder.show();
        // Returning false marks the long press as not consumed, so the view may still treat the
        // same touch as a regular click.
        return false;
    }
}
