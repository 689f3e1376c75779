/*
 * Inflates the option bottom sheet layout and binds each of its required views to a final field,
 * nesting the details view's own binding. Lookups run in a fixed order, and the first missing view
 * stops inflation with an exception naming its ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrabex.musicplayer.R;

import details.DetailsBinding;

public final class OptionBottomSheetBinding {
    public final ConstraintLayout rootLayout;

    public final TextView addToPlaylistText;

    public final TextView addToQueueText;

    public final TextView deleteText;

    public final DetailsBinding detailsBinding;

    public final TextView editText;

    public final TextView playText;

    public final TextView playNextText;

    public final TextView setAsRingtoneText;

    public final TextView shareText;

    public OptionBottomSheetBinding(ConstraintLayout rootLayout,
                                     TextView addToPlaylistText,
                                     TextView addToQueueText,
                                     TextView deleteText,
                                     DetailsBinding detailsBinding,
                                     TextView editText,
                                     TextView playText,
                                     TextView playNextText,
                                     TextView setAsRingtoneText,
                                     TextView shareText) {
        this.rootLayout = rootLayout;
        this.addToPlaylistText = addToPlaylistText;
        this.addToQueueText = addToQueueText;
        this.deleteText = deleteText;
        this.detailsBinding = detailsBinding;
        this.editText = editText;
        this.playText = playText;
        this.playNextText = playNextText;
        this.setAsRingtoneText = setAsRingtoneText;
        this.shareText = shareText;
    }

    /**
     * The layout is inflated with attachToRoot false, so viewGroup only supplies layout params and
     * the caller must add the returned root itself.
     */
    public static OptionBottomSheetBinding inflate(LayoutInflater layoutInflater,
                                                   ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.option_bottom_sheet_layout,
                viewGroup, false);
        // id always holds the ID currently being looked up, so a failed lookup falls straight to
        // the error with that ID; for example, a missing delete view leaves id as R.id.delete.
        int id = R.id.add_to_playlist;

        TextView addToPlaylistText = root.findViewById(id);
        if (addToPlaylistText != null) {
            id = R.id.add_to_queue;

            TextView addToQueueText = root.findViewById(id);
            if (addToQueueText != null) {
                id = R.id.delete;

                TextView deleteText = root.findViewById(id);
                if (deleteText != null) {
                    id = R.id.details;
                    // The details view is turned into its own DetailsBinding as soon as it is
                    // found, before the later views are checked.
                    View detailsView = root.findViewById(id);
                    if (detailsView != null) {
                        DetailsBinding detailsBinding
                                = DetailsBinding.bind(detailsView);
                        id = R.id.divider;
                        // The divider must be present for inflation to succeed, but it is not kept
                        // in the binding.
                        View divider = root.findViewById(id);
                        if (divider != null) {
                            id = R.id.edit;

                            TextView editText = root.findViewById(id);
                            if (editText != null) {
                                id = R.id.play;

                                TextView playText = root.findViewById(id);
                                if (playText != null) {
                                    id = R.id.play_next;

                                    TextView playNextText = root.findViewById(id);
                                    if (playNextText != null) {
                                        id = R.id.set_as_ringtone;

                                        TextView setAsRingtoneText = root.findViewById(id);
                                        if (setAsRingtoneText != null) {
                                            id = R.id.share;

                                            TextView shareText = root.findViewById(id);
                                            if (shareText != null) {

                                                // The root is cast to ConstraintLayout, so a layout
                                                // whose root is another type fails here with
                                                // ClassCastException, not with the missing-view
                                                // error.
                                                return new OptionBottomSheetBinding((ConstraintLayout) root, addToPlaylistText, addToQueueText, deleteText, detailsBinding, editText, playText, playNextText, setAsRingtoneText, shareText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
