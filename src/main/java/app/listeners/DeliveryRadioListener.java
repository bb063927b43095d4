/*
 * Mirrors the delivery radio choice into the etMyCheck3 text of the fragment's layout:
 * rb_delivery_ok writes the db_text7 string resource and rb_delivery_not writes a fixed Arabic
 * label.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryRadioListener implements RadioGroup.OnCheckedChangeListener {
  public final View view;
  public final MainFragment fragment;

  public DeliveryRadioListener(View view, MainFragment fragment) {
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
    View root = this.view;
    MainFragment this$0 = this.fragment;
    int i = MainFragment.initialIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    // The buttons are read from the saved root rather than from checkId, so when neither is
    // checked the text keeps its previous value.
    if (((RadioButton) root.findViewById(R.id.rb_delivery_ok)).isChecked()) {
      ((TextView) root.findViewById(R.id.etMyCheck3)).setText(this$0.getString(R.string.db_text7));
    }
    if (((RadioButton) root.findViewById(R.id.rb_delivery_not)).isChecked()) {
      ((TextView) root.findViewById(R.id.etMyCheck3)).setText("خروج");
    }
  }
}
