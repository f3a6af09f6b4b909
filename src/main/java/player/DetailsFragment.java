package player;

import androidx.fragment.app.Fragment;

/**
 * A details screen as BaseActivityDispatcher's ListenerSet.Event kind hands it to its listeners
 * (request.RequestBuilder.notifyDetails); type is the kind of title it shows.
 */
public class DetailsFragment extends Fragment {
    public int type;
}
