/*
 * Launcher that chooses between the intro and the main screen from one stored flag. When myPrefs
 * holds isIntroOpnend as true, it forwards to MainActivity and closes itself. Otherwise it builds
 * a four-page pager and wires its four buttons, each listener getting this activity.
 * onLastPageReached later hides the next button and relabels the finish button.
 */
package com.lorretia.navigation.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.intro.ui.FinishIntroClickListener;
import app.intro.ui.GoToPageThreeClickListener;
import app.intro.ui.GoToPageTwoClickListener;
import app.intro.ui.IntroPageFourFragment;
import app.intro.ui.IntroPageOneFragment;
import app.intro.ui.IntroPageThreeFragment;
import app.intro.ui.IntroPageTwoFragment;
import app.intro.ui.IntroPagerAdapter;
import app.intro.ui.NextPageClickListener;

import com.lorretia.navigation.MainActivity;
import com.lorretia.navigation.R;

/**
 * Launcher: shows the four intro pages on the first start; once the intro was finished
 * (myPrefs.isIntroOpnend), it goes straight to MainActivity.
 */
public final class StartedActivity extends AppCompatActivity {
    public static int introFlags;
    public String versionCode;
    public int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as false, so the first start always shows the intro.
        if (getApplicationContext().getSharedPreferences("myPrefs", 0).getBoolean("isIntroOpnend", false)) {
            startActivity(new Intent(this, MainActivity.class));
            // finish() removes this activity from the back stack, so back from MainActivity does
            // not return here; the return skips all of the intro setup.
            finish();
            return;
        }
        setContentView(R.layout.activity_started);
        try {
            // versionCode receives the version name string, or an empty string when the package
            // lookup fails.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = "";
        }
        IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new IntroPageOneFragment());
        adapter.addFragment(new IntroPageTwoFragment());
        adapter.addFragment(new IntroPageThreeFragment());
        adapter.addFragment(new IntroPageFourFragment());
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(adapter);
        findViewById(R.id.btnNext).setOnClickListener(new NextPageClickListener(this));
        findViewById(R.id.btnPageTwo).setOnClickListener(new GoToPageTwoClickListener(this));
        findViewById(R.id.btnPageThree).setOnClickListener(new GoToPageThreeClickListener(this));
        findViewById(R.id.btnFinish).setOnClickListener(new FinishIntroClickListener(this));
    }

    /** On the last page "next" has nowhere to go: only the start button stays. */
    public void onLastPageReached() {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        findViewById(R.id.btnNext).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btnFinish)).setText(R.string.intro_start);
    }
}
