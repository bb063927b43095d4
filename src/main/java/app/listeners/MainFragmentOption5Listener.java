/*
 * Click handler that makes the owning MainFragment call navigateToStarted with the key "5"; the
 * fragment is fixed at construction and checked for null on each click.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentOption5Listener implements View.OnClickListener {
  public final MainFragment fragment;

  public MainFragmentOption5Listener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    MainFragment this$0 = this.fragment;
    int i = MainFragment.initialIndex;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.navigateToStarted("5");
  }
}
