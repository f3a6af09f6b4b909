package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the player's movie row (row_player_movies_list): the movie tile's image, premium
 * label and container.
 */
public abstract class RowPlayerMoviesBinding extends MovieItemBaseBinding {
   public RowPlayerMoviesBinding(DataBindingComponent bindingComponent, View root, ImageView itemImage, TextView premiumText, FrameLayout itemContainer) {
      super(bindingComponent, root, itemImage, premiumText, itemContainer);
   }
}
