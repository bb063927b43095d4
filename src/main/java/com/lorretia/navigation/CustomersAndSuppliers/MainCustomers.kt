/*
 * Acts as the customers-and-suppliers hub, whose "name" argument selects which section stays
 * visible. "cus" hides the suppliers group and "sup" hides the customers group, with a matching
 * action bar title for each. Any other value, including no argument, shows both groups. Every
 * button gets a listener built with this fragment. The two public navigate helpers pass a "name"
 * bundle to the navigation controller.
 */
package com.lorretia.navigation.CustomersAndSuppliers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.customers.ui.CustomerBalanceClickListener
import app.customers.ui.CustomerBillClickListener
import app.customers.ui.GoToCustomerListener
import app.customers.ui.GoToSuppliersListener
import app.customers.ui.NavigateCustomersListener
import app.customers.ui.NavigateSuppliersListener
import app.customers.ui.SupplierBalanceListener
import app.customers.ui.SupplierBillClickListener
import com.lorretia.navigation.R

class MainCustomers : Fragment() {


    // Navigate to the CustomersDebit fragment with the provided name argument
    fun navigateToCustomersDebit(name: String  ) {
        // Both helpers put the value under the key "name".
        val bundle = Bundle().apply { putString("name", name) }
        // view is null before onCreateView and after the view is destroyed, so a call made then
        // does nothing.
        view?.findNavController()?.navigate(R.id.goTocustomersDebit, bundle)
    }

    // Navigate to the CustomersBalance fragment with the provided name argument
    fun navigateToCustomersBalance(name: String) {
        val bundle = Bundle().apply { putString("name", name) }
        view?.findNavController()?.navigate(R.id.goTocustomersBalance, bundle)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Without this call the up-button press would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = "  موردين و العملاء"
        (requireActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)

        val view: View = inflater.inflate(R.layout.fragment_main_customers, container, false)

        val name = arguments?.getString("name")

        // Check the value of 'name' and set the visibility of the linearGroupCustomers or linearGroupSuppliers accordingly
        if (name == "cus") {
            // Show only the customers section in the fragment
            (requireActivity() as AppCompatActivity).supportActionBar?.title = "العملاء"
            // In customers-only mode this hides the suppliers group; the customers group is left
            // visible.
            view.findViewById<LinearLayout>(R.id.linearGroupSuppliers).visibility=View.GONE
        } else if (name == "sup") {
            // Show only the suppliers section in the fragment
            (requireActivity() as AppCompatActivity).supportActionBar?.title = "الموردين"
            view.findViewById<LinearLayout>(R.id.linearGroupCustomers).visibility=View.GONE
        }




        // Each listener is constructed with this fragment rather than a view, one for each button
        // in both groups.
        view.findViewById<TextView>(R.id.butcusbalnc).setOnClickListener(CustomerBalanceClickListener(this))
        view.findViewById<TextView>(R.id.butsupbalnc).setOnClickListener(SupplierBalanceListener(this))
        view.findViewById<LinearLayout>(R.id.butdebitcus).setOnClickListener(CustomerBillClickListener(this))
        view.findViewById<TextView>(R.id.butdebitsupbalnc).setOnClickListener(SupplierBillClickListener(this))
        view.findViewById<LinearLayout>(R.id.butViewCustomers).setOnClickListener(NavigateCustomersListener(this))
        view.findViewById<TextView>(R.id.butAddCustomers).setOnClickListener(GoToCustomerListener(this))
        view.findViewById<TextView>(R.id.butViewSuppliers).setOnClickListener(GoToSuppliersListener(this))
        view.findViewById<TextView>(R.id.butAddSuppliers).setOnClickListener(NavigateSuppliersListener(this))

        return view
    }

    /**
     * Returning true consumes the up press after going back. Other items return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle the back button click here
        return when (item.itemId) {

            android.R.id.home -> {
                // Go back to the previous activity
                (requireActivity() as AppCompatActivity?)?.onBackPressed()
                true
            }
            else -> false

        }
    }

    companion object {
        /**
         * This constant is not read anywhere in this class.
         */
        const val DEFAULT_VALUE = 0
    }

}
