/*
 * Binds the chat screen's views to fields of a BaseChatScreenView target and later releases them.
 * inject looks up each view by id through the ButterKnife Finder, casts it to the field's type and
 * stores it. Four of the views also get a debouncing click listener that calls the target's
 * thisIsToPreventTouchEventsFromGettingToTheChatScreen. reset nulls the same thirteen fields, so
 * inject must run before any field is read, and reset drops the references once the views are
 * gone.
 */
package co.draverix.messenger.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BaseChatScreenView$$ViewInjector<T extends BaseChatScreenView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source; the
        // quoted description ends up in that failure's message and names what the view was meant
        // for.
        view = finder.findRequiredView(source, 2131755255, "field 'mToolbar'");
        // castView casts to the declared type of the field it is assigned to, so a layout view of
        // another type fails here, again reporting the description.
        target.mToolbar = finder.castView(view, 2131755255, "field 'mToolbar'");
        view = finder.findRequiredView(source, 2131755812, "field 'mRootView'");
        target.mRootView = finder.castView(view, 2131755812, "field 'mRootView'");
        // The event list is found by the platform id android.R.id.list rather than an app resource
        // id, so the layout must give the list that id.
        view = finder.findRequiredView(source, android.R.id.list, "field 'mEventList'");
        target.mEventList = finder.castView(view, android.R.id.list, "field 'mEventList'");
        view = finder.findRequiredView(source, 2131755760, "field 'mMediaBar'");
        target.mMediaBar = finder.castView(view, 2131755760, "field 'mMediaBar'");
        view = finder.findRequiredView(source, 2131755235, "field 'mConnectivityBar'");
        target.mConnectivityBar = finder.castView(view, 2131755235, "field 'mConnectivityBar'");
        // The description names a field and a method because this view is used twice: it is stored
        // in mConfirmCameraMedia and given the click handler below.
        view = finder.findRequiredView(source, 2131755253, "field 'mConfirmCameraMedia' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        target.mConfirmCameraMedia = finder.castView(view, 2131755253, "field 'mConfirmCameraMedia'");
        // A click listener makes the view clickable, so taps on this overlay are consumed here and
        // passed to the target instead of reaching the chat screen beneath;
        // DebouncingOnClickListener drops clicks that follow too quickly.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.thisIsToPreventTouchEventsFromGettingToTheChatScreen();
                    }
                }
        );
        // Same pattern as the confirm view: the drawing canvas is stored and gets the same click
        // handler.
        view = finder.findRequiredView(source, 2131755250, "field 'mDrawingCanvas' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        target.mDrawingCanvas = finder.castView(view, 2131755250, "field 'mDrawingCanvas'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.thisIsToPreventTouchEventsFromGettingToTheChatScreen();
                    }
                }
        );
        view = finder.findRequiredView(source, 2131755251, "field 'mMessagingGallery' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        target.mMessagingGallery = finder.castView(view, 2131755251, "field 'mMessagingGallery'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.thisIsToPreventTouchEventsFromGettingToTheChatScreen();
                    }
                }
        );
        view = finder.findRequiredView(source, 2131755252, "field 'mCameraView' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        target.mCameraView = finder.castView(view, 2131755252, "field 'mCameraView'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.thisIsToPreventTouchEventsFromGettingToTheChatScreen();
                    }
                }
        );
        // The remaining views are bound as fields only, with no listener.
        view = finder.findRequiredView(source, 2131755254, "field 'mImageConfirmationView'");
        target.mImageConfirmationView = finder.castView(view, 2131755254, "field 'mImageConfirmationView'");
        view = finder.findRequiredView(source, 2131755761, "field 'mEmojiView'");
        target.mEmojiView = finder.castView(view, 2131755761, "field 'mEmojiView'");
        view = finder.findRequiredView(source, 2131755814, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, 2131755814, "field 'mProgressBar'");
        view = finder.findRequiredView(source, 2131755758, "field 'mMentionsHolder'");
        target.mMentionsHolder = finder.castView(view, 2131755758, "field 'mMentionsHolder'");
    }

    /**
     * Clears every field that inject set; the click listeners stay attached to the views
     * themselves, since nothing here removes them.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mRootView = null;
        target.mEventList = null;
        target.mMediaBar = null;
        target.mConnectivityBar = null;
        target.mConfirmCameraMedia = null;
        target.mDrawingCanvas = null;
        target.mMessagingGallery = null;
        target.mCameraView = null;
        target.mImageConfirmationView = null;
        target.mEmojiView = null;
        target.mProgressBar = null;
        target.mMentionsHolder = null;
    }
}
