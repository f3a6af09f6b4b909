// Stand-in for the image picker library (com.github.dhaval2404:imagepicker), which no registry here
// serves: the builder the profile screens fill, whose start() asks the system's document picker for
// one image of the given types; the activity gets the pick in onActivityResult (request code
// REQUEST_CODE, the picked Uri as the result's data). No crop or resize is done.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        public final Activity activity;
        public ImageProvider imageProvider = ImageProvider.BOTH;
        public String[] mimeTypes = new String[0];
        public float cropX;
        public float cropY;
        public boolean crop;
        public int maxWidth;
        public int maxHeight;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
