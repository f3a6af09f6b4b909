package app.comment2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ItemManager;
import app.comment.CommentPostResponse;
import account.DeleteAccountData;
import app.databinding.CommentItemBinding;
import app.prefs.AppSettings;
import app.ui.callbacks.ItemClickListener;

import com.bumptech.glide.RequestBuilder;
import com.elsator.R;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Adapter for comment rows. setup() must run before binding, because binding reads context and
 * items.
 */
public final class CommentAdapter extends RecyclerView.Adapter {

	public AppSettings commentPresenter;
	public ItemManager viewModel;
	public List<CommentPostResponse> items;
	public Context context;

	public interface OnDeleteListener {
		void onDeleted();
	}

	public OnDeleteListener deleteListener;
	/** The listener told after a comment was deleted, under the name the comment dialogs set it (CommentDeleteCallback reads it). */
	public OnDeleteListener listener;

	@Override
	public final int getItemCount() {
		// A list that was never set counts as zero rows instead of throwing.
		return items != null ? items.size() : 0;
	}

	public final class CommentViewHolder extends RecyclerView.ViewHolder {
		/** The adapter under the name the row listeners read (holders). */
		public final CommentAdapter outer = CommentAdapter.this;
		public final CommentItemBinding binding;

		public CommentViewHolder(CommentItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		CommentItemBinding binding = (CommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment, parent, false, null);

		return new CommentViewHolder(binding);
	}

	@SuppressLint("NotifyDataSetChanged")
	public final void setup(List<CommentPostResponse> comments, Context context, AppSettings commentPresenter, ItemManager viewModel) {
		this.items = comments;
		this.context = context;
		this.commentPresenter = commentPresenter;
		this.authManager = commentPresenter;
		this.viewModel = viewModel;
		notifyDataSetChanged();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final CommentViewHolder comHolder = (CommentViewHolder) holder;
		// This local shadows the field: it is the single row at position, not the list.
		final CommentPostResponse items = this.items.get(position);
		DeleteAccountData data = new DeleteAccountData();
		data.setUserId(items.getUserId());
		final CommentItemBinding binding = comHolder.binding;
		binding.timeText.setText(items.getUserName());
		binding.nameText.setText(items.getComment());
		((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).as(Drawable.class).load(items.getUserImage()).centerCrop()).placeholder(R.drawable.mainlogo))
				.diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.profileImage);
		binding.contentText.setText(items.getTime());
		// Type 1 selects the click behaviour; the listener receives this holder and this row's
		// data.
		comHolder.binding.userImage.setOnClickListener(new ItemClickListener(1, comHolder, items));
	}

	/** Shows the current comments (the name the detail screens' comment callbacks call). */
	public final void refresh() {
		notifyDataSetChanged();
	}

	/** The name the anime screen's comment observers use for {@link #setup}. */
	public final void setComments(List comments, Context context, AppSettings commentPresenter, ItemManager viewModel) {
		setup(comments, context, commentPresenter, viewModel);
	}

	/** The name the series and anime screens use for {@link #setup}. */
	public final void setItems(List comments, Context context, AppSettings commentPresenter, ItemManager viewModel) {
		setup(comments, context, commentPresenter, viewModel);
	}

	/** The name the series screen's comments observer uses for {@link #setup} (app.observer.SwitchingObserver kind 1). */
	public final void setData(List comments, Context context, AppSettings commentPresenter, ItemManager viewModel) {
		setup(comments, context, commentPresenter, viewModel);
	}

	/** The account store under the name the comment menu reads (set with commentPresenter in setup). */
	public AppSettings authManager;

	/**
	 * setup with the detail screens' token store (settings.AdManager): the account data is read from the same
	 * app preferences through an AppSettings over them.
	 */
	public final void setup(List<CommentPostResponse> comments, Context context, settings.AdManager tokens, ItemManager viewModel) {
		setup(comments, context, new AppSettings(tokens.preferences), viewModel);
	}
}
