/*
 * Base for holder-based Epoxy models that exposes a public EventBus field, which subclasses assign
 * themselves.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
public abstract class EventBusHolderItem<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {

    public EventBus eventBus;

}
