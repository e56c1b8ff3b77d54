/*
 * requestWave resolves a user, appends a WaveEvent to a first-in, first-out queue and passes
 * WavesAvailable to eventBus.e. Consumers then drain the queue with pollEvent.
 */
package co.draverix.messenger.activity.live;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class WaveManager {
	/**
	 * Marker type with no data, sent after each queued wave.
	 */
	public static class WavesAvailable {
	}

	Queue<WaveEvent> waveQueue;
	EventBus eventBus;
	private PeopleManager peopleManager;

	public WaveManager(EventBus eventBus, PeopleManager peopleManager) {
		this.eventBus = eventBus;
		this.peopleManager = peopleManager;
		waveQueue = new LinkedList<>();
	}

	public void requestWave(String userId, final String source) {
		peopleManager.resolveUser(userId, false).c(new Continuation<User, Object>() {
			@Override
			public Object then(Task<User> task) throws Exception {
				WaveEvent waveEvent = new WaveEvent(task.getResult(), source);
				WaveManager.this.waveQueue.add(waveEvent);

				eventBus.e(new WavesAvailable());
				return null;
			}
		});
	}

	/**
	 * Returns the oldest queued wave, or null once the queue is empty.
	 */
	public WaveEvent pollEvent() {
		return this.waveQueue.poll();
	}

}
