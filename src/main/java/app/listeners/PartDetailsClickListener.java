/*
 * On click, copies the fields of the Part held in a Ref.ObjectRef into a Bundle and navigates from
 * the product fragment to the gotTo_part destination with it. The Part is read from the holder
 * when clicked, so whatever the holder refers to then is what gets sent.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.MyProduct;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import app.purchases.Part;
public final class PartDetailsClickListener implements View.OnClickListener {
    public final MyProduct product;
    public final  Ref.ObjectRef partHolder;

    public PartDetailsClickListener(MyProduct product, Ref.ObjectRef partHolder) {
        this.product = product;
        this.partHolder = partHolder;
    }

    @Override
    public final void onClick(View it) {
        MyProduct product = this.product;
        Ref.ObjectRef myPart = this.partHolder;
        Intrinsics.checkNotNullParameter(product, "this$0");
        Intrinsics.checkNotNullParameter(myPart, "$myPart");

        // The cast fails if the holder points to something other than a Part. A null element is
        // rejected by the check on the next line.
        Part part = (Part) myPart.element;
        Intrinsics.checkNotNullParameter(part, "myPart");
        Bundle p = new Bundle();
        // Each bundle key matches one Part field, so the receiving screen must read these exact
        // key names.
        p.putInt("ID", part.partId);
        p.putString("PartName", part.partName);
        p.putString("PartDescrip", part.partDescrip);
        p.putString("PartAmount", part.partAmount);
        p.putString("PartPrice", part.partPrice);
        p.putString("PartPrice_cost", part.partPriceCost);
        p.putString("grouping_id", part.groupingId);
        // The id is stored twice: as an int under "ID" and as decimal text under "IDPartName". For
        // example, 42 is stored as 42 and as "42".
        p.putString("IDPartName", String.valueOf(part.partId));

        View view = product.getView();
        // When product.getView() is null, the click does nothing.
        if (view != null) {
            ViewUtils.navigateTo(view, "$this$findNavController", view, "Navigation.findNavController(this)", R.id.gotTo_part, p);
        }
    }
}
