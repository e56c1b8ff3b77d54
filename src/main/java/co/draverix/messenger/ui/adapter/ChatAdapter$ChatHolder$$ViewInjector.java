/*
 * Binds the eight view fields of a ChatHolder by resource id in inject and clears them in reset.
 * Each view that is looked up is cast to the field's declared type, so a layout whose view under
 * that id has another type fails with ClassCastException. The quoted labels name the field being
 * bound.
 */
package co.draverix.messenger.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.MessageStatusView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class ChatAdapter$ChatHolder$$ViewInjector<T extends ChatAdapter.ChatHolder> implements ButterKnife.Injector<T>
{
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.avatar = (AvatarView) finder.a((View) finder.a(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.content = (ViewGroup) finder.a((View) finder.a(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.name = (TextView) finder.a((View) finder.a(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.message = (TextView) finder.a((View) finder.a(source, R.id.message, "field 'message'"), R.id.message, "field 'message'");
    target.count = (TextView) finder.a((View) finder.a(source, R.id.count, "field 'count'"), R.id.count, "field 'count'");
    target.timestamp = (TextView) finder.a((View) finder.a(source, R.id.timestamp, "field 'timestamp'"), R.id.timestamp, "field 'timestamp'");
    target.mute = (ImageView) finder.a((View) finder.a(source, R.id.mute, "field 'mute'"), R.id.mute, "field 'mute'");
    target.messageStatus = (MessageStatusView) finder.a((View) finder.a(source, R.id.messageStatus, "field 'messageStatus'"), R.id.messageStatus, "field 'messageStatus'");
  }

  /**
   * Sets every bound field back to null so the holder no longer keeps references to the views it
   * was injected from.
   */
  public void reset(T target) {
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
