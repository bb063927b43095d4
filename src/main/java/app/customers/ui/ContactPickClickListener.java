/*
 * Handles a tap that lets the user pick a phone contact for the CustomersDetails fragment. On API
 * 23 and up it first checks READ_CONTACTS. If the permission is missing, it requests it with the
 * fragment's contactPermissionRequestCode and stops. Otherwise, and on every tap below API 23, it
 * starts the system contact picker with pickContactRequestCode.
 */
package app.customers.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorretia.navigation.CustomersAndSuppliers.CustomersDetails;

public final class ContactPickClickListener implements View.OnClickListener {
  public ContactPickClickListener(CustomersDetails details) {
      this.details = details;
  }

    public final CustomersDetails details;

    @Override
    public final void onClick(View view) {

        int defaultValue = CustomersDetails.DEFAULT_VALUE;
        int permissionRequestCode = details.contactPermissionRequestCode;
        boolean allowContact = true;
        if (Build.VERSION.SDK_INT >= 23) {

            // READ_CONTACTS must be granted at runtime; ask for it instead of opening the picker
            Context context = details.getContext();
            Context appContext = context == null ? null : context.getApplicationContext();

            // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is
            // granted, so any other value leaves allowContact false and skips the picker on this
            // tap.
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_CONTACTS") != 0) {
                allowContact = false;
                details.requestPermissions
                        (new String[] {"android.permission.READ_CONTACTS"}, permissionRequestCode);

            }
        }

        if (allowContact) {
            // ACTION_PICK on the Contacts content URI opens the system contact list, and the
            // chosen contact comes back to the fragment tagged with pickContactRequestCode.
            Intent pickContact = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            details.startActivityForResult
                    (pickContact, details.pickContactRequestCode);
        }
    }
}
