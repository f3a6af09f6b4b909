/*
 * Handles three unrelated clicks, chosen by kind. Kind 0 loads the genre list for a
 * StreamingFragment, observes the result and opens the genre spinner. Kind 1 sends a back press to
 * an EpisodeDetailsActivity. Any other kind switches a Payment screen from the plans layout to the
 * payment form. The target must have the type its branch casts to.
 */
package com.elsator.ui.streaming;

import android.view.View;

import com.elsator.ui.payment.Payment;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import base.BaseActivity;

public final class GenreClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int kind;
    public final Object target;

    public GenreClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0 :
            {
                StreamingFragment fragment = (StreamingFragment) this.target;
                // Each click calls loadGenres again and registers another GenresObserver on
                // genresData, bound to the view lifecycle owner.
                fragment.genresViewModel.loadGenres();
                fragment.genresViewModel.genresData.observe(fragment.getViewLifecycleOwner(), new GenresObserver(fragment));
                // The spinner is opened right away, before the observer has necessarily received
                // the genres.
                fragment.binding.genresSpinner.performClick();
                break;
            }
            case 1 :
            {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.target;
                activity.onBackPressed();
                break;
            }
            default :
            {
                Payment payment = (Payment) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE, so the plans list disappears as the
                // payment form appears.
                payment.binding.plansLayout.setVisibility(8);
                payment.binding.paymentLayout.setVisibility(0);
                break;
            }
        }
    }
}
