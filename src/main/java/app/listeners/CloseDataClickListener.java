/*
 * Click handler that closes the MyData activity it was built with by calling finish on it,
 * ignoring which view was clicked.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.lorretia.navigation.MyData;

public final class CloseDataClickListener implements View.OnClickListener {

    // Declaring MyData class variable

    public final MyData myData;

    public CloseDataClickListener(MyData myData) {
        this.myData = myData;
    }

    @Override
    public final void onClick(View ignore) {
        MyData dataScreen = this.myData;
        Intrinsics.checkNotNullParameter(dataScreen, "this$0");
        dataScreen.finish();
    }
}
