/*
 * Click handler that always forwards the rb_allll9 checkbox of the held MyData screen to its
 * onRadioButtonClicked, whatever view was clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.lorretia.navigation.MyData;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class RadioClickListener implements View.OnClickListener {
    public final MyData myData;

    public RadioClickListener(MyData myData) {
        this.myData = myData;
    }

    @Override
    public final void onClick(View view) {
        MyData myData = this.myData;
        int i2 = MyData.defaultIndex;
        Intrinsics.checkNotNullParameter(myData, "this$0");
        CheckBox findViewById = (CheckBox) myData.findViewById(R.id.rb_allll9);
        // Throws a NullPointerException if no view with that id was found, before the handler is
        // called.
        Intrinsics.checkNotNullExpressionValue(findViewById, "rb_allll9");
        myData.onRadioButtonClicked(findViewById);
    }
}
