package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lorretia.navigation.MyData;

/**
 * Logo image of the shop data screen: opens the gallery picker; MyData.onActivityResult (request
 * code 2) stores the picked image.
 */
public final class PickImageListener implements View.OnClickListener {
    public final MyData activity;

    public PickImageListener(MyData activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        activity.startActivityForResult(Intent.createChooser(galleryIntent, "select img"), 2);
    }
}
