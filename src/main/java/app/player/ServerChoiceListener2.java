/*
 * Sends the quality the user picked in ServerSelectCallback's dialog to the owning CountdownTimer,
 * which receives the media title and the chosen URL through playStream.
 */
package app.player;

import android.content.DialogInterface;

import java.util.ArrayList;

import media.MediaTitle;
import app.util4.QualityOption;

public final class ServerChoiceListener2 implements DialogInterface.OnClickListener {

    public final ServerSelectCallback callback;
    public final MediaTitle item;
    public final ArrayList list;

    public ServerChoiceListener2(ServerSelectCallback callback, MediaTitle item, ArrayList list) {

        this.callback = callback;
        this.item = item;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int p) {

        // The clicked index matches the label order built in ServerSelectCallback.
        this.callback.owner.playStream(this.item,
                ((QualityOption) this.list.get(p)).url);

    }
}
