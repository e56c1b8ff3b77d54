/*
 * Storage back end that DeltaEngine routes reads and mutations to. It turns legacy envelopes into
 * atoms, takes per-path deletes then merges, answers cache checks and object lookups, and dumps
 * its state.
 */
package co.draverix.delta;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONObject;

public interface DeltaModule {

    DeltaObject getObject(String... path);
    List<Atom> getMutationAtoms(String path, JSONObject opValue);
    void dumpState(OutputStream os);
    void applyDeletes(List<String> path, List<String> deletes);
    void applyMerge(List<String> path, JSONObject mergeValues);
    boolean isCached(String path);
    List<Atom> getQueryAtoms(String key, JSONObject queryBody);
    List<DeltaObject> getObjects(String... path);
}
