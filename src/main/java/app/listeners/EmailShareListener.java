/*
 * Opens an email composer from the About screen. It builds an ACTION_SEND intent with a fixed
 * recipient, a subject from a string resource and a fixed body, and offers it through a chooser.
 * If no app can take it, a toast with another string resource appears instead.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorretia.navigation.About;
import com.lorretia.navigation.R;

public final class EmailShareListener implements View.OnClickListener {

    public final About about;

    public EmailShareListener(About about) {
        this.about = about;
    }

    @Override
    public final void onClick(View view) {
        About about = this.about;
        int startIndex = About.startIndex;
        Intrinsics.checkNotNullParameter(about, "this$0");
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, about.getString(R.string.co_text3));
        intent.putExtra(Intent.EXTRA_TEXT, "مرحبا, مرسل بواسطة تطبيق  SAMPLE_APP_V3.1 \n  \n ");

        // ActivityNotFoundException is caught, so a device without a matching app shows a toast
        // instead of crashing.
        try {
            about.startActivity(Intent.createChooser(intent, about.getString(R.string.co_text4)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(about, about.getString(R.string.co_text5), Toast.LENGTH_SHORT).show();
        }
    }
}
