// Stand-in server (stand-in for the app's backend, which can't be had here): one WebSocket for the
// delta protocol (sign-up, token check, tree mutations pushed to the clients that subscribe to or
// watch them, queries, sync from a change log, searches, share links, stats) and, through
// HttpPart, the media and older REST endpoints. All data lives in memory for the server's lifetime.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    /** Roots whose second key is the user the data belongs to. */
    private static final Set<String> USER_ROOTS = new HashSet<>(Arrays.asList("userData", "userContacts",
            "contactUsers", "userChats", "userRead", "userBlocks", "blockUsers", "userPhonebook", "userDevices",
            "userWave", "activityBook", "user:chats:nearby", "user:location"));
    /** Roots whose second key is a chat: members get them. */
    private static final Set<String> CHAT_ROOTS = new HashSet<>(Arrays.asList("chatInfo", "chatUsers",
            "chatMessages", "chatMessageMeta", "chatMessageIndex", "chatMessageTypeIndex", "chat:users:nearby"));
    /** Roots every signed-in client gets. */
    private static final Set<String> PUBLIC_ROOTS = new HashSet<>(Arrays.asList("userProfile", "presenceUser",
            "presenceContext", "collections", "collectionsInfo", "collectionsContent"));
    /** Actions a client may send before auth.upgrade. */
    private static final Set<String> OPEN_ACTIONS = new HashSet<>(Arrays.asList("auth.code", "auth.confirm",
            "auth.twitter", "auth.upgrade", "drs.ping"));

    /** A request the server turns down: sent as drs.error {type, code, message}. */
    static final class Failure extends Exception {
        final String type;
        final int code;

        Failure(String type, int code, String message) {
            super(message);
            this.type = type;
            this.code = code;
        }
    }

    /** Per-connection state: the signed-in user, whether it subscribed, and its watched paths. */
    static final class Client {
        String user;
        boolean subscribed;
        /** Signed in with an app build below the minimum: every request is refused with FORCE_UPGRADE. */
        boolean outdated;
        final Set<String> watches = new HashSet<>();
    }

    final Tree tree = new Tree();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, String[]> challenges = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, JsonObject> shares = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    final List<JsonObject> stats = new ArrayList<>();
    private final Map<String, List<JsonObject>> pushes = new HashMap<>();
    final Map<String, byte[]> media = new LinkedHashMap<>();
    final Map<String, String> mediaTypes = new HashMap<>();

    private Socket socket;
    private HttpPart http;

    private StubServer() {
    }

    /** Starts the WebSocket on port (0 = free) and HTTP on port + 1 (or a free one), 127.0.0.1 only. */
    public static StubServer start(int port) {
        StubServer server = new StubServer();
        try {
            server.socket = server.new Socket(port);
            server.socket.setReuseAddr(true);
            server.socket.start();
            if (!server.socket.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("WebSocket did not start");
            }
            server.http = new HttpPart(server, port == 0 ? 0 : port + 1);
        } catch (Exception e) {
            server.stop();
            throw new IllegalStateException("Stub server failed to start", e);
        }
        log("listening: ws %s, http %s", server.wsUrl(), server.httpUrl());
        return server;
    }

    public static void main(String[] args) {
        start(Integer.getInteger("stub.port", 8765));
    }

    public int port() {
        return socket.getPort();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + port() + "/";
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.port();
    }

    public void stop() {
        if (http != null) {
            http.stop();
        }
        if (socket != null) {
            socket.writes.cancel();
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts again after stop() on the same ports, with the data it held (a server back up). */
    public void restart() throws Exception {
        int wsPort = port();
        int httpPort = http.port();
        socket = new Socket(wsPort);
        socket.setReuseAddr(true);
        socket.start();
        if (!socket.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("WebSocket did not start");
        }
        http = new HttpPart(this, httpPort);
    }

    /** Lowest app build ("appbuild" of auth.upgrade's device) allowed to sign in; 0 = any. */
    private long minimumAppBuild;

    public synchronized void setMinimumAppBuild(long build) {
        minimumAppBuild = build;
    }

    /** The verification code last made for a phone (what the real server would send by SMS). */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The pushes the server sent a user (what a push service would deliver to its devices). */
    public synchronized List<JsonObject> pushesFor(String user) {
        return new ArrayList<>(pushes.getOrDefault(user, new ArrayList<JsonObject>()));
    }

    /** A copy of the tree at a slash-separated path, or null. */
    public synchronized JsonElement get(String path) {
        JsonElement e = tree.get(path.split("/"));
        return e == null ? null : Tree.copy(e);
    }

    static void log(String format, Object... args) {
        System.out.println("[stub-server] " + String.format(format, args));
    }

    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new Client());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            synchronized (StubServer.this) {
                try {
                    conn.send(handle(conn.<Client>getAttachment(), conn, message).toString());
                } catch (RuntimeException e) {
                    log("unreadable frame %s: %s", message, e);
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            log("socket error: %s", ex);
        }

        @Override
        public void onStart() {
            started.countDown();
            writes.schedule(new TimerTask() {
                @Override
                public void run() {
                    for (WebSocket conn : getConnections()) {
                        try {
                            if (conn.hasBufferedData()) {
                                onWriteDemand(conn);
                            }
                        } catch (RuntimeException e) {
                            log("write retry: %s", e);
                        }
                    }
                }
            }, 100, 100);
        }

        /**
         * Java-WebSocket's selector, having written out a connection's queue, turns its write
         * interest off; a frame a worker queues in between then waits for the next write. This
         * timer asks again for connections that still hold unsent frames.
         */
        final Timer writes = new Timer("stub-server-writes", true);
    }

    /** Answers one frame {action, key, body}; conn is null for frames that came over HTTP. */
    synchronized JsonObject handle(Client client, WebSocket conn, String text) {
        JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
        String action = frame.has("action") ? frame.get("action").getAsString() : "";
        JsonObject reply = new JsonObject();
        if (frame.has("key")) {
            reply.add("key", frame.get("key"));
        }
        try {
            JsonObject body = frame.has("body") && frame.get("body").isJsonObject()
                    ? frame.getAsJsonObject("body") : new JsonObject();
            if (client.outdated && !OPEN_ACTIONS.contains(action)) {
                throw new Failure("FORCE_UPGRADE", 42600, "This app version is no longer supported");
            }
            if (client.user == null && !OPEN_ACTIONS.contains(action)) {
                // Not invalid_token here: the app sends delta.subscribe even when it had no token.
                throw "delta.subscribe".equals(action) ? new Failure("unauthenticated", 40300, "Not authenticated")
                        : new Failure("invalid_token", 40100, "Missing or invalid token");
            }
            if (!"drs.ping".equals(action)) {
                log("%s from %s", action, client.user == null ? "(not signed in)" : client.user);
            }
            JsonElement result = dispatch(client, conn, action, body);
            reply.addProperty("action", "drs.response");
            if ("delta.query".equals(action)) {
                reply.addProperty("version", 1);
            }
            reply.add("body", result);
        } catch (Failure f) {
            log("%s refused: %s %s", action, f.type, f.getMessage());
            reply.addProperty("action", "drs.error");
            reply.add("body", error(f.type, f.code, f.getMessage()));
        } catch (RuntimeException e) {
            log("%s failed: %s", action, e);
            reply.addProperty("action", "drs.exception");
            reply.add("body", error("server_exception", 50000, String.valueOf(e)));
        }
        return reply;
    }

    private static JsonObject error(String type, int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private JsonElement dispatch(Client client, WebSocket conn, String action, JsonObject body) throws Failure {
        JsonObject out = new JsonObject();
        switch (action) {
            case "drs.ping":
                return new JsonPrimitive(System.currentTimeMillis());
            case "auth.code": {
                String phone = string(body, "phone");
                if (phone == null || phone.isEmpty()) {
                    throw new Failure("invalid_phone", 10310, "Phone number missing");
                }
                String code = String.valueOf(1000 + random.nextInt(9000));
                String challenge = newId();
                challenges.put(challenge, new String[]{phone, code});
                lastCodes.put(phone, code);
                log("%s to %s: Example App code: %s", bool(body, "call") ? "Call" : "SMS", phone, code);
                out.addProperty("challenge", challenge);
                return out;
            }
            case "auth.confirm": {
                String[] pending = challenges.get(string(body, "challenge"));
                if (pending == null) {
                    throw new Failure("invalid_challenge", 10321, "No verification pending, ask for a new code");
                }
                if (!pending[1].equals(string(body, "code"))) {
                    throw new Failure("invalid_code", 10320, "The verification code is not correct");
                }
                challenges.remove(string(body, "challenge"));
                return signIn("phone:" + pending[0], pending[0]);
            }
            case "auth.twitter": {
                // The app sends the verified phone under "country" and the provider's echo
                // credentials under provider/authorization; the phone names the user if present.
                String phone = string(body, "country");
                String authorization = string(body, "authorization");
                if (authorization == null || authorization.isEmpty()) {
                    throw new Failure("invalid_authorization", 10330, "Provider authorization missing");
                }
                boolean hasPhone = phone != null && phone.matches("\\+?[0-9]{5,}");
                return signIn(hasPhone ? "phone:" + phone : "provider:" + string(body, "provider") + "|" + authorization,
                        hasPhone ? phone : null);
            }
            case "auth.upgrade": {
                String user = tokens.get(string(body, "token"));
                if (user == null) {
                    throw new Failure("invalid_token", 40100, "Invalid token");
                }
                JsonObject device = body.has("device") && body.get("device").isJsonObject() ? body.getAsJsonObject("device") : null;
                String build = device == null ? null : string(device, "appbuild");
                client.outdated = minimumAppBuild > 0 && (build == null || !build.matches("[0-9]{1,18}") || Long.parseLong(build) < minimumAppBuild);
                if (client.outdated) {
                    throw new Failure("FORCE_UPGRADE", 42600, "This app version is no longer supported");
                }
                client.user = user;
                out.addProperty("user", user);
                return out;
            }
            case "delta.subscribe":
                client.subscribed = true;
                return out;
            case "delta.watch":
            case "delta.unwatch":
                for (String path : leafPaths(body, "")) {
                    if (action.equals("delta.watch")) {
                        client.watches.add(path);
                    } else {
                        client.watches.remove(path);
                    }
                }
                return out;
            case "delta.mutation": {
                boolean ephemeral = body.has("$ephemeral");
                stampPresence(body);
                List<Tree.Change> changes = tree.apply(body, ephemeral);
                publish(changes, conn);
                if (!ephemeral) {
                    derive(client.user, changes);
                }
                return out;
            }
            case "delta.query": {
                JsonObject merge = new JsonObject();
                tree.query(body, new ArrayList<String>(), merge);
                out.add("$merge", merge);
                return out;
            }
            case "delta.sync": {
                // Offsets this server hands out are "o<seq>"; anything else (the app starts with
                // a random key) or one from before a restart replays the whole log.
                String offset = string(body, "offset");
                long from = offset != null && offset.matches("o[0-9]{1,18}") ? Long.parseLong(offset.substring(1)) : 0;
                if (from > tree.offset()) {
                    from = 0;
                }
                for (Tree.Change c : tree.log) {
                    if (c.seq > from && conn != null && covers(client.user, c)) {
                        push(conn, c.toBody());
                    }
                }
                return new JsonPrimitive("o" + tree.offset());
            }
            case "check.username": {
                String name = string(body, "username");
                boolean exists = false;
                for (Map.Entry<String, JsonElement> e : children("userProfile")) {
                    String other = string(e.getValue(), "username");
                    exists |= !e.getKey().equals(client.user) && other != null && other.equalsIgnoreCase(name);
                }
                out.addProperty("exists", exists);
                return out;
            }
            case "search.user":
                out.add("results", searchUsers(lower(string(body, "query")), integer(body, "skip", 0),
                        integer(body, "limit", 20)));
                return out;
            case "search.chatroom":
                out.add("results", searchChatrooms(lower(string(body, "query")),
                        integer(body, "skip", integer(body, "offset", 0)), integer(body, "limit", 10)));
                return out;
            case "share": {
                String id = newId();
                String url = httpUrl() + "/share/" + id;
                JsonObject link = new JsonObject();
                for (String k : new String[]{"feature", "channel", "campaign", "data"}) {
                    if (body.has(k)) {
                        link.add(k, Tree.copy(body.get(k)));
                    }
                }
                link.addProperty("url", url);
                link.addProperty("creator", client.user);
                link.addProperty("created", System.currentTimeMillis());
                link.addProperty("completed", 0);
                shares.put(id, link);
                out.addProperty("url", url);
                return out;
            }
            case "share.complete": {
                String url = string(body, "url");
                JsonObject link = url == null ? null : shares.get(url.substring(url.lastIndexOf('/') + 1));
                if (link == null) {
                    throw new Failure("not_found", 40400, "Unknown share link");
                }
                link.addProperty("completed", link.get("completed").getAsInt() + 1);
                return Tree.copy(link);
            }
            case "stats.client": {
                JsonObject entry = (JsonObject) Tree.copy(body);
                entry.addProperty("user", client.user);
                entry.addProperty("received", System.currentTimeMillis());
                stats.add(entry);
                return out;
            }
            case "search.google.image": {
                String query = lower(string(body, "query"));
                if (!query.isEmpty()) {
                    Integer n = searchCounts.get(query);
                    searchCounts.put(query, n == null ? 1 : n + 1);
                }
                out.add("result", images(query, integer(body, "start", 0), integer(body, "count", 20)));
                return out;
            }
            case "trending.twitter.image":
                out.add("result", images("", 0, 20));
                return out;
            case "trending.google.term": {
                List<Map.Entry<String, Integer>> terms = new ArrayList<>(searchCounts.entrySet());
                terms.sort((a, b) -> !a.getValue().equals(b.getValue())
                        ? b.getValue() - a.getValue() : a.getKey().compareTo(b.getKey()));
                JsonArray result = new JsonArray();
                for (Map.Entry<String, Integer> t : terms.subList(0, Math.min(10, terms.size()))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("term", t.getKey());
                    item.addProperty("query", t.getKey());
                    result.add(item);
                }
                out.add("result", result);
                return out;
            }
            default:
                throw new Failure("unknown_action", 40000, "Unknown action " + action);
        }
    }

    /** Presence gets the server's time ("created"): the app tells fresh activity from stale by it. */
    private static void stampPresence(JsonObject body) {
        JsonElement merge = body.get("$merge");
        JsonElement users = merge != null && merge.isJsonObject() ? merge.getAsJsonObject().get("presenceUser") : null;
        if (users != null && users.isJsonObject()) {
            for (Map.Entry<String, JsonElement> u : users.getAsJsonObject().entrySet()) {
                if (u.getValue().isJsonObject()) {
                    u.getValue().getAsJsonObject().addProperty("created", System.currentTimeMillis());
                }
            }
        }
    }

    /** Finds or creates the user of an identity and hands out a new token. */
    private JsonObject signIn(String identity, String phone) {
        String user = identities.get(identity);
        boolean signup = user == null;
        if (signup) {
            user = new BigInteger(64, random).toString(16);
            identities.put(identity, user);
            JsonObject profile = obj("key", user);
            profile.addProperty("created", System.currentTimeMillis());
            JsonObject data = obj("settings", obj("push", obj("preview", true)));
            JsonObject push = data.getAsJsonObject("settings").getAsJsonObject("push");
            push.addProperty("broadcast", true);
            push.add("contact", obj("join", true));
            push.getAsJsonObject("contact").addProperty("added", true);
            data.getAsJsonObject("settings").add("privacy", obj("search", true));
            JsonObject merge = new JsonObject();
            if (phone != null) {
                data.addProperty("phone", phone);
                profile.addProperty("hash", md5(phone));
                merge.add("phoneUsers", obj(md5(phone), obj(user, obj("key", user))));
            }
            merge.add("userProfile", obj(user, profile));
            merge.add("userData", obj(user, data));
            commit(merge, new JsonObject());
            log("new user %s for %s", user, identity);
        }
        String token = newId() + newId();
        tokens.put(token, user);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("signup", signup);
        return out;
    }

    /**
     * Applies a change the server makes itself, pushes it and runs its follow-ups (with no actor,
     * so chats the server opens get no owner).
     */
    private void commit(JsonObject merge, JsonObject delete) {
        JsonObject body = new JsonObject();
        body.add("$merge", merge);
        body.add("$delete", delete);
        List<Tree.Change> changes = tree.apply(body, false);
        publish(changes, null);
        derive(null, changes);
    }

    /**
     * What the server keeps in step when clients write: chat members get the chat in userChats,
     * 1:1 chats get both members, a new chatInfo gets its owner, contacts and blocks get their
     * reverse lists, and a location places the user in the nearby room of its area.
     */
    private void derive(String actor, List<Tree.Change> changes) {
        for (Tree.Change c : changes) {
            JsonObject merge = new JsonObject();
            JsonObject delete = new JsonObject();
            switch (c.root) {
                case "chatUsers":
                    for (String member : keys(c.merge)) {
                        if (tree.get("userChats", member, c.key) == null) {
                            put(merge, new JsonPrimitive(c.key), "userChats", member, c.key);
                        }
                    }
                    for (String member : keys(c.delete)) {
                        if (tree.get("chatUsers", c.key, member) == null) {
                            put(delete, new JsonPrimitive(1), "userChats", member, c.key);
                        }
                    }
                    break;
                case "chatMessages":
                    // A new message (one that names its sender) brings a 1:1 chat back into both
                    // members' lists; read and delivered marks do not.
                    if (c.key.startsWith("usr-") && hasSender(c.merge)) {
                        for (String member : c.key.substring(4).split("-")) {
                            if (tree.get("chatUsers", c.key, member) == null) {
                                put(merge, obj("key", member), "chatUsers", c.key, member);
                            } else if (tree.get("userChats", member, c.key) == null) {
                                put(merge, new JsonPrimitive(c.key), "userChats", member, c.key);
                            }
                        }
                    }
                    for (String member : leaves(c.merge)) {
                        put(delete, new JsonPrimitive(1), "chatUsers", c.key, member);
                    }
                    break;
                case "chatInfo":
                    if (actor != null && c.merge != null && tree.get("chatInfo", c.key, "owner") == null
                            && !c.key.startsWith("usr-")) {
                        put(merge, new JsonPrimitive(actor), "chatInfo", c.key, "owner");
                        put(merge, new JsonPrimitive(System.currentTimeMillis()), "chatInfo", c.key, "created");
                        if (tree.get("chatUsers", c.key, actor) == null) {
                            put(merge, obj("key", actor), "chatUsers", c.key, actor);
                        }
                    }
                    break;
                case "userContacts":
                case "userBlocks": {
                    String reverse = c.root.equals("userContacts") ? "contactUsers" : "blockUsers";
                    for (String other : keys(c.merge)) {
                        if (tree.get(reverse, other, c.key) == null) {
                            JsonObject entry = obj("key", c.key);
                            entry.addProperty("created", System.currentTimeMillis());
                            put(merge, entry, reverse, other, c.key);
                        }
                    }
                    for (String other : keys(c.delete)) {
                        if (tree.get(c.root, c.key, other) == null) {
                            put(delete, new JsonPrimitive(1), reverse, other, c.key);
                        }
                    }
                    break;
                }
                case "user:location":
                    placeNearby(c.key, merge, delete);
                    break;
                case "userWave":
                    // A wave reaches its user as a push (gesture.wave), kept for pushesFor.
                    for (String wave : keys(c.merge)) {
                        if (actor != null && !actor.equals(c.key)) {
                            String name = tree.getString("userProfile", actor, "name");
                            JsonObject push = obj("category", "gesture.wave");
                            push.addProperty("alert", (name == null ? "Someone" : name) + " waved at you");
                            JsonObject from = obj("key", actor);
                            from.addProperty("name", name);
                            push.add("from", from);
                            push.addProperty("wave", wave);
                            pushes.computeIfAbsent(c.key, k -> new ArrayList<>()).add(push);
                        }
                    }
                    break;
                case "activityBook":
                    collectFrom(c.key, merge, delete);
                    break;
                case "userPhonebook":
                    // An uploaded phonebook entry (keyed by the md5 of its E.164 number) whose
                    // number belongs to an account makes that account a contact of the uploader.
                    for (String hash : keys(c.merge)) {
                        for (String other : keys(tree.get("phoneUsers", hash))) {
                            if (!other.equals(c.key) && tree.get("userContacts", c.key, other) == null) {
                                JsonObject entry = obj("key", other);
                                entry.addProperty("hash", hash);
                                entry.addProperty("created", System.currentTimeMillis());
                                put(merge, entry, "userContacts", c.key, other);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            if (merge.size() > 0 || delete.size() > 0) {
                commit(merge, delete);
            }
        }
    }

    /**
     * The drawings (types 27 and 28) a user keeps in the activity book make that user's sticker
     * collection: collectionsInfo (title, description, short), collectionsContent (the items) and
     * an entry in collections/trending ranked by size, more drawings first; none left removes it.
     */
    private void collectFrom(String owner, JsonObject merge, JsonObject delete) {
        Set<String> drawings = new HashSet<>();
        JsonElement book = tree.get("activityBook", owner);
        if (book != null && book.isJsonObject()) {
            for (Map.Entry<String, JsonElement> item : book.getAsJsonObject().entrySet()) {
                String type = string(item.getValue(), "type");
                if ("27".equals(type) || "28".equals(type)) {
                    drawings.add(item.getKey());
                    put(merge, Tree.copy(item.getValue()), "collectionsContent", owner, item.getKey());
                }
            }
        }
        for (String old : keys(tree.get("collectionsContent", owner))) {
            if (!drawings.contains(old)) {
                put(delete, new JsonPrimitive(1), "collectionsContent", owner, old);
            }
        }
        if (drawings.isEmpty()) {
            if (tree.get("collectionsInfo", owner) != null) {
                put(delete, new JsonPrimitive(1), "collectionsInfo", owner);
                put(delete, new JsonPrimitive(1), "collections", "trending", owner);
            }
            return;
        }
        String name = tree.getString("userProfile", owner, "name");
        JsonObject info = obj("title", obj("en", name == null ? owner : name));
        info.add("description", obj("en", "Drawings by " + (name == null ? owner : name)));
        info.addProperty("short", owner);
        put(merge, info, "collectionsInfo", owner);
        JsonObject entry = new JsonObject();
        entry.addProperty("rank", -drawings.size());
        entry.addProperty("updatedAt", System.currentTimeMillis());
        put(merge, entry, "collections", "trending", owner);
    }

    /** Nearby rooms are cells of half a degree: "nby-<lat cell>_<lng cell>". */
    private void placeNearby(String user, JsonObject merge, JsonObject delete) {
        JsonElement lat = tree.get("user:location", user, "lat");
        JsonElement lng = tree.get("user:location", user, "lng");
        if (lat == null || lng == null || !lat.isJsonPrimitive() || !lng.isJsonPrimitive()) {
            return;
        }
        String chat = ("nby-" + (long) Math.floor(lat.getAsDouble() * 2) + "_"
                + (long) Math.floor(lng.getAsDouble() * 2)).replace("-", "m").replaceFirst("^nbym", "nby-");
        String old = tree.getString("user:chats:nearby", user, "key");
        if (old != null && !old.equals(chat)) {
            put(delete, new JsonPrimitive(1), "chat:users:nearby", old, user);
            put(delete, new JsonPrimitive(1), "chatUsers", old, user);
        }
        if (!chat.equals(old)) {
            JsonObject entry = obj("key", chat);
            entry.addProperty("created", System.currentTimeMillis());
            put(merge, entry, "user:chats:nearby", user);
            put(merge, obj("key", user), "chatUsers", chat, user);
            if (tree.get("chatInfo", chat) == null) {
                JsonObject info = obj("key", chat);
                info.addProperty("name", "Nearby");
                info.addProperty("created", System.currentTimeMillis());
                put(merge, info, "chatInfo", chat);
            }
        }
        JsonObject position = obj("key", user);
        position.add("lat", lat);
        position.add("lng", lng);
        put(merge, position, "chat:users:nearby", chat, user);
    }

    /** Sends the parts of the changes a connection subscribed to or watches, as one keyless push. */
    private void publish(List<Tree.Change> changes, WebSocket except) {
        if (socket == null) {
            return;
        }
        for (WebSocket conn : socket.getConnections()) {
            Client client = conn.getAttachment();
            if (conn == except || client == null || client.user == null) {
                continue;
            }
            JsonObject body = new JsonObject();
            for (Tree.Change c : changes) {
                if ((client.subscribed && covers(client.user, c)) || client.watches.contains(c.root)
                        || client.watches.contains(c.root + "/" + c.key)) {
                    Tree.mergeInto(body, c.toBody());
                }
            }
            if (body.size() > 0) {
                push(conn, body);
            }
        }
    }

    private static void push(WebSocket conn, JsonObject body) {
        JsonObject frame = new JsonObject();
        frame.addProperty("action", "delta.mutation");
        frame.addProperty("version", 1);
        frame.add("body", body);
        if (conn.isOpen()) {
            conn.send(frame.toString());
        }
    }

    private boolean covers(String user, Tree.Change c) {
        if (USER_ROOTS.contains(c.root)) {
            return c.key.equals(user);
        }
        if (CHAT_ROOTS.contains(c.root)) {
            // A member who is being removed still gets the removal.
            return isMember(user, c.key) || keys(c.delete).contains(user);
        }
        return PUBLIC_ROOTS.contains(c.root);
    }

    private boolean isMember(String user, String chat) {
        return tree.get("chatUsers", chat, user) != null
                || (chat.startsWith("usr-") && Arrays.asList(chat.substring(4).split("-")).contains(user));
    }

    private JsonArray searchUsers(String query, int skip, int limit) {
        JsonArray results = new JsonArray();
        int matched = 0;
        for (Map.Entry<String, JsonElement> e : sorted(children("userProfile"))) {
            JsonElement searchable = tree.get("userData", e.getKey(), "settings", "privacy", "search");
            if (searchable != null && searchable.isJsonPrimitive() && !searchable.getAsBoolean()) {
                continue;
            }
            String text = lower(string(e.getValue(), "name")) + "\n" + lower(string(e.getValue(), "username"));
            if (!query.isEmpty() && text.contains(query) && matched++ >= skip && results.size() < limit) {
                JsonObject user = (JsonObject) Tree.copy(e.getValue());
                user.addProperty("key", e.getKey());
                results.add(user);
            }
        }
        return results;
    }

    private JsonArray searchChatrooms(String query, int skip, int limit) {
        JsonArray results = new JsonArray();
        int matched = 0;
        for (Map.Entry<String, JsonElement> e : sorted(children("chatInfo"))) {
            String name = string(e.getValue(), "name");
            // Public rooms and open ("net") rooms are found; private ones only by invitation.
            if ((e.getKey().startsWith("pub") || e.getKey().startsWith("net")) && name != null && name.toLowerCase(Locale.ROOT).contains(query)
                    && matched++ >= skip && results.size() < limit) {
                JsonObject room = obj("id", e.getKey());
                room.addProperty("key", e.getKey());
                room.addProperty("name", name);
                results.add(room);
            }
        }
        return results;
    }

    /**
     * Images uploaded to this server, newest first, whose key or the words of the message or
     * profile they belong to contain the query.
     */
    private JsonArray images(String query, int start, int count) {
        List<String> keys = new ArrayList<>(media.keySet());
        JsonArray result = new JsonArray();
        int matched = 0;
        for (int i = keys.size() - 1; i >= 0 && result.size() < count; i--) {
            String key = keys.get(i);
            String type = mediaTypes.get(key);
            if (type == null || !type.startsWith("image/")) {
                continue;
            }
            String words = wordsFor(key);
            if (lower(key + " " + words).contains(query) && ++matched >= start) {
                JsonObject item = obj("url", httpUrl() + "/" + key);
                item.addProperty("thumbnail", httpUrl() + "/" + key);
                item.addProperty("term", query.isEmpty() ? words.trim() : query);
                result.add(item);
            }
        }
        return result;
    }

    /** Text from the message (chat/<chat>/<msg>-...) or profile (avatar/<user>-...) of an upload. */
    private String wordsFor(String key) {
        String[] parts = key.split("/");
        JsonElement owner = null;
        if (parts.length == 3 && parts[0].equals("chat")) {
            owner = tree.get("chatMessages", parts[1], parts[2].split("-")[0]);
        } else if (parts.length == 2 && parts[0].equals("avatar")) {
            owner = tree.get("userProfile", parts[1].split("-")[0]);
        }
        StringBuilder sb = new StringBuilder();
        strings(owner, sb);
        return sb.toString();
    }

    private static void strings(JsonElement e, StringBuilder sb) {
        if (e == null) {
            return;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                if (!Arrays.asList("key", "sender", "mime").contains(c.getKey())) {
                    strings(c.getValue(), sb);
                }
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            sb.append(e.getAsString()).append(' ');
        }
    }

    // Small JSON helpers.

    private static List<String> leafPaths(JsonObject o, String prefix) {
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String path = prefix.isEmpty() ? e.getKey() : prefix + "/" + e.getKey();
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().size() > 0) {
                paths.addAll(leafPaths(e.getValue().getAsJsonObject(), path));
            } else {
                paths.add(path);
            }
        }
        return paths;
    }

    private Set<Map.Entry<String, JsonElement>> children(String root) {
        JsonElement e = tree.get(root);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().entrySet() : new HashSet<>();
    }

    private static Set<Map.Entry<String, JsonElement>> sorted(Set<Map.Entry<String, JsonElement>> entries) {
        TreeMap<String, JsonElement> map = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : entries) {
            map.put(e.getKey(), e.getValue());
        }
        return map.entrySet();
    }

    private static boolean hasSender(JsonElement messages) {
        if (messages != null && messages.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : messages.getAsJsonObject().entrySet()) {
                if (string(m.getValue(), "sender") != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Senders of messages with a "leave" attachment naming them: they leave the chat. */
    private static Set<String> leaves(JsonElement messages) {
        Set<String> out = new HashSet<>();
        if (messages != null && messages.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : messages.getAsJsonObject().entrySet()) {
                String sender = string(m.getValue(), "sender");
                JsonElement attachments = m.getValue().isJsonObject()
                        ? m.getValue().getAsJsonObject().get("attachments") : null;
                for (String a : keys(attachments)) {
                    JsonElement attachment = attachments.getAsJsonObject().get(a);
                    JsonElement data = attachment.isJsonObject() ? attachment.getAsJsonObject().get("data") : null;
                    if ("leave".equals(string(attachment, "mime")) && sender != null && data != null
                            && data.isJsonObject() && keys(data.getAsJsonObject().get("users")).contains(sender)) {
                        out.add(sender);
                    }
                }
            }
        }
        return out;
    }

    private static Set<String> keys(JsonElement e) {
        Set<String> keys = new HashSet<>();
        if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                keys.add(c.getKey());
            }
        }
        return keys;
    }

    private static void put(JsonObject root, JsonElement value, String... path) {
        JsonObject node = root;
        for (int i = 0; i < path.length - 1; i++) {
            node = Tree.child(node, path[i], true);
        }
        node.add(path[path.length - 1], value);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    static String string(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) {
            return null;
        }
        JsonElement e = o.getAsJsonObject().get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static int integer(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : fallback;
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    String newId() {
        return String.format("%016x", random.nextLong());
    }

    String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject share(String id) {
        return shares.get(id);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
