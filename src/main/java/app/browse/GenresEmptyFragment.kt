/*
 * Shows the genre screen's header, sort dropdown and three-column grid, but leaves the grid
 * without an adapter, so no rows are bound here. onCreateView fills the five sort labels and
 * applies right-to-left header styling when the default locale needs it. It passes this fragment,
 * with integer codes, to the save-button listener, the dropdown listener and a SettingsObserver on
 * the genres LiveData. The labels stay in a local field and are not shared under sortOptions.
 */
package app.browse

import androidx.lifecycle.LifecycleOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.GenreFragmentBinding
import app.ui.home.ShortcutClickListener
import app.util2.AppUtils
import app.util2.GridSpacingItemDecoration
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.viewmodels.GenresViewModel
import java.util.Locale
import javax.inject.Inject
import settings.ui.SettingsObserver

class GenresEmptyFragment : Fragment(), Injectable {
    lateinit var binding: GenreFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GenresViewModel
    lateinit var label: ArrayList<String>


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = GenreFragmentBinding.inflate(inflater, container, false)

        // ViewModelProvider keys the GenresViewModel to this fragment, so the same instance
        // outlives view recreation and loadGenres below runs again on each new view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GenresViewModel::class.java)

        label = ArrayList()
        label.add(getString(R.string.all_genres))
        label.add(getString(R.string.latest_added))
        label.add(getString(R.string.by_rating))
        label.add(getString(R.string.by_year))
        label.add(getString(R.string.by_views))


        binding.save.setOnClickListener(ShortcutClickListener(this , 2))
        binding.secondaryButton.isVisible = false

        binding.filter.setItem(label)
        // Position 0 starts the dropdown on the all-genres label.
        binding.filter.setSelection(0)
        binding.filter.setOnItemSelectedListener(GenreEmptySelectedListener(this ))

        viewModel.loadGenres()
        viewModel.genres.observe(viewLifecycleOwner, SettingsObserver(this , 3 ))

        // The header changes only for right-to-left locales; otherwise back and save keep the
        // direction and backgrounds set in the layout.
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
        binding.recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()

        binding.recyclerView.adapter = null

        return binding.root
    }
}
