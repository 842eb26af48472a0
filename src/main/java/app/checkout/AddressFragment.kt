/*
 * Shows the saved address list in a RecyclerView and wires the next button. onViewCreated calls
 * loadAddresses, which reads a JSON list stored under "USER_DATA" in the "casecover" preferences,
 * parses it with Gson through AddressListType, and hands it to AddressAdapter along with the host
 * activity. Every view lookup goes through requireView(), so loading only works once the view
 * exists.
 */
package app.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cover2.ActivityClickListener
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.myapplication.MyApplication
import com.myapplication.pojos.MyProfileRes

class AddressFragment : Fragment() {


    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadAddresses()
        requireView().findViewById<CardView>(R.id.btnNext).setOnClickListener(ActivityClickListener(this))
    }




    fun loadAddresses() {

        val type = AddressListType().type
        val gson = Gson()
        // A missing key falls back to "", which Gson parses to null. The elvis operator turns that
        // case, and a stored null, into an empty list instead of a crash.
        val arrList = gson.fromJson<MutableList<MyProfileRes>>(
            MyApplication.getAppContext().getSharedPreferences(
                "casecover", Context.MODE_PRIVATE
            )!!.getString("USER_DATA", ""), type
        ) ?: mutableListOf()
        requireView().findViewById<RecyclerView>(R.id.rvAddress).layoutManager = LinearLayoutManager(activity)

        (activity as AppCompatActivity?)!!.let {
            val adapter = AddressAdapter(
                arrList,
                it
            )
            requireView().findViewById<RecyclerView>(R.id.rvAddress).adapter = adapter
            // Scrolls to the adapter's selectedPosition only after the adapter is attached, so the
            // chosen address is on screen.
            requireView().findViewById<RecyclerView>(R.id.rvAddress).scrollToPosition(adapter.selectedPosition)
        }

    }





}
