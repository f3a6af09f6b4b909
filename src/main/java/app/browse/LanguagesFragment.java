/*
 * Shows the available languages in a four-column grid and loads them each time the view is
 * created. The repository's languages API is called with the settings key, and the result goes to
 * a MemberInjectorAdapter subscriber built around this fragment.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elsator.R;
import com.elsator.di.Injectable;

import androidx.databinding.DataBindingUtil;

import data.MediaRepository;
import app.catalog.MemberInjectorAdapter;

import app.databinding.ConstraintRecyclerBinding;

import languages.LanguagesAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public class LanguagesFragment extends Fragment implements Injectable {
    public ConstraintRecyclerBinding binding;
    /**
     * Must be assigned before onCreateView, because the RecyclerView is given this instance as it
     * stands at that point.
     */
    public LanguagesAdapter adapter;
    /**
     * Must be non-null when onCreateView runs, since its languagesApi and settingsManager are read
     * there.
     */
    public MediaRepository viewModel;
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConstraintRecyclerBinding inflatedBinding = (ConstraintRecyclerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_languages, viewGroup, false, null);
        this.binding = inflatedBinding;
        // Tells RecyclerView that content changes never change its own size, so it skips a full
        // relayout for them.
        inflatedBinding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.binding.recyclerView.getContext(), 4));
        this.binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(requireActivity(), 0)));
        this.binding.recyclerView.setAdapter(this.adapter);
        MediaRepository repository = this.viewModel;
        // The request runs on the Schedulers.io() pool and delivers to the main thread; a new request
        // starts every time the view is recreated.
        repository.languagesApi.getLanguages(repository.settingsManager.getSettings().key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberInjectorAdapter(this));
        return this.binding.root;
    }
}
