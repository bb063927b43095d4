/*
 * Click handler that advances the intro. It reads the pager's current index into the activity's
 * shared currentPage field, steps it forward by one while it is below 4, and asks the activity to
 * handle the last page once the index reaches 3.
 */
package app.intro.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorretia.navigation.R;
import com.lorretia.navigation.fragment.StartedActivity;

public final class NextPageClickListener implements View.OnClickListener {

    public final StartedActivity activity;
    public NextPageClickListener(StartedActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        StartedActivity this$0 = activity;
        int i = StartedActivity.introFlags;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.currentPage = ((ViewPager) this$0.findViewById(R.id.viewPager)).getCurrentItem();
        if (this$0.currentPage < 4) {
            StartedActivity startedActivity = this$0;
            startedActivity.currentPage++;
            ((ViewPager) startedActivity.findViewById(R.id.viewPager)).setCurrentItem(this$0.currentPage);
        }
        // For example, a click on index 2 moves the pager to 3, and onLastPageReached then fires.
        if (this$0.currentPage == 3) {
            this$0.onLastPageReached();
        }
    }
}
