/*
 * Routes a click to the MyData activity's onRadioButtonClicked, always passing its rb_allll2
 * checkbox rather than the view that was clicked.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckBox;

import com.lorretia.navigation.MyData;
import com.lorretia.navigation.R;

public final class MyDataRadioClickListener implements View.OnClickListener {

    // Declaring MyData activity class variable

    public final MyData myData;

    public MyDataRadioClickListener(MyData myData) {
        this.myData = myData;
    }

    @Override
    public final void onClick(View ignore) {
        MyData dataScreen = this.myData;
        Intrinsics.checkNotNullParameter(dataScreen, "this$0");
        CheckBox allCheckBox = (CheckBox) dataScreen.findViewById(R.id.rb_allll2);
        // Throws if the layout has no rb_allll2, which keeps null away from onRadioButtonClicked.
        Intrinsics.checkNotNullExpressionValue(allCheckBox, "rb_allll2");
        dataScreen.onRadioButtonClicked(allCheckBox);
    }
}
