/*
 * Replacement for SnappyDB's DB (com.snappydb:snappydb-lib 0.5.2), whose native LevelDB code does
 * not load on a JVM. A sorted key-value store kept in memory and written to one file on every
 * change; values are strings, primitives or Java-serialized objects. Only the members the app
 * calls.
 */
package com.snappydb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DB {
    private static final Map<String, TreeMap<String, byte[]>> OPEN = new TreeMap<String, TreeMap<String, byte[]>>();

    private final File folder;
    private final File file;
    private final TreeMap<String, byte[]> data;
    private boolean open = true;

    DB(File folder) throws SnappydbException {
        this.folder = folder;
        this.file = new File(folder, "data.bin");
        synchronized (OPEN) {
            TreeMap<String, byte[]> shared = OPEN.get(file.getAbsolutePath());
            if (shared == null) {
                shared = load(file);
                OPEN.put(file.getAbsolutePath(), shared);
            }
            data = shared;
        }
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Only the flag is cleared: later reads and writes on this object still reach the shared map
     * and file, whereas SnappyDB's close shuts its native store.
     */
    public void close() {
        open = false;
    }

    /**
     * Only data.bin is deleted, and the emptied map stays shared with other DB objects on this
     * folder, whereas SnappyDB's destroy removes the whole LevelDB database.
     */
    public void destroy() throws SnappydbException {
        synchronized (data) {
            data.clear();
            file.delete();
        }
        open = false;
    }

    public void put(String key, String value) throws SnappydbException {
        write(key, value == null ? null : bytes(value));
    }

    /**
     * Objects go through Java serialization, where SnappyDB uses Kryo, so every object reachable
     * from the value must implement Serializable or the write fails with SnappydbException.
     */
    public void put(String key, Serializable value) throws SnappydbException {
        if (value instanceof String) {
            put(key, (String) value);
            return;
        }
        write(key, serialize(value));
    }

    public void put(String key, Object[] value) throws SnappydbException {
        write(key, serialize(value));
    }

    public void putBoolean(String key, boolean value) throws SnappydbException {
        put(key, String.valueOf(value));
    }

    public void putInt(String key, int value) throws SnappydbException {
        put(key, String.valueOf(value));
    }

    public void putLong(String key, long value) throws SnappydbException {
        put(key, String.valueOf(value));
    }

    public String get(String key) throws SnappydbException {
        return new String(read(key), java.nio.charset.StandardCharsets.UTF_8);
    }

    public boolean getBoolean(String key) throws SnappydbException {
        return Boolean.parseBoolean(get(key));
    }

    public int getInt(String key) throws SnappydbException {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            throw new SnappydbException("Not an int: " + key, e);
        }
    }

    public long getLong(String key) throws SnappydbException {
        try {
            return Long.parseLong(get(key));
        } catch (NumberFormatException e) {
            throw new SnappydbException("Not a long: " + key, e);
        }
    }

    public <T extends Serializable> T getObject(String key, Class<T> type) throws SnappydbException {
        Object value = deserialize(read(key));
        if (!type.isInstance(value)) {
            throw new SnappydbException("Not a " + type.getName() + ": " + key);
        }
        return type.cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T[] getArray(String key, Class<T> type) throws SnappydbException {
        Object[] value = (Object[]) deserialize(read(key));
        T[] out = (T[]) Array.newInstance(type, value.length);
        System.arraycopy(value, 0, out, 0, value.length);
        return out;
    }

    public boolean exists(String key) throws SnappydbException {
        synchronized (data) {
            return data.containsKey(key);
        }
    }

    public void del(String key) throws SnappydbException {
        synchronized (data) {
            if (data.remove(key) == null) {
                throw new SnappydbException("Key not found: " + key);
            }
            save();
        }
    }

    public String[] findKeys(String prefix) throws SnappydbException {
        return matching(prefix).toArray(new String[0]);
    }

    public int countKeys(String prefix) throws SnappydbException {
        return matching(prefix).size();
    }

    public KeyIterator allKeysIterator() throws SnappydbException {
        synchronized (data) {
            return new KeyIterator(new ArrayList<String>(data.keySet()));
        }
    }

    public KeyIterator findKeysIterator(String prefix) throws SnappydbException {
        // Like LevelDB, the scan starts at the first key not below the prefix and runs to the end.
        synchronized (data) {
            return new KeyIterator(new ArrayList<String>(data.tailMap(prefix, true).keySet()));
        }
    }

    public KeyIterator findKeysReverseIterator(String prefix) throws SnappydbException {
        List<String> keys;
        synchronized (data) {
            keys = new ArrayList<String>(data.headMap(prefix + Character.MAX_VALUE, true).keySet());
        }
        Collections.reverse(keys);
        return new KeyIterator(keys);
    }

    private List<String> matching(String prefix) {
        List<String> keys = new ArrayList<String>();
        synchronized (data) {
            for (String key : data.tailMap(prefix, true).keySet()) {
                if (!key.startsWith(prefix)) {
                    break;
                }
                keys.add(key);
            }
        }
        return keys;
    }

    private byte[] read(String key) throws SnappydbException {
        byte[] value;
        synchronized (data) {
            value = data.get(key);
        }
        if (value == null) {
            throw new SnappydbException("Key not found: " + key);
        }
        return value;
    }

    private void write(String key, byte[] value) throws SnappydbException {
        if (key == null || value == null) {
            throw new SnappydbException("Key and value must not be null");
        }
        synchronized (data) {
            data.put(key, value);
            save();
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static byte[] serialize(Object value) throws SnappydbException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new SnappydbException("Could not serialize", e);
        }
    }

    private static Object deserialize(byte[] value) throws SnappydbException {
        try {
            return new ObjectInputStream(new ByteArrayInputStream(value)).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SnappydbException("Could not deserialize", e);
        }
    }

    /**
     * writeUTF caps each key at 65535 encoded bytes, so a longer key makes this write fail with
     * SnappydbException, a limit LevelDB keys do not have.
     */
    private void save() throws SnappydbException {
        try {
            folder.mkdirs();
            DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
            try {
                out.writeInt(data.size());
                for (Map.Entry<String, byte[]> e : data.entrySet()) {
                    out.writeUTF(e.getKey());
                    out.writeInt(e.getValue().length);
                    out.write(e.getValue());
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new SnappydbException("Could not write " + file, e);
        }
    }

    private static TreeMap<String, byte[]> load(File file) throws SnappydbException {
        TreeMap<String, byte[]> map = new TreeMap<String, byte[]>();
        if (!file.exists()) {
            return map;
        }
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String key = in.readUTF();
                    byte[] value = new byte[in.readInt()];
                    in.readFully(value);
                    map.put(key, value);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new SnappydbException("Could not read " + file, e);
        }
        return map;
    }
}
