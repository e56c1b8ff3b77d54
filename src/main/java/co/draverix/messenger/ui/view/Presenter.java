package co.draverix.messenger.ui.view;

/**
 * Presenter which wraps a generic view of a presenter to bind
 */
public class Presenter<VT> {

  private VT view;

  public void setView(VT view) {
    // Assigned before the callback so getView() inside onViewChanged returns the new view.
    this.view = view;
    this.onViewChanged();
  }

  public VT getView() {
    return this.view;
  }

  /**
   * Called when the view of this presenter has been updated. Can be overriden to do things like set listeners
   * on the new views.
   */
  public void onViewChanged() {

  }
}
