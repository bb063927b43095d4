/*
 * Forwards a click on the MyData screen by looking up the rb_allll5 check box and passing it to
 * MyData.onRadioButtonClicked, as if that box had been clicked.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckBox;

import com.lorretia.navigation.MyData;
import com.lorretia.navigation.R;

public final class DataAllCheck5Listener implements View.OnClickListener {

    public final MyData myData;

    public DataAllCheck5Listener(MyData myData) {
        this.myData = myData;
    }

    @Override
    public final void onClick(View view) {
        MyData myData = this.myData;
        int defaultIndex = MyData.defaultIndex;
        Intrinsics.checkNotNullParameter(myData, "this$0");
        CheckBox checkBox = myData.findViewById(R.id.rb_allll5);
        // Throws if the layout has no rb_allll5 view, so onRadioButtonClicked never receives null.
        Intrinsics.checkNotNullExpressionValue(checkBox, "rb_allll5");
        myData.onRadioButtonClicked(checkBox);
    }
}
