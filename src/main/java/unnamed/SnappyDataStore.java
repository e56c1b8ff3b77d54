/*
 * Stores a tree in a SnappyDB database as flat keys: a category gets true under its joined path,
 * and a leaf is written as its toString text under the parent path plus "." plus its key. Each
 * method opens the database through SnappyDb.openDatabase, and a SnappydbException is printed and
 * swallowed, so callers see null, false or a partial write instead of an exception. mutationsFor
 * and queryMutations walk a JSON tree with a Stack of path segments and return AtomUpdate paths
 * for the top levels. Reads and counts of children go through DbPath.
 */
package unnamed;

import com.snappydb.DB;
import com.snappydb.KeyIterator;
import com.snappydb.SnappydbException;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public final class SnappyDataStore implements DeltaStore {

   /**
    * Returns a DbPath only when DbPath.hasKeys finds the path. It returns null both when the path
    * is absent and when opening the database fails.
    */
   @Override
   public final SettingsNode getNode(String... path) {

      SettingsNode node = null;
      try {

         DB db = SnappyDb.openDatabase();
         if (DbPath.hasKeys(db, path)) {

            node = new DbPath(path);
         }
      } catch (SnappydbException e) {

         e.printStackTrace();
      }

      return node;
   }

   @Override
   public final boolean hasNode(String path) {

      boolean hasNode = false;

      try {

         DB db = SnappyDb.openDatabase();
         // The string is passed as a one-element path. False comes back on a database error as
         // well as on absence.
         hasNode = DbPath.hasKeys(db, new String[]{path});
      } catch (SnappydbException e) {

         e.printStackTrace();
      }

      return hasNode;
   }

   /**
    * Applies a change tree rooted at changeId, whose levels may hold "$merge" objects and
    * "$delete" arrays, and returns the paths it touched. On an error it returns null, but keys
    * already written or deleted stay changed.
    */
   @Override
   public final List<AtomUpdate> mutationsFor(String changeId, JsonObject atomMap) {

      List<AtomUpdate> nodes = null;
      try {

         DB db = SnappyDb.openDatabase();

         // Apply the mutation and collect the updated entries
         // in [ nodes ] for the caller

         Stack<String> catStack = new Stack<String>();
         catStack.add(changeId);

         nodes = new ArrayList<AtomUpdate>();
         collectEntries(db, atomMap, catStack, nodes);

      } catch (SnappydbException | JsonException e) {

         e.printStackTrace();
         nodes = null;
      }

      return nodes;
   }

   /**
    * Writes each direct key of nodeTree under parentPath plus that key. A nested object is written
    * as one toString value, not split into child keys. JSON nulls are skipped, and a failure on
    * one key is printed while the loop goes on.
    */
   @Override
   public final void mergeNodes(List<String> parentPath, JsonObject nodeTree) {

      Iterator<String> childKeys = nodeTree.keys();
      while (childKeys.hasNext()) {

         String key = childKeys.next();

         // A new list for each key leaves parentPath unchanged for the caller and for the next
         // key.
         List<String> path = new ArrayList<String>(parentPath);
         path.add(key);

         String atomPath = AtomKeys.join(path);

         try {

            DB db = SnappyDb.openDatabase();
            Object value = nodeTree.get(key);
            if (value != JsonObject.NULL && value != null) {

               db.put(atomPath, value.toString());
            }

         } catch (SnappydbException e) {

            e.printStackTrace();

         } catch (JsonException e) {

            e.printStackTrace();
         }
      }
   }

   /**
    * Each key is removed separately, and an error on one key does not stop the rest.
    */
   @Override
   public final void deleteNodes(List<String> parentPath, List<String> nodeKeys) {

      for (String key : nodeKeys) {

         List<String> path = new ArrayList<String>(parentPath);
         path.add(key);

         String atomPath = AtomKeys.join(path);

         try {

            DB db = SnappyDb.openDatabase();
            // Removes the key itself and every key that findKeys matches with atomPath plus "."
            // as a prefix.
            String[] keys = db.findKeys(atomPath + ".");
            for (String k : keys) {
               db.del(k);
            }
            if (db.exists(atomPath)) {
               db.del(atomPath);
            }
         } catch (SnappydbException e) {

            e.printStackTrace();
         }
      }
   }

   /**
    * Writes the object held under pathName in entries as a subtree rooted at pathName. It returns
    * the reported paths, or null on any database or JSON error, including a JsonException while
    * reading pathName.
    */
   @Override
   public final List<AtomUpdate> queryMutations(String pathName, JsonObject entries) {

      List<AtomUpdate> nodes = null;
      try {

         DB db = SnappyDb.openDatabase();

         // Store the subtree and collect the updated entries
         // in [ nodes ] for the caller

         Stack<String> catStack = new Stack<String>();
         catStack.push(pathName);

         nodes = new ArrayList<AtomUpdate>();
         JsonObject pathEntries = entries.getObject(pathName);
         collectEntriesDeep(db, pathEntries, catStack, nodes);

      } catch (SnappydbException | JsonException e) {

         e.printStackTrace();
         nodes = null;
      }

      return nodes;
   }

   /**
    * This method and the next two hand the path to a new DbPath and return its result unchanged.
    */
   @Override
   public final List<SettingsNode> getChildren(String... path) {

      return new DbPath(path).getChildren();
   }

   @Override
   public final List<SettingsNode> getChildrenFrom(String fromId, long limit, boolean descending, String... path) {

      return new DbPath(path).findChildren(fromId, limit, descending);
   }

   @Override
   public final long getCountFrom(String fromId, long limit, boolean descending, String... path) {

      return new DbPath(path).countChildren(fromId, limit, descending);
   }

   /**
    * Recursive worker for mutationsFor; catStack holds the current path and is restored on return.
    * At each level it marks the category, writes $merge values, removes $delete names, then
    * recurses into every other key, which must be an object because getObject is used. Deletes run
    * after merges, so a name listed in both ends up removed.
    */
   private void collectEntries(DB db, JsonObject atomMap, Stack<String> catStack, List<AtomUpdate> nodes)
      throws JsonException, SnappydbException {

      if (!catStack.isEmpty()) {

         // Report the category itself while it is within the top three levels
         if (catStack.size() <= 3) {

            nodes.add(new AtomUpdate(catStack, (byte) 0));
         }

         // Mark the category key as present
         String topCategory = catStack.pop();
         catStack.push(topCategory);
         // The pop and push around this put leave the stack as it was, so the key is the join of
         // the whole current path.
         db.put(AtomKeys.join(catStack), Boolean.valueOf(true));
         catStack.pop();
         catStack.push(topCategory);
      }

      // Add / update data entry keys for the root key
      JsonObject entries = atomMap.optObject("$merge");
      if (entries != null) {

         String prefixKey = AtomKeys.join(catStack);
         Iterator<String> nodeKeys = entries.keys();
         while (nodeKeys.hasNext()) {

            String nodeKey = nodeKeys.next();
            Object nodeVal = entries.get(nodeKey);
            if (nodeVal != JsonObject.NULL && nodeVal != null) {

               // Example: at stack [c1], a $merge entry {"x": 5} stores "5" under join([c1]) +
               // ".x". Stack size 1 is at most 2, so it reports [c1, x]. The check comes before
               // the push, so reported paths have at most three segments.
               db.put(prefixKey + "." + nodeKey, nodeVal.toString());

               // Entries within the top three levels are reported as updates
               if (catStack.size() <= 2) {

                  catStack.push(nodeKey);
                  nodes.add(new AtomUpdate(catStack, (byte) 0));
                  catStack.pop();
               }
            }
         }
      }

      // Remove every key under each path listed in $delete
      DataArray deleteFrom = atomMap.optArray("$delete");
      if (deleteFrom != null) {

         String prefix = AtomKeys.join(catStack);
         for (int op = 0; op < deleteFrom.items.size(); op++) {

            String[] keysToRemove = SnappyDb.listKeys(prefix + "." + deleteFrom.getString(op) + ".");
            for (String k : keysToRemove) {
               db.del(k);
            }
            String keyToRemove = prefix + "." + deleteFrom.getString(op);
            if (db.exists(keyToRemove)) {
               db.del(keyToRemove);
            }
         }
      }

      // Recurse into each child category
      Iterator<String> keys = atomMap.keys();

      while (keys.hasNext()) {

         String key = keys.next();

         // Push and pop around the recursive call keep catStack balanced for the next sibling.
         if (!"$merge".equals(key) && !"$delete".equals(key)) {

            catStack.push(key);
            collectEntries(db, atomMap.getObject(key), catStack, nodes);
            catStack.pop();
         }
      }
   }

   /**
    * Recursive worker for queryMutations. It has no $merge or $delete keys: every JsonObject value
    * becomes a child category, and every other non-null value is stored as a leaf. Category
    * marking and the three-level reporting match collectEntries.
    */
   private void collectEntriesDeep(DB db, JsonObject atomMap, Stack<String> catStack, List<AtomUpdate> nodes)
      throws SnappydbException, JsonException {

      if (!catStack.isEmpty()) {

         // Report the category itself while it is within the top three levels
         if (catStack.size() <= 3) {

            nodes.add(new AtomUpdate(catStack));
         }

         // Mark the category key as present
         String topCategory = catStack.pop();
         catStack.push(topCategory);
         db.put(AtomKeys.join(catStack), Boolean.valueOf(true));
         catStack.pop();
         catStack.push(topCategory);
      }

      // Add / update data entry keys for the root key
      String prefixKey = AtomKeys.join(catStack);
      Iterator<String> moreKeys = atomMap.keys();

      while (moreKeys.hasNext()) {

         String entryName = moreKeys.next();
         Object value = atomMap.get(entryName);

         // The class is compared exactly, so only values whose runtime class is JsonObject itself
         // are recursed into. Any other value, including a subclass, is written through toString.
         if (value.getClass() == JsonObject.class) {

            catStack.push(entryName);
            collectEntriesDeep(db, (JsonObject) value, catStack, nodes);
            catStack.pop();
         } else {

            if (value != JsonObject.NULL && value != null) {

               db.put(prefixKey + "." + entryName, value.toString());

               // Entries within the top three levels are reported as updates
               if (catStack.size() <= 2) {

                  catStack.push(entryName);
                  nodes.add(new AtomUpdate(catStack));
                  catStack.pop();
               }
            }
         }
      }
   }

   /**
    * Writes each key that contains a "." as one line of key, comma, tab and value, reading keys in
    * batches of 100. A database error is printed and ends the output early.
    */
   @Override
   public final void writeCsv(OutputStream output) {

      PrintStream printer = new PrintStream(output);
      try {

         DB db = SnappyDb.openDatabase();
         KeyIterator iter = db.allKeysIterator();
         try {
            while (iter.hasNext()) {
               for (String key : iter.next(100)) {
                  if (key.contains(".")) {
                     printer.print(key + ",\t");
                     printer.println(db.get(key));
                  }
               }
            }
         } finally {
            // Closing in finally releases the iterator even when a get fails midway.
            iter.close();
         }

      } catch (SnappydbException e) {

         e.printStackTrace();
      }
   }
}
