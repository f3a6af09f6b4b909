/*
 * Builds a three-column genre grid with a sort dropdown, fed by a GenresViewModel scoped to this
 * fragment. onCreateView inflates the binding, creates the adapter, fills the five sort labels,
 * and mirrors the two header buttons for right-to-left locales. It also hands this fragment, with
 * integer codes, to a click listener, a selection listener and the genres observer. Those helpers
 * reach back through the public fields, so every lateinit field here is assigned before the view
 * is returned.
 */
package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.databinding.GenreFragmentBinding
import app.observer.ActionObserver
import app.settings.AppSettings2
import app.ui.handlers.HomeClickListener
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

class GenresAnimatedFragment : Fragment(), Injectable {
    lateinit var binding: GenreFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GenresViewModel
    @Inject
    lateinit var source: AppSettings2

    lateinit var adapter : GenresAdapter

    /** The list adapter under the name the sort observers select a page list on (= adapter). */
    lateinit var selectedItem: GenresAdapter
    lateinit var labels: ArrayList<String>


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = GenreFragmentBinding.inflate(inflater, container, false)
        adapter = GenresAdapter(requireContext() , source)
        selectedItem = adapter

        viewModel = ViewModelProvider(this, viewModelFactory).get(GenresViewModel::class.java)

        labels = ArrayList()
        // Pointing sortOptions at the list before the adds is enough: both fields hold one list
        // object, so the five labels appear under sortOptions too.
        sortOptions = labels
        labels.add(getString(R.string.all_genres))
        labels.add(getString(R.string.latest_added))
        labels.add(getString(R.string.by_rating))
        labels.add(getString(R.string.by_year))
        // Dropdown positions follow this add order: 0 all genres, 1 latest added, 2 by rating, 3
        // by year, 4 by views.
        labels.add(getString(R.string.by_views))


        binding.save.setOnClickListener(HomeClickListener(this , 4))
        binding.secondaryButton.isVisible = false

        binding.filter.setItem(labels)
        binding.filter.setSelection(0)
        binding.filter.setOnItemSelectedListener(GenreAnimatedSelectedListener(this ))

        viewModel.loadGenres()
        // Because the observer is tied to viewLifecycleOwner, it is removed when this view is
        // destroyed, so a recreated view gets a fresh observer rather than a second one.
        viewModel.genres.observe(viewLifecycleOwner, ActionObserver(this,3))

        if (AppUtils.isRtl(Locale.getDefault())) {
            binding.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.back.setBackgroundResource(R.drawable.bg_episodes_rtl)
            binding.save.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.save.setBackgroundResource(R.drawable.bg_episodes)
        }



        val gvManager= androidx.recyclerview.widget.GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gvManager
        val horizontalSpacing: Int = AppUtils.dpToPx(requireActivity(), 0)
        // The binding is inflated anew on each call, so this decoration is added once per
        // RecyclerView and never piles up.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                horizontalSpacing
            )
        )
        binding.recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()

        binding.recyclerView.adapter = adapter
        return binding.root
    }

    // The Java sort listener reads the filter labels as sortOptions (same list) and observes the
    // sorted lists with the fragment's view lifecycle owner.
    @JvmField
    var sortOptions: ArrayList<String> = ArrayList()
}
