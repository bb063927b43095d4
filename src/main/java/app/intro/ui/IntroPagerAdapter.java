/*
 * Pager adapter backed by a plain list. Callers add fragments with addFragment, and the ViewPager
 * then calls getCount and getItem, so pages appear in the order they were added.
 */
package app.intro.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class IntroPagerAdapter extends FragmentPagerAdapter {
    /**
     * getItem indexes this list directly, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public final void addFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragments.add(fragment);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public IntroPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragManager");
    }
}
