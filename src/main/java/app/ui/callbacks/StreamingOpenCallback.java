/*
 * Opens the streaming details screen once an RxJava source emits a title for a row. onNext starts
 * StreamingetailsActivity through the row adapter's context, with the title under the "movie"
 * extra. The other callbacks do nothing.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.elsator.ui.streaming.StreamingetailsActivity;

import media.MediaTitle;

public final class StreamingOpenCallback implements io.reactivex.rxjava3.core.Observer {
  public final StreamingHomeAdapter.ItemViewHolder holder;

  public StreamingOpenCallback(StreamingHomeAdapter.ItemViewHolder vh) {
      this.holder = vh;
  }


    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(Object obj) {
          MediaTitle details = (MediaTitle) obj;
          StreamingHomeAdapter ad = holder.getAdapter();
          Intent intent = new Intent(ad.context, StreamingetailsActivity.class);
          // For this putExtra call to compile, MediaTitle must be Serializable or Parcelable.
          intent.putExtra("movie", details);
          ad.context.startActivity(intent);
      }


    @Override
    public void onError(Throwable throwable) {

    }


}
