package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.lorretia.navigation.purchases.MyPurchases;

/**
 * Every click produces the same report: first argument "0" over every date (none picked is ""),
 * whichever button was pressed.
 */
public final class ReportClickListener implements DialogInterface.OnClickListener {
    public final MyPurchases purchases;

    public ReportClickListener(MyPurchases purchases) {
        this.purchases = purchases;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyPurchases purchases = this.purchases;
        Intrinsics.checkNotNullParameter(purchases, "this$0");
        purchases.generatePdf("0", "", "9999/12/31");
    }
}
