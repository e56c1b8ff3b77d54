/*
 * Abstract network layer. Subclasses fetch paths and send bodies asynchronously, each returning a
 * bolts Task that yields a JSONObject, and can reach the DeltaEngine stored by setEngine.
 */
package co.draverix.delta;

import bolts.Task;

import java.util.List;

import org.json.JSONObject;

public abstract class DeltaTransport {

    private DeltaEngine engine;

    public void setEngine(DeltaEngine engine) {
        this.engine = engine;
    }

    public DeltaEngine getEngine() {
        return engine;
    }

    public abstract Task<JSONObject> fetchPaths(List<String> paths);
    public abstract Task<JSONObject> sendBody(JSONObject body);
    public abstract Task<JSONObject> fetch(String... path);

}
