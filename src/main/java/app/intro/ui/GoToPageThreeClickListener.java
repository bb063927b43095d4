/*
 * Click handler that jumps the held StartedActivity's intro ViewPager straight to index 3, which
 * is the fourth page because pager positions start at zero.
 */
package app.intro.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorretia.navigation.R;
import com.lorretia.navigation.fragment.StartedActivity;

public final class GoToPageThreeClickListener implements View.OnClickListener {

    public final StartedActivity activity;
    public GoToPageThreeClickListener(StartedActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        StartedActivity this$0 = activity;
        int i = StartedActivity.introFlags;
        // checkNotNullParameter throws if the activity was passed as null, so the failure happens
        // before any view lookup.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ViewPager) this$0.findViewById(R.id.viewPager)).setCurrentItem(3);
    }
}
