/*
 * Keeps the etMyCheck1 label in step with the type radio group: after any change it re-reads
 * rb_soft, rb_hard and rb_all on the captured root view and writes the matching string resource.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MainFragment fragment;
    public final View rootView;

    public TypeCheckedListener(View view, MainFragment mainFragment) {
        this.rootView = view;
        this.fragment = mainFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
        View view = this.rootView;
        MainFragment mainFragment = this.fragment;
        int i3 = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // The checkedId argument is not used; the buttons are tested in this order, so if more
        // than one reports checked the last match sets the text, and with none checked the label
        // keeps its old text.
        if (((RadioButton) view.findViewById(R.id.rb_soft)).isChecked()) {
            ((TextView) view.findViewById(R.id.etMyCheck1)).setText(mainFragment.getString(R.string.db_text2));
        }
        if (((RadioButton) view.findViewById(R.id.rb_hard)).isChecked()) {
            ((TextView) view.findViewById(R.id.etMyCheck1)).setText(mainFragment.getString(R.string.db_text1));
        }
        if (((RadioButton) view.findViewById(R.id.rb_all)).isChecked()) {
            ((TextView) view.findViewById(R.id.etMyCheck1)).setText(mainFragment.getString(R.string.db_text3));
        }
    }
}
