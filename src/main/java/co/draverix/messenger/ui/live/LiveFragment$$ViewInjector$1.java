/*
 * Click listener that passes each click, after the debounce handling of its ButterKnife base
 * class, to showInvite on the captured target fragment.
 */
package co.draverix.messenger.ui.live;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final LiveFragment$$ViewInjector injector;
  final LiveFragment target;

  LiveFragment$$ViewInjector$1(LiveFragment$$ViewInjector injector, LiveFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.showInvite();
  }
}
