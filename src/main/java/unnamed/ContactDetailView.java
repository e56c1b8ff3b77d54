package unnamed;

/**
 * Interface that defines the UI responsibilities of the contact detail screen
 */
public interface ContactDetailView extends BaseView<ContactState> {

    void showLoading(boolean pullToRefresh);

    void setData(Object state);

    void hideLoading();

    /**
     * Event that carries a single String value.
     */
    final class StringArg extends SimpleEvent<String> { public StringArg(String value) { super(value); }}
}
