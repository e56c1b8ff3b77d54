/*
 * Storage backend behind DeltaEngine. It reads nodes, children and counts by path, builds
 * AtomUpdates for V0 commands, and writes V1 atoms through mergeNodes and deleteNodes.
 */
package unnamed;

import java.io.OutputStream;
import java.util.List;

public interface DeltaStore {

    public List<SettingsNode> getChildrenFrom(String startId, long limit,
                                              boolean withData, String... path);

    public List<AtomUpdate> mutationsFor(String key, JsonObject mutation);

    public SettingsNode getNode(String... path);

    public void writeCsv(OutputStream outputstream);

    /**
     * DeltaEngine calls this for every atom before any deleteNodes call.
     */
    void mergeNodes(List<String> path, JsonObject merge);

    void deleteNodes(List<String> path, List<String> keys);

    boolean hasNode(String path);

    long getCountFrom(String startId, long limit, boolean withData,
                      String... path);

    List<AtomUpdate> queryMutations(String key, JsonObject body);

    List<SettingsNode> getChildren(String... path);
}
