package unnamed;

import java.util.List;

import bolts.Task;

/**
 * Transport contract. Calls return Task values, and session is assigned through setSession.
 */
public abstract class RequestSender {

    public DeltaEngine session;
	
	public void setSession(DeltaEngine session) {
		this.session = session;
	}
	
	public abstract Task<Object> connect();
	public abstract Task<JsonObject> queryPaths(final List<String> paths);
	public abstract boolean isConnected();
	public abstract Task<JsonObject> queryPage(String startId, long limit, String... path);
	public abstract Task<JsonObject> query(String... path);
	public abstract Task<JsonObject> send(KeyedOperation request);
	
}
