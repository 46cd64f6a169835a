/*
 * Player listener that ignores every callback except e, the playback-state change, and then acts
 * according to its kind. Kind 0 treats the target as an AdActivity: the ready state lays out the
 * "more" frames by orientation, the ended state hides the controller and shows the "more" panel,
 * and the idle state closes the ad. Any other kind calls the static VideoAdView.listener instead,
 * with openDetail on ready and onSkip on idle. State 2 does nothing for either kind, and state 4
 * does nothing outside kind 0.
 */
package ads;

import a2.c3_2;
import a2.e3_2;
import a2.f2_2;
import a2.h2_2;
import a2.i2_2;
import a2.j2_2;
import a2.k2_2;
import a2.l1_2;
import a2.n1_2;
import a2.r_2;
import a2.s_2;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.meldador.ads.AdActivity;

import common.NetworkUtil;

import java.util.List;

import m3.z_2;

import playback.VideoSize;

public final class PlayerEventListener implements j2_2 {
    /**
     * 0 selects the AdActivity behaviour; every other value selects the VideoAdView.listener
     * behaviour.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * The target is typed as KeyEvent.Callback and is cast to AdActivity only on the kind-0 paths.
     * With kind 0, any other callback throws ClassCastException the first time the state becomes
     * 1, 3 or 4.
     */
    public PlayerEventListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void A(boolean isLoading) {
    }

    @Override
    public final void B() {
    }

    @Override
    public final void C(boolean enabled) {
    }

    @Override
    public final void E(List cues) {
    }

    @Override
    public final void G(int reason, k2_2 oldPosition, k2_2 newPosition) {
    }

    @Override
    public final void I(int reason, boolean playWhenReady) {
    }

    @Override
    public final void J(e3_2 tracks) {
    }

    @Override
    public final void K(int reason, boolean flag) {
    }

    @Override
    public final void L(l1_2 mediaItem, int reason) {
    }

    @Override
    public final void N(float audioVolume) {
    }

    @Override
    public final void O(s_2 error) {
    }

    @Override
    public final void Q(boolean shuffleModeEnabled) {
    }

    @Override
    public final void a(int value) {
    }

    @Override
    public final void b(s_2 error) {
    }

    @Override
    public final void c(h2_2 playbackParameters) {
    }

    @Override
    public final void d(n1_2 mediaMetadata) {
    }

    @Override
    public final void f(c3.c_2 cueGroup) {
    }

    @Override
    public final void m(i2_2 metadata) {
    }

    @Override
    public final void q(f2_2 availableCommands) {
    }

    @Override
    public final void s(r_2 playlistMetadata) {
    }

    @Override
    public final void t(c3_2 timeline, int reason) {
    }

    @Override
    public final void u(boolean playing) {
    }

    @Override
    public final void w(int videoWidth, int videoHeight) {
    }

    @Override
    public final void x(int value) {
    }

    @Override
    public final void y(Metadata metadata) {
    }

    // Reacts to playback state changes: 1 idle, 3 ready, 4 ended; 2 is ignored.
    @Override
    public final void e(int value) {
        // Values outside 1 to 4 fall through every test and do nothing for either kind.
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0: {
                if (value != 2) {
                    if (value != 3) {
                        if (value == 4) {
                            // On end, hide the controller and switch off its use, show the "more"
                            // panel, hide the "more" frames, then send a kind-1 AdTask only while
                            // online.
                            AdActivity activity = (AdActivity) target;
                            // The control view in r may be null, so it is checked before g is
                            // called. The setUseController call and the steps after it run either
                            // way.
                            StyledPlayerControlView control = activity.playerView.r;
                            if (control != null) {
                                control.g();
                            }
                            activity.playerView.setUseController(false);
                            activity.moreLayout.setVisibility(View.VISIBLE);
                            activity.moreVerticalFrame.setVisibility(View.GONE);
                            activity.moreHorizontalFrame.setVisibility(View.GONE);
                            activity.moreHidden = true;
                            // Any exception from creating or starting the task is dropped, so an
                            // error there leaves the layout changes already made in place.
                            if (NetworkUtil.isConnected(activity.activity)) {
                                try {
                                    new AdTask(activity, 1).execute();
                                } catch (Exception ignored) {
                                }
                            }
                        } else if (value == 1) {
                            AdActivity activity = (AdActivity) target;
                            int padding = AdActivity.DEFAULT_MODE;
                            activity.closeAd();
                        }
                    } else {
                        AdActivity activity = (AdActivity) target;
                        // Portrait (orientation 1) shows the vertical "more" frame and close
                        // button. Any other orientation shows the horizontal one and applies layout 2.
                        if (activity.orientation == 1) {
                            activity.setOrientationLayout(1);
                            activity.moreVerticalFrame.setVisibility(View.VISIBLE);
                            activity.moreHorizontalFrame.setVisibility(View.GONE);
                            activity.btnBackgroundVertical.setVisibility(View.VISIBLE);
                        } else {
                            activity.setOrientationLayout(2);
                            activity.moreVerticalFrame.setVisibility(View.GONE);
                            activity.moreHorizontalFrame.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            }
            // For any kind other than 0, such as kind 1, state 3 calls openDetail and state 1
            // calls onSkip. Each call sits in its own try, so a null or failing static listener is
            // ignored.
            default:
                if (value != 2) {
                    if (value == 3) {
                        try {
                            VideoAdView.listener.openDetail();
                        } catch (Exception ignored) {
                        }
                    } else if (value != 4) {
                        if (value == 1) {
                            try {
                                VideoAdView.listener.onSkip();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
        }
    }

    @Override
    public final void h(z_2 parameters) {
    }

    @Override
    public final void j(boolean isLoading) {
    }

    @Override
    public final void k(int repeatMode) {
    }

    @Override
    public final void n(VideoSize videoSize) {
    }
}
