/*
 * Builds the genre grid screen: a GenresViewModel scoped to this fragment supplies genres, a
 * GenresAdapter created from injected settings fills a three-column RecyclerView, and a dropdown
 * offers five sort labels. onCreateView hands this fragment, with integer codes, to the save and
 * back click listeners, the GenreSelectedListener and a DetailObserver on the genres LiveData.
 * These reach back through the public fields, so all of them are assigned before the view is
 * returned. Header buttons are mirrored for right-to-left locales.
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
import app.browse.GenreBackClickListener as PlaybackClickListener
import app.settings.AppSettings2
import app.ui.callbacks.DetailObserver
import app.ui.handlers2.MultiActionClickListener3
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

class GenresFragment : Fragment(), Injectable {
    lateinit var binding: GenreFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GenresViewModel
    lateinit var adapter : GenresAdapter
    lateinit var label: ArrayList<String>
    @Inject
    lateinit var source: AppSettings2

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = GenreFragmentBinding.inflate(inflater, container, false)
        adapter = GenresAdapter(requireContext() , source)
        viewModel = ViewModelProvider(this, viewModelFactory).get(GenresViewModel::class.java)

        label = ArrayList()
        // sortOptions is pointed at the same list before filling, so the later adds show through
        // both names.
        sortOptions = label
        label.add(getString(R.string.all_genres))
        label.add(getString(R.string.latest_added))
        label.add(getString(R.string.by_rating))
        label.add(getString(R.string.by_year))
        // Dropdown positions: 0 all genres, 1 latest added, 2 by rating, 3 by year, 4 by views.
        label.add(getString(R.string.by_views))


        binding.save.setOnClickListener(MultiActionClickListener3(this , 5))
        binding.secondaryButton.isVisible = false

        binding.filter.setItem(label)
        binding.filter.setSelection(0)
        binding.filter.setOnItemSelectedListener(GenreSelectedListener(this ))
        // PlaybackClickListener is an import alias for GenreBackClickListener; it receives this
        // fragment and code 2.
        binding.back.setOnClickListener(PlaybackClickListener(this , 2 ))

        viewModel.loadGenres()
        // Because it is tied to viewLifecycleOwner, the observer is dropped when the view is
        // destroyed, and a fresh one is registered on the next onCreateView.
        viewModel.genres.observe(viewLifecycleOwner, DetailObserver(this , 3 ))

        if (AppUtils.isRtl(Locale.getDefault())) {
            binding.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.back.setBackgroundResource(R.drawable.bg_episodes_rtl)
            binding.save.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.save.setBackgroundResource(R.drawable.bg_episodes)
        }



        val gvManager= androidx.recyclerview.widget.GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gvManager
        val horizontalSpacing: Int = AppUtils.dpToPx(requireActivity(), 0)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                horizontalSpacing
            )
        )

        binding.recyclerView.adapter = adapter

        return binding.root
    }

    // The Java sort listener reads the filter labels as sortOptions (same list) and observes the
    // sorted lists with the fragment's view lifecycle owner.
    @JvmField
    var sortOptions: ArrayList<String> = ArrayList()
}
