/*
 * Base for rows built from one fixed layout that may post events. Every subclass shares that
 * layout and one fixed model id. postEvent returns false and drops the event when no bus has been
 * set.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.airbnb.epoxy.SimpleEpoxyModel;

public abstract class ClickableRowItem extends SimpleEpoxyModel {

    protected EventBus eventBus;

    public ClickableRowItem() {
        super(2130903275);
        id(2130903275L);
    }

    public final void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final boolean postEvent(Object event) {
        if (eventBus != null) {
            eventBus.post(event);
            return true;
        }
        return false;
    }
}
