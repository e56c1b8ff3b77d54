/*
 * The view contract through which LivePresenter passes the current presence contexts to the
 * screen.
 */
package co.draverix.messenger.ui.live;

import co.draverix.messenger.activity.live.PresenceContext;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public abstract interface LiveView extends MvpView {
    void showPresences(List<PresenceContext> activePresences);
}
