/*
 * Gathers unrelated static helpers: a depth-first tree walk that survives node removal, flag and
 * signature lookups, a tag check, dialog window setup with many aliases, and list and string
 * helpers. Instances, tagged by type, serve as a failure handler that logs a warning, as a
 * listener event and as a non-null test.
 */
package dialogs;

import android.app.Dialog;
import android.view.Window;

import androidx.media3.exoplayer.audio.AudioSink;


import androidx.media3.common.util.ListenerSet;

import handler.FailureHandler;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import html.HtmlElement;
import html.HtmlNode;

import java.util.ArrayList;

import launcher.SourceLauncher;

import timber.log.Timber;

import traversal.TreeVisitor;

public final class DialogFactory implements FailureHandler, ListenerSet.Event, SourceLauncher {

    /**
     * The analytics constructors set this to 6 or 7 and ignore their other arguments.
     */
    public final int type;

    public DialogFactory(int type) {
        this.type = type;
    }

    public DialogFactory(AnalyticsListener.EventTime builder, int first, int second, boolean flag) {
        type = 6;
    }

    public DialogFactory(AnalyticsListener.EventTime builder, AudioSink.AudioTrackConfig config) {
        type = 7;
    }

    /**
     * Visits node and its descendants depth-first, calling onEnter before a node's children and
     * onExit after them, with depth counted from node at 0. For root R with leaf children A and B
     * the calls are: enter R 0, enter A 1, exit A 1, enter B 1, exit B 1, exit R 0, then the walk
     * stops; siblings of node are never visited.
     */
    public static void traverseTree(TreeVisitor visitor, HtmlNode node) {
        HtmlNode current = node;
        int depth = 0;
        while (current != null) {
            // The parent, its child count and the next sibling are read before onEnter, so a
            // removal or replacement by the visitor can be detected afterwards.
            HtmlElement parent = current.element;
            int childCount = parent != null ? parent.children.size() : 0;
            HtmlNode next = current.getNextSibling();
            visitor.onEnter(depth, current);
            // The visitor detached the current node from its parent
            if (parent != null && current.element == null) {
                if (childCount == parent.children.size()) {
                    // Replaced in place: continue with the node now at that index
                    int index = current.getIndexInParent();
                    current = parent.getChildList().get(index);
                    continue;
                }
                // When the removed node was the last child, the walk climbs and exits each
                // ancestor until one has a next sibling or the walk reaches node.
                if (next == null) {
                    while (true) {
                        depth--;
                        visitor.onExit(depth, parent);
                        if (parent != node) {
                            if (parent.getNextSibling() != null) {
                                current = parent.getNextSibling();
                                break;
                            }
                            parent = parent.element;
                            if (parent != null) {
                                continue;
                            }
                        }
                        current = parent;
                        break;
                    }
                    // Reaching node, or running out of ancestors, ends the walk.
                    if (current != node && current != null) {
                        continue;
                    }
                    return;
                }
                // A removed node that has a next sibling gets no onExit; the walk moves straight
                // on.
                current = next;
                continue;
            }
            if (current.getChildCount() > 0) {
                current = current.getChildList().get(0);
                depth++;
                continue;
            }
            // A leaf with no next sibling closes each ancestor in turn until one has a sibling or
            // depth reaches 0.
            for (; current.getNextSibling() == null && depth > 0; current = current.element, depth--) {
                visitor.onExit(depth, current);
            }
            visitor.onExit(depth, current);
            // Reaching node itself after its exit ends the walk.
            if (current == node) {
                break;
            }
            current = current.getNextSibling();
        }
    }

    public static int combineFlags(int first, int second, int third, int fourth) {
        // Bit 0x80 is always set: 1, 2, 4 and 8 give 143.
        return first | second | third | 0x80 | fourth;
    }

    // Zip record signatures by record kind
    public static long zipHeaderSignature(int kind) {
        long signature = 134695760L;
        // Case 9 sets its value and falls into case 8's return. Cases 2 and 3 leave the switch and
        // return signature. Any other kind throws NullPointerException through throw null.
        switch (kind) {
            case 1:
                return 67324752L;
            case 2:
                break;
            case 3:
                signature = 33639248L;
                break;
            case 4:
                return 101010256L;
            case 5:
                return 808471376L;
            case 6:
                return 84233040L;
            case 7:
                return 134630224L;
            case 9:
                signature = 117853008L;
            case 8:
                return signature;
            case 10:
                return 101075792L;
            case 11:
                return 1L;
            case 12:
                return 39169L;
            default:
                throw null;
        }
        return signature;
    }

    public static boolean isGroupTag(int tag, boolean includeStart) {
        // Only the low three bits of the tag are compared: 12 gives 4 and is a group tag, while 11
        // gives 3 and counts only with includeStart.
        int wireType = tag & 7;
        return wireType == 4 || includeStart && wireType == 3;
    }

    public static Window prepareDialog(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        // The feature is requested before setContentView, because Android rejects feature requests
        // once content is set.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    /**
     * This method and each following one through createView pass their arguments unchanged to
     * prepareDialog.
     */
    public static Window prepare(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window prepareWindow(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window configure(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window configureDialog(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window setUp(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window setupDialog(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window setUpDialog(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window inflate(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window create(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Window createView(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        return prepareDialog(dialog, feature, layoutId, cancelable);
    }

    public static Object getFromEnd(ArrayList list, int offset) {
        // An offset of 1 returns the last element; 0 or a value above size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static StringBuilder formatPair(int first, int second, String prefix, String middle, String suffix) {
        // For example, 3, 4, "(", ", ", ")" builds "(3, 4)".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    @Override
    public void invoke(Object listener) {
        // Both branches cast the listener to AnalyticsListener and call getClass, which throws
        // NullPointerException on a null listener.
        switch (this.type) {
            case 6:
                AnalyticsListener host = (AnalyticsListener) listener;
                host.getClass();
                break;
            default:
                AnalyticsListener otherHost = (AnalyticsListener) listener;
                otherHost.getClass();
                break;
        }
    }

    @Override
    public void showFailure() {
        Object[] objArr = new Object[0];
        // The argument array is empty, so the message is logged as it is.
        Timber.w("Failed to toast", objArr);
    }

    @Override
    public boolean test(Object item) {
        return item != null;
    }
}
