/*
 * Supplies the InboxComponent's WaveManager as a Factory; InboxBaseActivity injection is its only
 * consumer in this graph.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

  class DaggerCreateChatComponent$13 implements Factory<WaveManager>{
    private final DaggerCreateChatComponent.Builder builder;
    DaggerCreateChatComponent$13(DaggerCreateChatComponent.Builder builder){
      this.builder = builder;
    }
        @Override public WaveManager get() {    
          // The component is asked on every get, with no caching at this level.
          WaveManager provided = builder.inboxComponent.getWaveManager();
          // A null result fails fast with a NullPointerException.
          if (provided == null) {      
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      }
