/*
 * Presents up to twelve lists of media titles as one continuous RecyclerView sequence, and a row's
 * view type is the number of the section it falls in. getItemViewType and onBindViewHolder both
 * walk the sections in order 1 to 12. They sum sizes to find which section a flat position belongs
 * to, then subtract the earlier sizes to get the index inside it. Section 8 is drawn with a ranked
 * card layout and bound inline, while every other section uses the poster layout and goes through
 * bindItem. The section lists are public fields that start out null and count as empty, so
 * assigning or resizing one shifts the positions of every later section.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding;
import app.databinding.ItemMovieBinding;
import app.download.NavigationClickListener;
import app.player.MovieClickListener;
import app.player.intents.ItemClickListener;
import app.ui.callbacks.AnimeClickListener;
import app.ui.handlers2.EpisodeClickListener;
import app.util2.AppUtils;
import app.util2.HomeViewModel2;
import androidx.databinding.DataBindingUtil;
import com.elsator.R;
import java.util.List;
import media.MediaTitle;
import settings.AppSettings2;

public final class MovieRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for image loading in section 8 and read by bindItem through the adapter it is passed.
     */
    public final Context context;
    public final AppSettings2 settings;
    /**
     * Assigned from outside the adapter; a null list counts as zero rows, and the field numbers
     * fix the order in which the sections appear in the flat position range.
     */
    public List<MediaTitle> section1;
    public List<MediaTitle> section2;
    public List<MediaTitle> section3;
    public List<MediaTitle> section4;
    public List<MediaTitle> section5;
    public List<MediaTitle> section6;
    public List<MediaTitle> section7;
    public List<MediaTitle> section8;
    public List<MediaTitle> section9;
    public List<MediaTitle> section10;
    public List<MediaTitle> section11;
    public List<MediaTitle> section12;
    /**
     * Sections 1 to 7 and 9 to 12 each get their own holder class around the same poster binding,
     * so the cast in onBindViewHolder matches the holder created for that view type.
     */
    public final class Section1Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section1Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class Section2Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section2Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class Section3Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section3Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class Section4Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section4Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class Section5Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section5Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class Section6Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section6Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class Section7Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section7Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Top 10 Section
    public final class TopTenHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the ranked card binding instead of the poster binding used by the other sections.
         */
        public final CardItemBinding binding;
        public TopTenHolder(CardItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Section 9
    public final class Section9Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section9Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Section 10
    public final class Section10Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section10Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Section 11
    public final class Section11Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section11Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Section 12
    public final class Section12Holder extends RecyclerView.ViewHolder {
        public final ItemMovieBinding binding;
        public Section12Holder(ItemMovieBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Bound into every inflated layout; its adEnabled flag is written in onCreateViewHolder and
     * read whenever a card style is applied.
     */
    public final HomeViewModel2 viewModel;

    /**
     * All section lists are still null here, so getItemCount returns 0 until they are assigned.
     */
    public MovieRowAdapter(Context context, AppSettings2 settings, HomeViewModel2 viewModel) {
        this.settings = settings;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Compares the position against running totals of section sizes, so an empty section is
     * skipped because its upper bound equals the previous one. Example: sizes 3, 0, 2 and zero for
     * the rest give positions 0 to 2 type 1, and positions 3 and 4 type 3.
     */
    @Override
    public int getItemViewType(int position) {
        int section1Size = getSectionSize(1);
        int section2Size = getSectionSize(2);
        int section3Size = getSectionSize(3);
        int section4Size = getSectionSize(4);
        int section5Size = getSectionSize(5);
        int section6Size = getSectionSize(6);
        int section7Size = getSectionSize(7);
        int section8Size = getSectionSize(8); // Top ten section
        int section9Size = getSectionSize(9);
        int section10Size = getSectionSize(10);
        int section11Size = getSectionSize(11);
        int section12Size = getSectionSize(12);

        // Sizes are read fresh on every call, so the result follows the current section lists
        // rather than a cached layout.
        if (position < section1Size) {
            return 1;
        } else if (position < section1Size + section2Size) {
            return 2;
        } else if (position < section1Size + section2Size + section3Size) {
            return 3;
        } else if (position < section1Size + section2Size + section3Size + section4Size) {
            return 4;
        } else if (position < section1Size + section2Size + section3Size + section4Size + section5Size) {
            return 5;
        } else if (position < section1Size + section2Size + section3Size + section4Size + section5Size + section6Size) {
            return 6;
        } else if (position < section1Size + section2Size + section3Size + section4Size + section5Size + section6Size + section7Size) {
            return 7;
        } else if (position < section1Size + section2Size + section3Size + section4Size + section5Size + section6Size + section7Size + section8Size) {
            return 8; // Top Ten section
        } else if (position < section1Size + section2Size + section3Size + section4Size + section5Size + section6Size + section7Size + section8Size + section9Size) {
            return 9; // Section 9
        } else if (position < section1Size + section2Size + section3Size + section4Size + section5Size + section6Size + section7Size + section8Size + section9Size + section10Size) {
            return 10; // Section 10
        } else if (position < section1Size + section2Size + section3Size + section4Size + section5Size + section6Size + section7Size + section8Size + section9Size + section10Size + section11Size) {
            return 11; // Section 11
        } else {
            return 12; // Section 12
        }
    }

    /**
     * Maps the flat position to an index inside its section by subtracting the sizes of all
     * earlier sections. Example: with sizes 3, 0, 2, position 4 is type 3 and index 4 − 3 − 0 = 1
     * in section3.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            // getItemAt returns null for a null list or an out-of-range index, and bindItem then
            // leaves the card unchanged.
            case 1 -> bindItem(this, getItemAt(position, section1), ((Section1Holder) holder).binding);
            case 2 -> bindItem(this, getItemAt(position - getSectionSize(1), section2), ((Section2Holder) holder).binding);
            case 3 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2), section3), ((Section3Holder) holder).binding);
            case 4 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3), section4), ((Section4Holder) holder).binding);
            case 5 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4), section5), ((Section5Holder) holder).binding);
            case 6 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5), section6), ((Section6Holder) holder).binding);
            case 7 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6), section7), ((Section7Holder) holder).binding);
            case 8 -> {
                TopTenHolder topTenHolder = (TopTenHolder) holder;
                // Example: if sections 1 to 7 hold 8 titles in total, position 10 gives index 2
                // and the card shows rank 3.
                int sectionIndex = position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7);
                MediaTitle item = getItemAt(sectionIndex, section8);
                CardItemBinding binding = topTenHolder.binding;
                // Cards are recycled, so the subtitle is shown again whenever the item has one.
                if (item.getSubtitle() != null) {
                    binding.subtitleText.setText(item.getSubtitle());
                    binding.subtitleText.setVisibility(View.VISIBLE);
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                }
                // Only the types movie, serie and anime set the title and rank, and each type gets
                // its own long-click and click listener classes.
                String type = item.getType();
                if (type.equals("movie")) {
                    binding.titleText.setText(item.getName());
                    // The rank shown is the index within section 8 plus one.
                    binding.rankText.setText("" + (sectionIndex + 1));
                    binding.itemLayout.setOnLongClickListener(new TopTenMovieLongClickListener(this, item));
                    binding.itemLayout.setOnClickListener(new NavigationClickListener(1, this, item));
                } else if (type.equals("serie")) {
                    binding.titleText.setText(item.getName());
                    binding.rankText.setText("" + (sectionIndex + 1));
                    binding.itemLayout.setOnLongClickListener(new TopTenSerieLongClickListener(this, item));
                    binding.itemLayout.setOnClickListener(new EpisodeClickListener(5, this, item));
                } else if (type.equals("anime")) {
                    binding.titleText.setText(item.getName());
                    binding.rankText.setText("" + (sectionIndex + 1));
                    binding.itemLayout.setOnLongClickListener(new TopTenAnimeLongClickListener(this, item));
                    binding.itemLayout.setOnClickListener(new ItemClickListener(this, item, 1));
                }
                // Only a premium value of exactly 1 shows the badge; every other value hides it.
                if (item.getPremium() == 1) {
                    binding.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.premiumBadge.setVisibility(View.GONE);
                }
                // The poster and release date are filled for every item, whatever its type.
                AppUtils.loadImage(context, binding.posterImage, item.getPosterPath());
                AppUtils.bindReleaseDate(binding.previewImage, item.getReleaseDate());
            }
            case 9 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8), section9), ((Section9Holder) holder).binding);
            case 10 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9), section10), ((Section10Holder) holder).binding);
            case 11 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9) - getSectionSize(10), section11), ((Section11Holder) holder).binding);
            case 12 -> bindItem(this, getItemAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9) - getSectionSize(10) - getSectionSize(11), section12), ((Section12Holder) holder).binding);
            // getItemViewType returns only 1 to 12, so this branch is not reached with the current
            // section logic.
            default -> throw new IllegalStateException("Unexpected value: " + getItemViewType(position));
        }
    }


    /**
     * Inflates both the poster and the ranked card layout on every call and wraps only the one the
     * view type needs.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMovieBinding movieItemBinding4 = (ItemMovieBinding) DataBindingUtil.inflate(inflater, R.layout.item_movie, parent, false, null);
        CardItemBinding top_ten = (CardItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_toptten, parent, false, null);

       // Both layouts get the same view model, so data-bound expressions in either read the shared
       // state.
       movieItemBinding4.setViewModel(viewModel);
       top_ten.setData(viewModel);

        // Refreshes the ad flag from the settings on each holder creation, so it is true only when
        // the config value is exactly 1.
        viewModel.adEnabled.set(settings.getConfig().getAdsEnabled() == 1);
        CardView card = (CardView) movieItemBinding4.root.findViewById(R.id.rootLayout);
        CardView cardtopTen = (CardView) top_ten.root.findViewById(R.id.rootLayout);
        // Boolean.TRUE.equals treats a null flag as false when choosing the card style.
        AppUtils.applyCardStyle(parent.getContext().getApplicationContext(), card, Boolean.TRUE.equals(viewModel.adEnabled.get()));
        AppUtils.applyCardStyle(parent.getContext().getApplicationContext(), cardtopTen, Boolean.TRUE.equals(viewModel.adEnabled.get()));

        // Each view type from 1 to 12 maps to its own holder, matching the casts in
        // onBindViewHolder.
        if (viewType == 1) {
            return new Section1Holder(movieItemBinding4);
        } else if (viewType == 2) {
            return new Section2Holder(movieItemBinding4);
        } else if (viewType == 3) {
            return new Section3Holder(movieItemBinding4);
        } else if (viewType == 4) {
            return new Section4Holder(movieItemBinding4);
        } else if (viewType == 5) {
            return new Section5Holder(movieItemBinding4);
        } else if (viewType == 6) {
            return new Section6Holder(movieItemBinding4);
        } else if (viewType == 7) {
            return new Section7Holder(movieItemBinding4);
        } else if (viewType == 8) {
            return new TopTenHolder(top_ten);
        } else if (viewType == 9) {
            return new Section9Holder(movieItemBinding4);
        } else if (viewType == 10) {
            return new Section10Holder(movieItemBinding4);
        } else if (viewType == 11) {
            return new Section11Holder(movieItemBinding4);
        } else if (viewType == 12) {
            return new Section12Holder(movieItemBinding4);
        }
        // Reached only for view types outside 1 to 12, which getItemViewType does not produce.
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    /**
     * Sums all twelve sections, so the total matches the ranges getItemViewType walks. Example:
     * sizes 3, 0, 2 and zeros give 5 rows.
     */
    @Override
    public int getItemCount() {
        int totalItems = 0;
        for (int i = 1; i <= 12; i++) {
            totalItems += getSectionSize(i);
        }
        return totalItems;
    }

    /**
     * A null list or a section number outside 1 to 12 gives 0, so callers can sum sizes without
     * null checks.
     */
    public int getSectionSize(int section) {
        return switch (section) {
            case 1 -> section1 != null ? section1.size() : 0;
            case 2 -> section2 != null ? section2.size() : 0;
            case 3 -> section3 != null ? section3.size() : 0;
            case 4 -> section4 != null ? section4.size() : 0;
            case 5 -> section5 != null ? section5.size() : 0;
            case 6 -> section6 != null ? section6.size() : 0;
            case 7 -> section7 != null ? section7.size() : 0;
            case 8 -> section8 != null ? section8.size() : 0; // Top Ten
            case 9 -> section9 != null ? section9.size() : 0;
            case 10 -> section10 != null ? section10.size() : 0;
            case 11 -> section11 != null ? section11.size() : 0; // Section 11
            case 12 -> section12 != null ? section12.size() : 0; // Section 12
            default -> 0;
        };
    }

    /**
     * Takes a raw List and casts each element to MediaTitle. It returns null for a null list, a
     * negative index, or an index at or beyond the size.
     */
    public static MediaTitle getItemAt(int index, List list) {
        if (list != null && index >= 0 && index < list.size()) {
            return (MediaTitle) list.get(index);
        }
        return null;
    }

    // Fills a poster card with the item's data and click handlers.
    public static void bindItem(@NonNull MovieRowAdapter holder, MediaTitle item, ItemMovieBinding binding) {
        // The method is static, so it reads the context and view model through the adapter passed
        // in.
        Context context = holder.context;
        // The card style is reapplied on each bind from the current ad flag, because a recycled
        // card may have been styled under a different value.
        AppUtils.applyCardStyle(context.getApplicationContext(), binding.cardView,Boolean.TRUE.equals(holder.viewModel.adEnabled.get()));

        TextView textTitle = binding.titleText;
        TextView textSubtitle = binding.subtitleText;
        CardView card = binding.cardView;
        View linearLayout = binding.premiumBadge;

        // A null item leaves the recycled card showing whatever it was last bound to.
        if (item != null) {
            String type = item.getType();

            // The constant is on the left, so a null type matches no branch instead of throwing,
            // and an unmatched type sets no title or listeners.
            if ("movie".equals(type)) {
                card.setOnLongClickListener(new HomeMovieLongClickListener(holder, item));
                card.setOnClickListener(new MovieClickListener(4, holder, item));
                textTitle.setText(item.getName());
            } else if ("serie".equals(type)) {
                textTitle.setText(item.getName());
                card.setOnLongClickListener(new DialogObserver(holder, item));
                card.setOnClickListener(new EpisodeClickListener(5, holder, item));
            } else if ("anime".equals(type)) {
                textTitle.setText(item.getName());
                card.setOnLongClickListener(new HomeAnimeLongClickListener(holder, item));
                card.setOnClickListener(new AnimeClickListener(holder, item, 1));
            }

            if (item.getSubtitle() != null) {
                textSubtitle.setText(item.getSubtitle());
                textSubtitle.setVisibility(View.VISIBLE);
            } else {
                // Hidden here and shown again above, so a reused card follows each item.
                textSubtitle.setVisibility(View.GONE);
            }

            // The badge is set in both directions so a reused card follows the current item's
            // premium value.
            if (item.getPremium() == 1) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }

            // The poster and release date come from the item's own fields and are set on every
            // bind with a non-null item.
            AppUtils.loadImage(context, binding.posterImage, item.getPosterPath());

            AppUtils.bindReleaseDate(binding.previewImage, item.getReleaseDate());


            // The new-episodes badge shows only when the value is exactly 1; every other value
            // hides it.
            binding.newEpisodesBadge.setVisibility(item.getNewEpisodes() == 1 ? View.VISIBLE : View.GONE);
        }
    }

}
