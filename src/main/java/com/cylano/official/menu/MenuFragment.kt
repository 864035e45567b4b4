/*
 * Hosts the menu list in a fragment that builds a MenuAdapter around its host activity, which must
 * implement OnItemSelectedListener. The adapter is filled from the menu items shared through the
 * activity-scoped MenuViewModel. onAttach stores the listener, onCreateView registers the observer
 * and binds the injected OverflowObservables to the layout, and onViewCreated creates the adapter
 * and attaches it to the RecyclerView. Each emitted list is narrowed to the children at this
 * fragment's menu level before it reaches the adapter.
 */
package com.cylano.official.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.AccountMenuItem
import com.cylano.official.databinding.FragmentMenuBinding
import com.cylano.official.util.extensions.inflateBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment(R.layout.fragment_menu) {

    /**
     * Implemented by the host activity, which receives the item of any tapped row, whether image
     * or button.
     */
    interface OnItemSelectedListener {
        fun onOverflowItemSelected(overflowItem: AccountMenuItem)
    }

    private var recyclerView: RecyclerView? = null

    private lateinit var menuAdapter: MenuAdapter

    private lateinit var listener: OnItemSelectedListener

    private lateinit var viewManager: RecyclerView.LayoutManager

    @Inject
    lateinit var observables: OverflowObservables

    /**
     * Scoped to the activity, so every fragment of that activity observes the same menuItems data.
     */
    private val viewModel: MenuViewModel by activityViewModels()

    override val screenClassForTracking = javaClass.simpleName

    override val screenNameForTracking = "Menu"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The observer uses menuAdapter, which is set later in onViewCreated. This works because
        // LiveData delivers values only once the view lifecycle is started, which is after
        // onViewCreated has run.
        observeMenuItems()

        val binding = inflateBinding<FragmentMenuBinding>(R.layout.fragment_menu, container)
        binding.viewModel = observables

        return binding.root
    }

    private fun observeMenuItems() {
        val menuItemsObserver = Observer<List<AccountMenuItem>> { menuItems ->
            val menuItem = arguments?.get("menuItemId")

            // Keeps only the children whose parent matches the "menuItemId" argument, or null
            // without arguments, ordered by ascending weight; in a submenu the result replaces the
            // shown items, while the top list, which the activity fills through setList, is
            // appended to.
            val sorted = menuItems.flatMap { it.children }
                .filter { it.parent == menuItem }
                .sortedBy { it.weight }

            menuAdapter.setData(sorted, menuItem != null)
        }
        viewModel.menuItems.observe(viewLifecycleOwner, menuItemsObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked here because onViewCreated passes listener to the adapter; any other context
        // fails at once instead of later.
        if (context !is OnItemSelectedListener) {
            throw ClassCastException("$context must implement OnOverflowItemSelected.")
        }
        listener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewManager = LinearLayoutManager(activity)
        menuAdapter = MenuAdapter(listener)

        recyclerView = view.findViewById<RecyclerView>(R.id.additionalOverflowItems).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = menuAdapter
        }
    }

    /**
     * Requires onViewCreated to have run, since menuAdapter is lateinit and throws before then.
     */
    internal fun setList(data: List<AccountMenuItem>, clearList: Boolean) {
        menuAdapter.setData(data, clearList)
    }

    companion object {

        const val TAG = "OverflowFragment"

        fun newInstance(): MenuFragment {
            return MenuFragment()
        }
    }
}
