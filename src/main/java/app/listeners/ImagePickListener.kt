/*
 * Opens a chooser for a JPEG or PNG image from the MainFragment with request code 2, so the
 * fragment's result callback gets the chosen image under that code.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.lorretia.navigation.MainFragment
import com.lorretia.navigation.R
import java.io.File

class ImagePickListener(private val v: View  , private val th: MainFragment)
    : View.OnClickListener {

    override fun onClick(view: View) {

        val IV = v.findViewById<View>(R.id.imageView3) as ImageView
        val imgFile = File("/sdcard/EXAMPLE-STUDIO/icon.png")

        val galleryIntent = Intent()
        galleryIntent.setType("image/*")
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT)
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        th.startActivityForResult(Intent.createChooser(galleryIntent, "select img"), 2)

    }
}
