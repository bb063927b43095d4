/*
 * Handles the close button on the ProductGrouping screen, which has two modes read from the
 * button's own label: while it shows the cancel text, a click abandons the part edit and resets
 * the form; otherwise it navigates to mainFrament.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PartsCloseListener implements View.OnClickListener {
    public final View rootView;
    public final ProductGrouping grouping;

    public PartsCloseListener(View view, ProductGrouping productGrouping) {
        this.rootView = view;
        this.grouping = productGrouping;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.rootView;
        ProductGrouping productGrouping = this.grouping;
        Intrinsics.checkNotNullParameter(productGrouping, "this$0");
        // While editing, the close button cancels the edit; otherwise it navigates back
        if (Intrinsics.areEqual(((Button) view2.findViewById(R.id.butClose)).getText(), productGrouping.getString(R.string.cancel))) {
            // The mode check compares butClose's text with getString(R.string.cancel), so whatever
            // sets that label must use the same resource. Resetting selectedPartId and etPartId to
            // 0 clears the edit, and etPartName is emptied and made INVISIBLE, which keeps its
            // layout space.
            productGrouping.selectedPartId = 0;
            View view3 = productGrouping.getView();
            ((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.etPartId))).setText("0");
            View view4 = productGrouping.getView();
            ((TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.etPartName))).setText("");
            View view5 = productGrouping.getView();
            ((TextInputEditText) (view5 == null ? null : view5.findViewById(R.id.etPartName))).setVisibility(View.INVISIBLE);
            View view6 = productGrouping.getView();
            ((Button) (view6 == null ? null : view6.findViewById(R.id.butAddParts))).setText(productGrouping.getString(R.string.add));
            // Relabelling butClose to back means the next click takes the navigation path.
            View view7 = productGrouping.getView();
            ((Button) (view7 != null ? view7.findViewById(R.id.butClose) : null)).setText(productGrouping.getString(R.string.back));
            // Returning here keeps a cancel click from also navigating.
            return;
        }
        View fragmentView = productGrouping.getView();
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView, "Navigation.findNavController(this)",
                    R.id.mainFrament, null);
        }
    }
}
