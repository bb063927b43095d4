/*
 * Mirrors a three-way mode choice into the etMyCheck2 text of the fragment's layout. rb_mode,
 * rb_not and rb_alll write the string resources db_text4, db_text5 and db_text6 respectively.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {
  public final View view;
  public final MainFragment fragment;

  public ModeRadioListener(View view, MainFragment fragment) {
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
    View root = this.view;
    MainFragment this$0 = this.fragment;
    int i = MainFragment.initialIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Each button is tested on its own, not through checkId. If none is checked the text is left
    // as it was, and if more than one were checked, the last in this order would win.
    if (((RadioButton) root.findViewById(R.id.rb_mode)).isChecked()) {
      ((TextView) root.findViewById(R.id.etMyCheck2)).setText(this$0.getString(R.string.db_text4));
    }
    if (((RadioButton) root.findViewById(R.id.rb_not)).isChecked()) {
      ((TextView) root.findViewById(R.id.etMyCheck2)).setText(this$0.getString(R.string.db_text5));
    }
    if (((RadioButton) root.findViewById(R.id.rb_alll)).isChecked()) {
      ((TextView) root.findViewById(R.id.etMyCheck2)).setText(this$0.getString(R.string.db_text6));
    }
  }
}
