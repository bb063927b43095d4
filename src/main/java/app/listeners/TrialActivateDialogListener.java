/*
 * When the dialog button is pressed, it copies the current mySize preference into mySizeOld and
 * sets mySize to 0, then commits. It then opens ActivateActivity from the application context and
 * shows an activation toast.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.MainFragment;

public final class TrialActivateDialogListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public TrialActivateDialogListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context ac = this.fragment.getContext();
        Context activity1 = ac.getApplicationContext();
        SharedPreferences myPre = activity1.getSharedPreferences("myThem", 0);
        // If mySize was never stored, 30 is read and saved as mySizeOld. For example, a stored 24
        // becomes mySizeOld 24, and mySize is then set to 0.
        int myActionBar = myPre.getInt("mySize", 30);
        SharedPreferences.Editor edit1 = myPre.edit();
        edit1.putInt("mySizeOld", myActionBar);
        edit1.putInt("mySize", 0);
        edit1.commit();
        Context activity2 = this.fragment.getContext();
        activity2 = activity2.getApplicationContext();
        Intent intent = new Intent(activity2, ActivateActivity.class);
        intent.addFlags(268468224);
        this.fragment.startActivity(intent);
        Toast.makeText(this.fragment.getActivity(), "  تنشيط التطبيق", 1).show();
    }
}
