/*
 * Fills the eight view fields of AbstractChatAdapter.ChatHolder from an inflated row and clears
 * them again; ChatHolder's constructor reaches inject through ButterKnife.inject. Every lookup
 * uses findRequiredView, so a row layout lacking any of these ids makes the lookup fail instead of
 * leaving a null field, and the quoted field name is the text used in that failure. castView then
 * converts each found view to the declared type of its target field, such as AvatarView for
 * avatar.
 */
package co.draverix.messenger.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class AbstractChatAdapter$ChatHolder$$ViewInjector<T extends AbstractChatAdapter.ChatHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755304, "field 'avatar'");
    target.avatar = finder.castView(view, 2131755304, "field 'avatar'");
    view = finder.findRequiredView(source, 2131755609, "field 'content'");
    target.content = finder.castView(view, 2131755609, "field 'content'");
    view = finder.findRequiredView(source, 2131755306, "field 'name'");
    target.name = finder.castView(view, 2131755306, "field 'name'");
    view = finder.findRequiredView(source, 2131755612, "field 'message'");
    target.message = finder.castView(view, 2131755612, "field 'message'");
    view = finder.findRequiredView(source, 2131755615, "field 'count'");
    target.count = finder.castView(view, 2131755615, "field 'count'");
    view = finder.findRequiredView(source, 2131755611, "field 'timestamp'");
    target.timestamp = finder.castView(view, 2131755611, "field 'timestamp'");
    view = finder.findRequiredView(source, 2131755614, "field 'mute'");
    target.mute = finder.castView(view, 2131755614, "field 'mute'");
    view = finder.findRequiredView(source, 2131755613, "field 'messageStatus'");
    target.messageStatus = finder.castView(view, 2131755613, "field 'messageStatus'");
  }

  /**
   * Sets every field filled by inject back to null so the holder stops referencing the row's
   * views.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.content = null;
    target.name = null;
    target.message = null;
    target.count = null;
    target.timestamp = null;
    target.mute = null;
    target.messageStatus = null;
  }
}
