/*
 * Subclasses implement connecting, connection state, path and page queries, and sending keyed
 * operations; the engine field is public, so it can also be assigned directly.
 */
package unnamed;

import java.util.List;

import bolts.Task;

/**
 * Transport contract. Calls return Task values, and engine is assigned through setEngine.
 */
public abstract class RequestSender {

    public DeltaEngine engine;
	
	public void setEngine(DeltaEngine engine) {
		this.engine = engine;
	}
	
	public abstract Task<Object> connect();
	public abstract Task<JsonObject> queryPaths(final List<String> paths);
	public abstract boolean isConnected();
	public abstract Task<JsonObject> queryPage(String startId, long limit, String... path);
	public abstract Task<JsonObject> query(String... path);
	public abstract Task<JsonObject> send(KeyedOperation request);
	
}
