/*
 * Click listener that triggers the hosting activity's back handling. The activity must be an
 * AppCompatActivity.
 */
package app.listeners

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorretia.navigation.PartDetails

class PartDetailsBackClick(private val part: PartDetails): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        (part.activity as AppCompatActivity).onBackPressed()
    }

}
