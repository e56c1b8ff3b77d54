/*
 * Wraps the PeopleManager that InboxComponent supplies as a Factory, so ChatCreator, presenters
 * and fragment injectors can take it as a Provider.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$1 implements Factory<PeopleManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$1(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public PeopleManager get() {    
          // The builder's field is read on every call, so the InboxComponent in place at call time
          // is the one asked.
          PeopleManager provided = builder.inboxComponent.getPeopleManager();
          // A null from the component is turned into an immediate NullPointerException, so
          // injection fails at lookup time.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
