/*
 * Stateless intro pager fragment whose whole view is layout fragment_c. It is inflated with
 * attachToRoot false because the fragment manager attaches the returned view itself.
 */
package app.intro.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorretia.navigation.R;

public final class IntroPageThreeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_c, viewGroup, false);
    }
}
