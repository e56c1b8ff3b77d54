package unnamed;

/**
 * Interface that defines the UI responsibilities of the contact detail screen
 */
public interface ContactDetailView extends BaseView<ContactState> {

    /**
     * Event that carries a single String value.
     */
    final class StringArg extends SimpleEvent<String> { public StringArg(String value) { super(value); }}
}
