/*
 * Turns the About screen's textView90 into a scrolling marquee. It sets the text from co_text2,
 * makes the view single-line with marquee ellipsizing and sets a repeat limit of -1, which means
 * repeat forever. It then selects the view, because a marquee only scrolls while its view is
 * selected or focused.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorretia.navigation.About;
import com.lorretia.navigation.R;

public final class MarqueeTextListener implements View.OnClickListener {
    public final About about;

    public MarqueeTextListener(About about) {
        this.about = about;
    }

    @Override
    public final void onClick(View view) {
        About about = this.about;
        int startIndex = About.startIndex;
        Intrinsics.checkNotNullParameter(about, "this$0");
        ((TextView) about.findViewById(R.id.textView90)).setText(about.getString(R.string.co_text2));
        ((TextView) about.findViewById(R.id.textView90)).setSingleLine();
        ((TextView) about.findViewById(R.id.textView90)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
        ((TextView) about.findViewById(R.id.textView90)).setMarqueeRepeatLimit(-1);
        ((TextView) about.findViewById(R.id.textView90)).setSelected(true);
    }
}
