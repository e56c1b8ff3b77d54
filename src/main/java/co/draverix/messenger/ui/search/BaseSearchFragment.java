/*
 * Abstract base for search panels: it holds an injected Handler and EventBus plus the scrim view,
 * and gives empty TextWatcher callbacks so subclasses override only the ones they use.
 */
package co.draverix.messenger.ui.search;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.InjectView;

import co.draverix.messenger.R;

import javax.inject.Inject;

import unnamed.BaseFragment;
import de.greenrobot.event.EventBus;

public abstract class BaseSearchFragment extends BaseFragment implements TextWatcher {

  @Inject public Handler handler;
  @Inject public EventBus bus;

  @InjectView(R.id.scrim) public View mScrim;

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
  }

  /**
   * Subclasses run their own lookup for the given text.
   */
  public abstract void search(CharSequence text);
}
