package app.appmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.easy.R
import com.free.easy.adapter.ContactAdapter
import kotlinx.coroutines.launch
import listener.ItemClickDispatcher

/** Home page 0: the contact tiles, two columns, filled by ContactLoader. */
class ContactFragment : Fragment() {

    /** Set while the page has a view; ContactLoader fills it. */
    var adapter: ContactAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        val contactAdapter = ContactAdapter()
        contactAdapter.setOnItemClickListener(ItemClickDispatcher(1, requireActivity()))
        recyclerView.adapter = contactAdapter
        adapter = contactAdapter
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    /** Reloads the stored contacts into the tiles; does nothing while the page has no view. */
    fun refresh() {
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch { ContactLoader(this@ContactFragment).invoke(this) }
    }
}
