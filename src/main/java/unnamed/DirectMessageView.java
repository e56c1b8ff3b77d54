/*
 * Content-loading view fed DirectMessageUpdate data, plus UnitEvent, which ChatroomPresenter posts
 * on its primary bus.
 */
package unnamed;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface DirectMessageView extends MvpLceView<DirectMessageUpdate>
{
    public void showError();

    public final class BooleanEvent extends SimpleEvent<Boolean>
    {
        public BooleanEvent(Boolean o)
        {
            super(o);
        }
    }

    public final class UnitEvent
    {
    }
}
