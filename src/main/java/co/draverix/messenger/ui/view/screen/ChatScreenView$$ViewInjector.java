/*
 * Binds the chat screen view's child widgets to its fields. inject fills thirteen fields, from the
 * toolbar through the emoji view. Four of them, the confirm-media, drawing-canvas, gallery and
 * camera views, also get a click listener that calls onHostStopped on the chat screen view. reset
 * nulls the same thirteen fields. inject must run before any code reads these fields, and after
 * reset all of them are null again.
 */
package co.draverix.messenger.ui.view.screen;

import butterknife.ButterKnife;

public class ChatScreenView$$ViewInjector<T extends ChatScreenView> extends Object implements ButterKnife.Injector<T> {
    /**
     * inject fills each field from two finder calls that use the same id, the first on source and
     * the second on that call's result, then casts the value to the field's declared type. A child
     * of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T view, Object source) {
        // Quoted names such as mToolbar are only the strings passed to the finder. The fields
        // actually written, such as toolbar, have different names, so renaming a field does not
        // change these strings.
        android.view.View view2 = (android.view.View) finder.a(source, 2131690076, "field 'mToolbar'");
        view.toolbar = (android.support.v7.widget.Toolbar) finder.a(view2, 2131690076, "field 'mToolbar'");
        view2 = (android.view.View) finder.a(source, 2131690075, "field 'mRootView'");
        view.contentContainer = (android.view.ViewGroup) finder.a(view2, 2131690075, "field 'mRootView'");
        view2 = (android.view.View) finder.a(source, 2131690079, "field 'mBackground'");
        view.backgroundImage = (android.widget.ImageView) finder.a(view2, 2131690079, "field 'mBackground'");
        // Unlike the other children, the event list is found by the platform id android.R.id.list
        // rather than by a numeric app resource id.
        view2 = (android.view.View) finder.a(source, android.R.id.list, "field 'mEventList'");
        view.recyclerView = (android.support.v7.widget.RecyclerView) finder.a(view2, android.R.id.list, "field 'mEventList'");
        view2 = (android.view.View) finder.a(source, 2131690082, "field 'mMediaBar'");
        view.mediaBar = (co.draverix.inbox_views.media.MediaBarView) finder.a(view2, 2131690082, "field 'mMediaBar'");
        view2 = (android.view.View) finder.a(source, 2131690081, "field 'mPresenceMessage'");
        view.presenceMessageView = (android.widget.TextView) finder.a(view2, 2131690081, "field 'mPresenceMessage'");
        view2 = (android.view.View) finder.a(source, 2131689676, "field 'mConnectivityBar'");
        view.connectivityText = (android.widget.TextView) finder.a(view2, 2131689676, "field 'mConnectivityBar'");
        // For the four children that also get a listener, the first lookup's string names both the
        // field and a method. The second lookup's string names the field alone.
        view2 = (android.view.View) finder.a(source, 2131690087, "field 'mConfirmCameraMedia' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        view.confirmMediaView = (co.draverix.inbox_views.ConfirmMediaView) finder.a(view2, 2131690087, "field 'mConfirmCameraMedia'");
        // Under Android's View rules, setting a listener also makes the child clickable. Each of
        // the four children gets its own listener instance, and all four call onHostStopped.
        view2.setOnClickListener(new ChatScreenView$$ViewInjector$1(this, view));
        view2 = (android.view.View) finder.a(source, 2131689877, "field 'mDrawingCanvas' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        view.drawingCreationView = (co.draverix.inbox_drawings.ExpandedDrawingCreationView) finder.a(view2, 2131689877, "field 'mDrawingCanvas'");
        view2.setOnClickListener(new ChatScreenView$$ViewInjector$2(this, view));
        view2 = (android.view.View) finder.a(source, 2131689881, "field 'mMessagingGallery' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        view.galleryView = (co.draverix.inbox_views.media.GalleryView) finder.a(view2, 2131689881, "field 'mMessagingGallery'");
        view2.setOnClickListener(new ChatScreenView$$ViewInjector$3(this, view));
        view2 = (android.view.View) finder.a(source, 2131690086, "field 'mCameraView' and method 'thisIsToPreventTouchEventsFromGettingToTheChatScreen'");
        view.cameraView = (co.draverix.inbox_views.InstrumentedCameraView) finder.a(view2, 2131690086, "field 'mCameraView'");
        view2.setOnClickListener(new ChatScreenView$$ViewInjector$4(this, view));
        view2 = (android.view.View) finder.a(source, 2131689788, "field 'mImageConfirmationView'");
        view.imageConfirmationView = (co.draverix.inbox_views.ImageConfirmationView) finder.a(view2, 2131689788, "field 'mImageConfirmationView'");
        view2 = (android.view.View) finder.a(source, 2131690083, "field 'mEmojiView'");
        view.emojiView = (com.rockerhieu.emojicon.EmojiView) finder.a(view2, 2131690083, "field 'mEmojiView'");
    }
    
    /**
     * Nulls the same thirteen fields that inject set, so the view no longer holds its children.
     * The click listeners stay attached to the child views.
     */
    @Override
    public void reset(T view) {
        view.toolbar = null;
        view.contentContainer = null;
        view.backgroundImage = null;
        view.recyclerView = null;
        view.mediaBar = null;
        view.presenceMessageView = null;
        view.connectivityText = null;
        view.confirmMediaView = null;
        view.drawingCreationView = null;
        view.galleryView = null;
        view.cameraView = null;
        view.imageConfirmationView = null;
        view.emojiView = null;
    }
}
