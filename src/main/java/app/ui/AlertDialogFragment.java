package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * An alert dialog that survives rotation. Its buttons and its showing are posted as events, tagged
 * with the fragment's tag, to a view model shared with the activity, where the screen that opened
 * it listens.
 */
public class AlertDialogFragment extends DialogFragment {

    public enum DialogAction {
        DIALOG_SHOWN,
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED,
        NEUTRAL_BUTTON_CLICKED
    }

    public static final class Event {
        public String tag;
        public DialogAction action;
    }

    /** Held by the activity, so that every screen in it sees the events of every dialog. */
    public static final class SharedViewModel extends ViewModel {
        public final PublishSubject<Event> events = PublishSubject.create();
    }

    public SharedViewModel viewModel;

    /**
     * title and message may be null; layoutId 0 shows no view of its own; a null button text
     * leaves the button out; autoDismiss closes the dialog after any button.
     */
    public static AlertDialogFragment newInstance(String title, String message, boolean autoDismiss,
                                                  String positiveText, int layoutId, String negativeText) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("auto_dismiss", autoDismiss);
        args.putString("positive_text", positiveText);
        args.putInt("layout_id", layoutId);
        args.putString("negative_text", negativeText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int layoutId = args.getInt("layout_id");
        View view = layoutId == 0 ? null : LayoutInflater.from(requireContext()).inflate(layoutId, null);
        return buildDialog(args.getString("title"), args.getString("message"), view,
                args.getString("positive_text"), args.getString("negative_text"), null,
                args.getBoolean("auto_dismiss"));
    }

    /** The buttons get their listeners once the dialog shows (see AlertDialogShowListener). */
    public AlertDialog buildDialog(String title, String message, View view, String positiveText,
                                   String negativeText, String neutralText, boolean autoDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new AlertDialogShowListener(this, dialog, autoDismiss));
        return dialog;
    }
}
