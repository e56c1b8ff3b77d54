package unnamed;

/**
 * Item base with a public event bus field, which the shown subclasses set in their constructors.
 */
public abstract class EventBusRowItem<T> extends ItemBase<T> {

    public EventBus eventBus;

}
