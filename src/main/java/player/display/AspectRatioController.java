/*
 * Sets the player view's aspect ratio and resize mode from a mode number from 1 to 5. On
 * construction it applies the mode chosen by the "player_aspect_ratio" preference. Mode 1 uses the
 * video's own ratio, 2 is 4:3, 3 and 5 are 16:9, and 4 matches the screen's real size. Modes 1 to
 * 3 share resize mode 0, 4 uses 3 and 5 uses 4, and each step skips the view when
 * player.playerView is null.
 */
package player.display;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;


import com.elsator.EasyPlexApp;
import com.elsator.ui.player.views.EasyPlexPlayerView;

import player.PlayerController;

public final class AspectRatioController {
    public final Context context;
    public final PlayerController player;
    public int aspectMode = 1;

    public AspectRatioController(Context context, PlayerController player) {
        int i;
        this.context = context;
        this.player = player;
        // A missing preference reads as "default", which maps to mode 1. Any value outside the
        // five listed strings applies nothing.
        String string = EasyPlexApp.appContext.getSharedPreferences("Preferences", 0).getString("player_aspect_ratio", "default");
        switch (string) {
            case "full screen":
                i = 0;
                break;
            case "4:3":
                i = 1;
                break;
            case "16:9":
                i = 2;
                break;
            case "Zoom":
                i = 3;
                break;
            case "default":
                i = 4;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                applyAspectRatio(4);
                return;
            case 1:
                applyAspectRatio(2);
                return;
            case 2:
                applyAspectRatio(3);
                return;
            case 3:
                applyAspectRatio(5);
                return;
            case 4:
                applyAspectRatio(1);
                return;
            default:
                return;
        }
    }

    public final void applyAspectRatio(int mode) {
        // ordinal is mode shifted to start at 0, so mode 2 gives 1 and takes the 4:3 branch.
        int ordinal = mode - 1;
        if (ordinal != 0) {
            if (ordinal == 1) {
                EasyPlexPlayerView easyPlexPlayerView = this.player.playerView;
                if (easyPlexPlayerView != null) {
                    easyPlexPlayerView.setAspectRatio(1.3333334f);
                }
            } else if (ordinal != 3) {
                EasyPlexPlayerView easyPlexPlayerView2 = this.player.playerView;
                if (easyPlexPlayerView2 != null) {
                    easyPlexPlayerView2.setAspectRatio(1.7777778f);
                }
            } else {
                Point point = new Point();
                Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
                defaultDisplay.getRealSize(point);
                // A 2400 by 1080 screen gives about 2.22, while the same screen held upright, 1080
                // by 2400, gives 0.45.
                float ratio = (float) point.x / point.y;
                EasyPlexPlayerView easyPlexPlayerView3 = this.player.playerView;
                if (easyPlexPlayerView3 != null) {
                    easyPlexPlayerView3.setAspectRatio(ratio);
                }
            }
        } else if (this.player.videoAspectRatio > 0.0f) {
            EasyPlexPlayerView easyPlexPlayerView4 = this.player.playerView;
            if (easyPlexPlayerView4 != null) {
                easyPlexPlayerView4.setAspectRatio(this.player.videoAspectRatio);
            }
        }
        int mode2 = 0;
        // A mode outside 1 to 5 reaches throw null, which raises NullPointerException after the
        // ratio above has already been applied.
        if (mode != 1 && mode != 2 && mode != 3) {
            mode2 = 4;
            if (mode != 4) {
                if (mode != 5) {
                    throw null;
                }
            } else {
                mode2 = 3;
            }
        }
        EasyPlexPlayerView easyPlexPlayerView5 = this.player.playerView;
        if (easyPlexPlayerView5 != null) {
            easyPlexPlayerView5.setResizeMode(mode2);
        }
    }
}
