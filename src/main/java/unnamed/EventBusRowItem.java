/*
 * Base for Epoxy models that exposes a public EventBus field, which subclasses assign.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyModel;
import de.greenrobot.event.EventBus;
public abstract class EventBusRowItem<T> extends EpoxyModel<T> {

    public EventBus eventBus;

}
