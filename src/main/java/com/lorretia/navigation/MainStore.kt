/*
 * Builds the store hub screen: it sets the action bar title and Up arrow, inflates the layout and
 * gives each of its two buttons a listener that holds this fragment. The Up arrow is sent to the
 * activity's back handling, so it leaves the screen the way the back button does.
 */
package com.lorretia.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.listeners.GroupingClickListener
import app.listeners.ProductClickListener

/**
 * Store hub opened from the dashboard's store and inventory buttons ("name" is "part" or
 * "inventory"); its two buttons lead to the product list and to the groupings.
 */
class MainStore : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Without this call, onOptionsItemSelected below would not receive the Up arrow's
        // android.R.id.home.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = "المخزن"
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        val view: View = inflater.inflate(R.layout.fragment_main_store, container, false)

        view.findViewById<Button>(R.id.butMyProduct).setOnClickListener(ProductClickListener(this))
        view.findViewById<Button>(R.id.butGrouping).setOnClickListener(GroupingClickListener(this))
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                (requireActivity() as AppCompatActivity?)?.onBackPressed()
                // Returning true marks the item as consumed; any other id returns false, so other
                // handlers can still take it.
                true
            }
            else -> false
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
