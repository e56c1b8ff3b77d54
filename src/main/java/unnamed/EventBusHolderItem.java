package unnamed;

/**
 * Holder-based counterpart of EventBusRowItem. The bus field is public and is set by subclasses.
 */
public abstract class EventBusHolderItem<T extends ViewHolderBase> extends HolderItemBase<T> {

    public EventBus eventBus;

}
