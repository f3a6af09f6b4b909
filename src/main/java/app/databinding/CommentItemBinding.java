/*
 * Holds the views of one comment row for data binding: avatar, user image, layout, and name, time
 * and content texts. The avatar is stored twice, as userAvatar and profileImage, and both fields
 * point at the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CommentItemBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final RelativeLayout commentLayout;
   public final TextView contentText;
   public final TextView nameText;
   public final TextView timeText;
   public final CircularImageView userAvatar;
   /** userAvatar under the name its callers read it as. */
   public final CircularImageView profileImage;
   public final ImageView userImage;

   public CommentItemBinding(androidx.databinding.DataBindingComponent component, View root, ImageView userImage, RelativeLayout commentLayout, TextView contentText, TextView nameText, TextView timeText, CircularImageView userAvatar) {
      // 0 observable local fields: this base class keeps only view references, no data.
      super(component, root, 0);
      this.userImage = userImage;
      this.commentLayout = commentLayout;
      this.contentText = contentText;
      this.nameText = nameText;
      this.timeText = timeText;
      this.userAvatar = userAvatar;
      // This is assigned after userAvatar, so the alias copies the reference that is already set
      // and reading either field gives the same view.
      this.profileImage = this.userAvatar;
   }
}
