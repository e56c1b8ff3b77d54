package unnamed;

public abstract class ClickableRowItem extends RowItemBase {

    protected EventBus eventBus;

    public ClickableRowItem() {
        super(2130903275);
        setItemId(2130903275L);
    }

    public final void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Returns false when no bus has been set, and then nothing is passed on.
     */
    public final boolean postEvent(Object e) {
        if (eventBus != null) {
            eventBus.c(e);
            return true;
        }
        return false;
    }
}
