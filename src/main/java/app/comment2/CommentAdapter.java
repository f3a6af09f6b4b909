package app.comment2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ItemManager;
import app.comment.CommentPostResponse;
import app.data.DeleteAccountData;
import app.databinding.CommentItemBinding;
import app.prefs.AppSettings;
import app.ui.callbacks.ItemClickListener;

import com.bumptech.glide.m_2;
import com.elsator.R;

import f1.g_2;
import u7.l_2;

import java.util.List;

/**
 * Adapter for comment rows. setup() must run before binding, because binding reads context and
 * items.
 */
public final class CommentAdapter extends RecyclerView.f_2 {

	public AppSettings commentPresenter;
	public ItemManager viewModel;
	public List<CommentPostResponse> items;
	public Context context;

	public interface OnDeleteListener {
		void onDeleted();
	}

	public OnDeleteListener deleteListener;

	@Override
	public final int e() {
		// A list that was never set counts as zero rows instead of throwing.
		return items != null ? items.size() : 0;
	}

	public final class CommentViewHolder extends RecyclerView.e0_2 {
		public final CommentItemBinding binding;

		public CommentViewHolder(CommentItemBinding binding) {
			super(binding.e);
			this.binding = binding;
		}
	}

	@Override
	public final RecyclerView.e0_2 k(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		CommentItemBinding binding = (CommentItemBinding) g_2.b(inflater, R.layout.item_comment, parent, false, null);

		return new CommentViewHolder(binding);
	}

	@SuppressLint("NotifyDataSetChanged")
	public final void setup(List<CommentPostResponse> comments, Context context, AppSettings commentPresenter, ItemManager viewModel) {
		this.items = comments;
		this.context = context;
		this.commentPresenter = commentPresenter;
		this.viewModel = viewModel;
		h();
	}

	@Override
	public final void j(RecyclerView.e0_2 holder, int position) {
		final CommentViewHolder comHolder = (CommentViewHolder) holder;
		// This local shadows the field: it is the single row at position, not the list.
		final CommentPostResponse items = this.items.get(position);
		DeleteAccountData data = new DeleteAccountData();
		data.setUserId(items.getUserId());
		final CommentItemBinding binding = comHolder.binding;
		binding.timeText.setText(items.getUserName());
		binding.nameText.setText(items.getComment());
		((m_2) ((m_2) ((m_2) com.bumptech.glide.b_2.f(context).k(Drawable.class).L(items.getUserImage()).k()).p(R.drawable.mainlogo))
				.h(l_2.a)).H(binding.profileImage);
		binding.contentText.setText(items.getTime());
		// Type 1 selects the click behaviour; the listener receives this holder and this row's
		// data.
		comHolder.binding.userImage.setOnClickListener(new ItemClickListener(1, comHolder, items));
	}

}
