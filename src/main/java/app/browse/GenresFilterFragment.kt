/*
 * Builds a genre grid with a sort dropdown, backed by a GenresViewModel scoped to this fragment
 * and a GenresAdapter built from injected settings. onCreateView sets the binding and view model,
 * creates the adapter and exposes it as selectedItem, and fills the five sort labels shared as
 * sortOptions. It then hands this fragment, with integer codes, to listeners on save, back and the
 * dropdown, and to a ResultObserver on the genres LiveData. Those helpers read the public fields,
 * so they depend on onCreateView having assigned them first.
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
import app.playback.MultiActionClickListener
import app.settings.AppSettings2
import app.ui.handlers2.MultiActionClickListener2
import app.dralavan.listeners.ResultObserver
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject

class GenresFilterFragment : Fragment(), Injectable {
    lateinit var binding: GenreFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Must be injected before onCreateView runs, because onCreateView passes it straight to the
     * GenresAdapter constructor.
     */
    @Inject
    lateinit var source: AppSettings2

    lateinit var viewModel: GenresViewModel
    lateinit var adapter : GenresAdapter

    /** The list adapter under the name the sort observers select a page list on (= adapter). */
    lateinit var selectedItem: GenresAdapter
    lateinit var labels: ArrayList<String>


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenreFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(GenresViewModel::class.java)
        adapter = GenresAdapter(requireContext() , source )
        // Both names hold the same instance, so whatever goes through selectedItem shows up in the
        // grid that receives adapter below.
        selectedItem = adapter

        labels = ArrayList()
        sortOptions = labels
        labels.add(getString(R.string.all_genres))
        labels.add(getString(R.string.latest_added))
        labels.add(getString(R.string.by_rating))
        labels.add(getString(R.string.by_year))
        // The add order fixes dropdown positions 0 to 4: all genres, latest added, by rating, by
        // year, by views.
        labels.add(getString(R.string.by_views))

        binding.save.setOnClickListener(MultiActionClickListener2(this , 4))
        binding.secondaryButton.isVisible = false

        binding.filter.setItem(labels)
        binding.filter.setSelection(0)
        binding.filter.setOnItemSelectedListener(GenreFilterSelectedListener(this ))
        // Back gets its own listener type, while save uses MultiActionClickListener2; each
        // receives this fragment plus its own integer code.
        binding.back.setOnClickListener(MultiActionClickListener(this , 3))

        viewModel.loadGenres()
        viewModel.genres.observe(viewLifecycleOwner, ResultObserver(this ,1))

        if (AppUtils.isRtl(Locale.getDefault())) {
            binding.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.back.setBackgroundResource(R.drawable.bg_episodes_rtl)
            binding.save.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.save.setBackgroundResource(R.drawable.bg_episodes)
        }


        val gvManager = androidx.recyclerview.widget.GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gvManager
        // Horizontal spacing is the pixel value for 0 dp, and the decoration applies it across all
        // three columns.
        val horizontalSpacing: Int = AppUtils.dpToPx(requireActivity(), 0)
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
