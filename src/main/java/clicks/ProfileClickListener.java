package clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the system picker for an image (the profile picture); the screen receives the choice in
 * onActivityResult with the given request code.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int requestCode;

    public ProfileClickListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
