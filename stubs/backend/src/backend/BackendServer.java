// Stand-in for the app's REST backend (base path /api/), which cannot be had here: in-memory users, tokens,
// profiles, photos, search and matching, friends, channels, reset codes, reports, calls.
// Routes, form fields and parts follow com.braralix.network.net.api.ApiService; the JSON keys are the ones the
// app's response classes read with Gson.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** looking_to_meet ordinal that accepts every gender (LookingToMeet.EVERYONE). */
    private static final int EVERYONE = 3;
    private static final int MAX_PHOTOS = 6;
    private static final Set<String> PUBLIC_ROUTES = Set.of("POST signup", "POST auth", "POST auth-facebook",
            "POST check-attributes", "POST check-facebook-connected", "POST reset-password/send-code",
            "POST reset-password/check-code", "POST reset-password/set-password", "POST chat/post-event");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final List<DateTimeFormatter> BIRTHDAY_FORMATS = birthdayFormats();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtSecret = randomBytes(32);
    private final String accountSid = "AC" + hex(16);
    private final String keySid = "SK" + hex(16);
    private final String chatServiceSid = "IS" + hex(16);

    // State; every access holds the lock of this object.
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final Set<String> likes = new HashSet<>();            // "from>to"
    private final Set<String> ignores = new HashSet<>();          // "from>to"
    private final Set<String> friendRequests = new HashSet<>();   // "from>to"
    private final Set<String> blurRequests = new HashSet<>();     // "from>to"
    private final Set<String> friends = new HashSet<>();         // pair key
    private final Set<String> unblurred = new HashSet<>();       // pair key
    private final Map<String, Channel> channels = new LinkedHashMap<>(); // pair key -> channel
    private final Map<String, LastMessage> lastMessages = new HashMap<>(); // channel sid -> its latest message
    private final Map<String, Call> calls = new HashMap<>();      // pair key -> call
    private final Map<String, String> resetCodes = new HashMap<>(); // lower-case e-mail -> code
    private final List<Report> reports = new ArrayList<>();
    private int nextUserId = 1;
    private int nextPhotoId = 1;

    private HttpServer server;
    private ExecutorService executor;

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1:port (0 takes a free port; see port()). */
    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        BackendServer backend = new BackendServer();
        backend.loadSeed(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        try {
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        backend.executor = Executors.newFixedThreadPool(4);
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code made by reset-password/send-code for this e-mail, or null. */
    public synchronized String resetCode(String email) {
        return email == null ? null : resetCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend listening on http://127.0.0.1:" + backend.port() + "/api/");
    }

    // ---------------------------------------------------------------- model

    private static final class User {
        int id;
        String email = "", password = "", username = "", birthday = "", localization = "";
        String bio = "", artists = "", movies = "", food = "", facebookId = "";
        String deviceToken = "", voipToken = "", firebaseToken = "";
        int gender, lookingToMeet = EVERYONE;
        boolean push = true;
        Search search;
        final List<Photo> photos = new ArrayList<>(); // list order is rank order
    }

    private static final class Search {
        String text = "";
        double lat, lon;
        int maxDistance, type, minAge, maxAge;
    }

    private record Photo(int id, String address) {}

    private record Media(String contentType, byte[] data) {}

    private record Channel(String sid, int a, int b) {}

    private record LastMessage(String body, String dateCreated) {}

    private record Call(String roomSid, String uniqueName) {}

    private record Report(int from, int to, String text, String created) {}

    private record Part(String filename, String contentType, byte[] data) {}

    /** A refused request: answered with success false, this code and this message. */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    /** One API request: its route ("METHOD path" with a numeric last segment as {id}), fields, files, caller. */
    private record Req(String route, int id, Map<String, String> fields, Map<String, Part> files, User me) {
        String str(String key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }

        String required(String key, String what) {
            String value = str(key).trim();
            if (value.isEmpty()) throw new Refused(400, what + " is required");
            return value;
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                throw new Refused(400, "Field " + key + " must be a whole number");
            }
        }

        double real(String key) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                throw new Refused(400, "Field " + key + " must be a number");
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            if (!path.startsWith("/api/")) {
                Media file;
                synchronized (this) {
                    file = media.get(path);
                }
                if (file == null || !(method.equals("GET") || method.equals("HEAD"))) {
                    send(exchange, 404, "text/plain; charset=utf-8", "Not found\n".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.contentType(), method.equals("HEAD") ? new byte[0] : file.data());
                }
                return;
            }
            Map<String, Object> answer;
            try {
                answer = answer(method, path.substring("/api/".length()), exchange);
            } catch (Refused refused) {
                answer = fail(refused.code, refused.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail(500, "Server error: " + e);
            }
            System.out.println(method + " " + path + " -> " + answer.get("success") + " " + answer.get("description"));
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private Map<String, Object> answer(String method, String path, HttpExchange exchange) throws IOException {
        String[] segments = path.replaceAll("/+$", "").split("/");
        int id = 0;
        String last = segments[segments.length - 1];
        if (segments.length > 1 && last.matches("-?\\d{1,9}")) {
            id = Integer.parseInt(last);
            segments[segments.length - 1] = "{id}";
        }
        String route = method + " " + String.join("/", segments);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, contentType, fields, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        synchronized (this) {
            User me = PUBLIC_ROUTES.contains(route) ? null : userOfToken(exchange.getRequestHeaders().getFirst("Authorization"));
            return dispatch(new Req(route, id, fields, files, me));
        }
    }

    private User userOfToken(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("(?i)^\\s*bearer\\s+", "").trim();
        Integer id = tokens.get(token);
        if (id == null || !users.containsKey(id)) throw new Refused(401, "You are not signed in, please sign in again");
        return users.get(id);
    }

    private Map<String, Object> dispatch(Req r) {
        return switch (r.route()) {
            case "POST signup" -> signUp(r);
            case "POST auth" -> signIn(r);
            case "POST auth-facebook" -> signInByFacebook(r);
            case "POST check-facebook-connected" -> checkFacebookConnected(r);
            case "POST check-attributes" -> checkAttributes(r);
            case "POST reset-password/send-code" -> sendResetCode(r);
            case "POST reset-password/check-code" -> checkResetCode(r);
            case "POST reset-password/set-password" -> setPassword(r);
            case "GET profile" -> withProfile(ok(), r.me());
            case "PUT profile/update/username", "PUT profile/update/birthday", "PUT profile/update/gender",
                 "PUT profile/update/bio", "PUT profile/update/artists", "PUT profile/update/movies",
                 "PUT profile/update/food" -> updateProfile(r);
            case "POST profile/join-facebook" -> joinFacebook(r);
            case "POST profile/avatar/update" -> updateAvatar(r);
            case "POST profile/photo/add" -> addPhoto(r);
            case "DELETE profile/photo/delete/{id}" -> deletePhoto(r);
            case "PUT profile/photo/rank/update" -> rankPhoto(r);
            case "GET user/settings", "PUT user/update/email", "PUT user/update/password",
                 "PUT user/update/looking_to_meet", "PUT user/update/push_notifs_status" -> settings(r);
            case "PUT user/refresh-apns-token" -> refreshToken(r, "deviceToken");
            case "PUT user/refresh-firebase-token" -> refreshToken(r, "firebaseToken");
            case "PUT user/refresh-voip-token" -> refreshToken(r, "voipApnsToken");
            case "POST match" -> setupSearch(r);
            case "GET matching/find-users" -> findUsers(r);
            case "POST matching/accept-user" -> acceptUser(r);
            case "POST matching/ignore-user" -> ignoreUser(r);
            case "GET get-user-by-id/{id}" -> ok("foundUsers", foundUser(r.me(), other(r.me(), r.id())));
            case "GET social-networking/get-user-friends" -> userList(r.me(), friendsOf(r.me()));
            case "GET channel/get-channels-list" -> userList(r.me(), channelPartnersOf(r.me()));
            case "GET channel/start-chat/{id}" -> ok("channel_sid", channelOf(r.me(), other(r.me(), r.id())).sid());
            case "DELETE channel/delete-chat" -> deleteChat(r);
            case "POST social-networking/add-friend" -> request(r, r.num("subscriptionId"), friendRequests, friends);
            case "POST social-networking/cancel-friendship" -> cancel(r, friendRequests, friends);
            case "DELETE social-networking/remove-friend/{id}" -> cancel(r, friendRequests, friends);
            case "POST social-networking/disable-blur-request" -> request(r, r.num("user_id"), blurRequests, unblurred);
            case "POST social-networking/cancel-disable-blur" -> cancel(r, blurRequests, null);
            case "POST social-networking/enable-blur" -> cancel(r, blurRequests, unblurred);
            case "POST social-networking/unmatch-user" -> unmatch(r);
            case "POST report-user" -> report(r);
            case "POST chat/create-access-token" -> ok("twilioToken", accessToken(r.me()));
            case "POST chat/post-event" -> chatEvent(r);
            case "GET video/video-call/{id}" -> startCall(r);
            case "GET video/cancel-call/{id}" -> cancelCall(r);
            default -> throw new Refused(404, "Unknown endpoint: " + r.route());
        };
    }

    // ---------------------------------------------------------------- answers

    /** A JSON object from alternating keys and values, in that order. */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> answer = map("success", true, "code", 0, "description", "");
        answer.putAll(map(keysAndValues));
        return answer;
    }

    private static Map<String, Object> fail(int code, String description, Object... keysAndValues) {
        Map<String, Object> answer = map("success", false, "code", code, "description", description == null ? "" : description);
        answer.putAll(map(keysAndValues));
        return answer;
    }

    private Map<String, Object> withToken(Map<String, Object> answer, User user) {
        String token = hex(20);
        tokens.put(token, user.id);
        answer.put("token", token);
        return answer;
    }

    private static List<Map<String, Object>> photosJson(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < user.photos.size(); i++) {
            list.add(map("id", user.photos.get(i).id(), "rank", i + 1, "resource_address", user.photos.get(i).address()));
        }
        return list;
    }

    private static Map<String, Object> withProfile(Map<String, Object> answer, User user) {
        answer.put("profile", map("isFacbookConnected", !user.facebookId.isEmpty(), "user_push_notifs", user.push,
                "photos", photosJson(user), "favourite_food", user.food, "favourite_movies", user.movies,
                "favourite_artists", user.artists, "bio", user.bio, "gender", user.gender,
                "birthday", user.birthday, "username", user.username));
        return answer;
    }

    /** A FoundUser as the requester sees it. */
    private Map<String, Object> foundUser(User me, User user) {
        String pair = pair(me.id, user.id);
        Channel channel = channels.get(pair);
        Search search = user.search;
        LastMessage last = channel == null ? null : lastMessages.get(channel.sid());
        return map("user_id", user.id, "username", user.username, "age", age(user.birthday),
                "coordLat", search == null ? 0.0 : search.lat, "coordLon", search == null ? 0.0 : search.lon,
                "avatar", user.photos.isEmpty() ? "" : user.photos.get(0).address(), "photos", photosJson(user),
                "presentYourselfText", search == null ? "" : search.text, "bio", user.bio,
                "favourite_artists", user.artists, "favourite_movies", user.movies, "favourite_food", user.food,
                "channel_sid", channel == null ? "" : channel.sid(), "last_message", last == null ? null : last.body(),
                "last_message_date_created", last == null ? "" : last.dateCreated(),
                "is_friend", friends.contains(pair), "is_blur_disabled", unblurred.contains(pair));
    }

    private Map<String, Object> userList(User me, List<User> list) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (User user : list) found.add(foundUser(me, user));
        return ok("foundUsers", found);
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> signUp(Req r) {
        String email = freeEmail(r.str("email"), null);
        String password = r.required("password", "A password");
        User user = newUser(email, password, r.required("username", "A name"), r.required("birthday", "A birthday"),
                gender(r.num("gender")), lookingToMeet(r.num("lookingToMeet")));
        user.deviceToken = r.str("deviceToken");
        user.voipToken = r.str("voipApnsToken");
        user.localization = r.str("localization");
        Part avatar = r.files().get("avatar");
        user.photos.add(avatar == null ? generatedPhoto(user.id) : uploadedPhoto(avatar));
        return withToken(ok(), user);
    }

    private Map<String, Object> signIn(Req r) {
        User user = byEmail(r.str("email"));
        if (user == null || !user.password.equals(r.str("password"))) {
            throw new Refused(401, "Wrong e-mail or password");
        }
        user.deviceToken = r.str("deviceToken");
        user.voipToken = r.str("voipApnsToken");
        user.localization = r.str("localization");
        return withToken(ok(), user);
    }

    private Map<String, Object> signInByFacebook(Req r) {
        String facebookId = r.required("ID", "A Facebook id");
        User user = byFacebookId(facebookId);
        if (user == null) user = byEmail(r.str("email"));
        if (user == null) {
            String email = freeEmail(r.str("email"), null);
            String password = r.str("password").isEmpty() ? hex(8) : r.str("password");
            user = newUser(email, password, r.required("firstName", "A name"), r.str("birthday"),
                    gender(r.num("gender")), EVERYONE);
            user.photos.add(generatedPhoto(user.id)); // the Facebook picture URL cannot be fetched from here
        }
        user.facebookId = facebookId;
        user.deviceToken = r.str("deviceToken");
        user.voipToken = r.str("voipApnsToken");
        return withToken(ok(), user);
    }

    private Map<String, Object> checkFacebookConnected(Req r) {
        User user = byFacebookId(r.str("userFacebookID").trim());
        if (user == null) {
            return fail(404, "No account is connected to this Facebook id", "facebookConnected", false, "token", "");
        }
        user.deviceToken = r.str("deviceToken");
        user.voipToken = r.str("voipApnsToken");
        return withToken(ok("facebookConnected", true), user);
    }

    private Map<String, Object> checkAttributes(Req r) {
        freeEmail(r.str("email"), null);
        return ok();
    }

    private Map<String, Object> sendResetCode(Req r) {
        User user = byEmail(r.str("email"));
        if (user == null) throw new Refused(404, "No account uses this e-mail");
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(user.email.toLowerCase(Locale.ROOT), code);
        System.out.println("reset code for " + user.email + ": " + code);
        return ok();
    }

    private Map<String, Object> checkResetCode(Req r) {
        validResetCode(r);
        return ok();
    }

    private Map<String, Object> setPassword(Req r) {
        User user = validResetCode(r);
        user.password = r.required("password", "A new password");
        resetCodes.remove(user.email.toLowerCase(Locale.ROOT));
        return ok();
    }

    private User validResetCode(Req r) {
        User user = byEmail(r.str("email"));
        String code = user == null ? null : resetCodes.get(user.email.toLowerCase(Locale.ROOT));
        if (code == null || !code.equals(r.str("code").trim())) throw new Refused(403, "The code is wrong or has expired");
        return user;
    }

    private User newUser(String email, String password, String username, String birthday, int gender, int lookingToMeet) {
        User user = new User();
        user.id = nextUserId++;
        user.email = email;
        user.password = password;
        user.username = username;
        user.birthday = birthday;
        user.gender = gender;
        user.lookingToMeet = lookingToMeet;
        users.put(user.id, user);
        return user;
    }

    private User byEmail(String email) {
        String wanted = email.trim();
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(wanted)).findFirst().orElse(null);
    }

    private User byFacebookId(String facebookId) {
        if (facebookId.isEmpty()) return null;
        return users.values().stream().filter(u -> u.facebookId.equals(facebookId)).findFirst().orElse(null);
    }

    /** The trimmed e-mail when it is well formed and no other account than {@code owner} uses it. */
    private String freeEmail(String email, User owner) {
        String trimmed = email.trim();
        if (!EMAIL.matcher(trimmed).matches()) throw new Refused(400, "Please enter a valid e-mail");
        User holder = byEmail(trimmed);
        if (holder != null && holder != owner) throw new Refused(409, "This e-mail is already taken");
        return trimmed;
    }

    private static int gender(int gender) {
        if (gender < 0 || gender > 2) throw new Refused(400, "Please choose a gender");
        return gender;
    }

    private static int lookingToMeet(int lookingToMeet) {
        if (lookingToMeet < 0 || lookingToMeet > EVERYONE) throw new Refused(400, "Please choose whom you want to meet");
        return lookingToMeet;
    }

    // ---------------------------------------------------------------- profile, photos, settings

    private Map<String, Object> updateProfile(Req r) {
        User me = r.me();
        switch (r.route().substring(r.route().lastIndexOf('/') + 1)) {
            case "username" -> me.username = r.required("username", "A name");
            case "birthday" -> me.birthday = r.required("birthday", "A birthday");
            case "gender" -> me.gender = gender(r.num("gender"));
            case "bio" -> me.bio = r.str("bio");
            case "artists" -> me.artists = r.str("favourite_artists");
            case "movies" -> me.movies = r.str("favourite_movies");
            case "food" -> me.food = r.str("favourite_food");
            default -> throw new IllegalStateException(r.route());
        }
        return withProfile(ok(), me);
    }

    private Map<String, Object> joinFacebook(Req r) {
        String facebookId = r.required("ID", "A Facebook id");
        User holder = byFacebookId(facebookId);
        if (holder != null && holder != r.me()) throw new Refused(409, "This Facebook account belongs to another user");
        r.me().facebookId = facebookId;
        return ok();
    }

    private Map<String, Object> updateAvatar(Req r) {
        Photo photo = uploadedPhoto(requiredFile(r, "avatar"));
        if (r.me().photos.isEmpty()) {
            r.me().photos.add(photo);
        } else {
            media.remove(r.me().photos.set(0, photo).address());
        }
        return withProfile(ok(), r.me());
    }

    private Map<String, Object> addPhoto(Req r) {
        Part file = requiredFile(r, "image");
        if (r.me().photos.size() >= MAX_PHOTOS) throw new Refused(409, "A profile holds at most " + MAX_PHOTOS + " photos");
        r.me().photos.add(uploadedPhoto(file));
        return ok("photos", photosJson(r.me()));
    }

    private Map<String, Object> deletePhoto(Req r) {
        Photo photo = photoOf(r.me(), r.id());
        if (r.me().photos.size() == 1) throw new Refused(409, "A profile keeps at least one photo");
        r.me().photos.remove(photo);
        media.remove(photo.address());
        return ok("photos", photosJson(r.me()));
    }

    private Map<String, Object> rankPhoto(Req r) {
        Photo photo = photoOf(r.me(), r.num("id"));
        int rank = Math.max(1, Math.min(r.num("rank"), r.me().photos.size()));
        r.me().photos.remove(photo);
        r.me().photos.add(rank - 1, photo);
        return ok("photos", photosJson(r.me()));
    }

    private static Photo photoOf(User user, int photoId) {
        return user.photos.stream().filter(p -> p.id() == photoId).findFirst()
                .orElseThrow(() -> new Refused(404, "No photo with id " + photoId + " in your profile"));
    }

    private static Part requiredFile(Req r, String name) {
        Part file = r.files().get(name);
        if (file == null || file.data().length == 0) throw new Refused(400, "The request carries no " + name + " file");
        return file;
    }

    private Map<String, Object> settings(Req r) {
        User me = r.me();
        switch (r.route()) {
            case "PUT user/update/email" -> me.email = freeEmail(r.str("email"), me);
            case "PUT user/update/password" -> {
                if (!me.password.equals(r.str("old_password"))) throw new Refused(403, "The current password is wrong");
                me.password = r.required("password", "A new password");
            }
            case "PUT user/update/looking_to_meet" -> me.lookingToMeet = lookingToMeet(r.num("looking_to_meet"));
            case "PUT user/update/push_notifs_status" -> {
                int status = r.num("user_push_notifs");
                if (status != 0 && status != 1) throw new Refused(400, "user_push_notifs must be 0 or 1");
                me.push = status == 1;
            }
            default -> { } // GET user/settings
        }
        return ok("settings", map("looking_to_meet", me.lookingToMeet, "user_push_notifs", me.push ? 1 : 0));
    }

    private Map<String, Object> refreshToken(Req r, String field) {
        String value = r.required(field, "A token");
        switch (field) {
            case "deviceToken" -> r.me().deviceToken = value;
            case "firebaseToken" -> r.me().firebaseToken = value;
            default -> r.me().voipToken = value;
        }
        return ok();
    }

    // ---------------------------------------------------------------- search and matching

    private Map<String, Object> setupSearch(Req r) {
        Search search = new Search();
        search.text = r.str("presentYourselfText");
        search.lat = r.real("coordLat");
        search.lon = r.real("coordLon");
        search.maxDistance = r.num("maxDistanceSearch");
        search.type = r.num("lookingForType");
        search.minAge = r.num("minAge");
        search.maxAge = r.num("maxAge");
        if (Math.abs(search.lat) > 90 || Math.abs(search.lon) > 180) throw new Refused(400, "The location is not valid");
        if (search.minAge > search.maxAge) throw new Refused(400, "The minimum age is above the maximum age");
        if (search.maxDistance <= 0) throw new Refused(400, "The search distance must be positive");
        r.me().search = search;
        if (!r.str("deviceToken").isEmpty()) r.me().deviceToken = r.str("deviceToken");
        return ok("presentYourselfText", search.text, "coordLat", search.lat, "coordLon", search.lon,
                "maxDistanceSearch", search.maxDistance, "lookingForType", search.type,
                "minAge", search.minAge, "maxAge", search.maxAge, "accessKey", "");
    }

    private Map<String, Object> findUsers(Req r) {
        User me = r.me();
        Search mine = me.search;
        if (mine == null) throw new Refused(409, "Set up a search first");
        List<User> found = new ArrayList<>();
        for (User user : users.values()) {
            if (user == me || user.search == null) continue;
            if (likes.contains(me.id + ">" + user.id) || ignores.contains(me.id + ">" + user.id)) continue;
            if (!wants(me.lookingToMeet, user.gender) || !wants(user.lookingToMeet, me.gender)) continue;
            int age = age(user.birthday);
            if (age < mine.minAge || age > mine.maxAge) continue;
            if (distanceKm(mine.lat, mine.lon, user.search.lat, user.search.lon) > mine.maxDistance) continue;
            found.add(user);
        }
        found.sort(Comparator.comparingDouble(u -> distanceKm(mine.lat, mine.lon, u.search.lat, u.search.lon)));
        return userList(me, found);
    }

    private static boolean wants(int lookingToMeet, int gender) {
        return lookingToMeet == EVERYONE || lookingToMeet == gender;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private Map<String, Object> acceptUser(Req r) {
        User other = other(r.me(), r.num("accepted_id"));
        likes.add(r.me().id + ">" + other.id);
        ignores.remove(r.me().id + ">" + other.id);
        boolean mutual = likes.contains(other.id + ">" + r.me().id);
        if (mutual) channelOf(r.me(), other);
        return ok("acceptedByOtherSide", mutual);
    }

    private Map<String, Object> ignoreUser(Req r) {
        User other = other(r.me(), r.num("ignored_id"));
        ignores.add(r.me().id + ">" + other.id);
        likes.remove(r.me().id + ">" + other.id);
        return ok("acceptedByOtherSide", false);
    }

    private Map<String, Object> unmatch(Req r) {
        User other = other(r.me(), r.num("user_id"));
        String pair = pair(r.me().id, other.id);
        for (Set<String> directed : List.of(likes, friendRequests, blurRequests)) {
            directed.remove(r.me().id + ">" + other.id);
            directed.remove(other.id + ">" + r.me().id);
        }
        friends.remove(pair);
        unblurred.remove(pair);
        channels.remove(pair);
        calls.remove(pair);
        ignores.add(r.me().id + ">" + other.id); // an unmatched user does not come back in my search
        return ok();
    }

    // ---------------------------------------------------------------- friends, blur, channels, reports, calls

    /** A request to {@code otherId}; the other side's earlier request makes it mutual, which is the acceptance. */
    private Map<String, Object> request(Req r, int otherId, Set<String> requests, Set<String> granted) {
        User other = other(r.me(), otherId);
        String pair = pair(r.me().id, other.id);
        if (granted.contains(pair)) return ok();
        if (requests.remove(other.id + ">" + r.me().id)) {
            requests.remove(r.me().id + ">" + other.id);
            granted.add(pair);
        } else {
            requests.add(r.me().id + ">" + other.id);
        }
        return ok();
    }

    /** Drops both sides' requests and, when {@code granted} is given, what they had granted. */
    private Map<String, Object> cancel(Req r, Set<String> requests, Set<String> granted) {
        User other = other(r.me(), r.route().endsWith("{id}") ? r.id() : r.num("user_id"));
        requests.remove(r.me().id + ">" + other.id);
        requests.remove(other.id + ">" + r.me().id);
        if (granted != null) granted.remove(pair(r.me().id, other.id));
        if (granted == friends) unblurred.remove(pair(r.me().id, other.id)); // an ended friendship blurs the photos again
        return ok();
    }

    private List<User> friendsOf(User me) {
        return users.values().stream().filter(u -> u != me && friends.contains(pair(me.id, u.id))).toList();
    }

    private List<User> channelPartnersOf(User me) {
        return channels.values().stream().filter(c -> c.a() == me.id || c.b() == me.id)
                .map(c -> users.get(c.a() == me.id ? c.b() : c.a())).toList();
    }

    private Channel channelOf(User me, User other) {
        return channels.computeIfAbsent(pair(me.id, other.id),
                key -> new Channel("CH" + hex(16), Math.min(me.id, other.id), Math.max(me.id, other.id)));
    }

    private Map<String, Object> deleteChat(Req r) {
        String sid = r.required("channel_sid", "A channel");
        boolean removed = channels.values().removeIf(c -> c.sid().equals(sid) && (c.a() == r.me().id || c.b() == r.me().id));
        if (!removed) throw new Refused(404, "You have no chat with this id");
        return ok();
    }

    /** The chat service's post-event call: the channel's latest message after a change, none when it has none. */
    private Map<String, Object> chatEvent(Req r) {
        String sid = r.required("ChannelSid", "A channel");
        if (r.str("DateCreated").isEmpty()) {
            lastMessages.remove(sid);
        } else {
            LocalDateTime date = LocalDateTime.ofInstant(Instant.parse(r.str("DateCreated")), ZoneId.systemDefault());
            lastMessages.put(sid, new LastMessage(r.str("Body"), date.format(DATE_TIME)));
        }
        return ok();
    }

    private Map<String, Object> report(Req r) {
        User other = other(r.me(), r.num("reported_id"));
        reports.add(new Report(r.me().id, other.id, r.str("complaint_text"), now()));
        return ok();
    }

    private Map<String, Object> startCall(Req r) {
        User other = other(r.me(), r.id());
        Call call = calls.computeIfAbsent(pair(r.me().id, other.id),
                key -> new Call("RM" + hex(16), "call-" + key.replace(':', '-') + "-" + System.currentTimeMillis()));
        return ok("room_sid", call.roomSid(), "unique_name", call.uniqueName());
    }

    private Map<String, Object> cancelCall(Req r) {
        User other = other(r.me(), r.id());
        if (calls.remove(pair(r.me().id, other.id)) == null) throw new Refused(404, "There is no call with this user");
        return ok();
    }

    private User other(User me, int id) {
        User user = users.get(id);
        if (user == null) throw new Refused(404, "No user with id " + id);
        if (user == me) throw new Refused(400, "This is your own account");
        return user;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    // ---------------------------------------------------------------- tokens

    /** A JWT in the shape of a Twilio access token: HS256, exp in an hour, grants.identity = the user id. */
    private String accessToken(User me) {
        // Unlike a Twilio access token, which is signed with the secret of an API key made in a
        // Twilio account, this one is signed with bytes drawn at random when the server starts and
        // names a key and account drawn the same way, so Twilio's services would refuse it; its
        // grants also hold only a chat service and no video grant, which Twilio Video needs before
        // a token can join a room.
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> header = map("typ", "JWT", "alg", "HS256", "cty", "twilio-fpa;v=1");
        Map<String, Object> payload = map("jti", keySid + "-" + now, "iss", keySid, "sub", accountSid, "iat", now,
                "exp", now + 3600, "grants", map("identity", String.valueOf(me.id), "chat", map("service_sid", chatServiceSid)));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString(GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtSecret, "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private String hex(int bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : randomBytes(bytes)) out.append(String.format("%02x", b));
        return out.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    // ---------------------------------------------------------------- ages

    private static List<DateTimeFormatter> birthdayFormats() {
        List<DateTimeFormatter> formats = new ArrayList<>();
        String[] patterns = {"uuuu-M-d", "d.M.uuuu", "d/M/uuuu", "M/d/uuuu", "d-M-uuuu", "d MMMM uuuu", "d MMM uuuu",
                "MMMM d, uuuu", "MMM d, uuuu", "MMMM d uuuu", "MMM d uuuu", "d MMMM, uuuu", "d MMM, uuuu"};
        for (Locale locale : List.of(Locale.ENGLISH, Locale.getDefault(), Locale.forLanguageTag("ru"))) {
            for (String pattern : patterns) {
                formats.add(new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(locale));
            }
        }
        return formats;
    }

    /** Whole years since the birthday; 0 when the birthday cannot be read. */
    static int age(String birthday) {
        String text = birthday.trim().replaceFirst("[T ]\\d{1,2}:\\d{2}.*$", "").replaceAll("\\s+", " ");
        for (DateTimeFormatter format : BIRTHDAY_FORMATS) {
            try {
                LocalDate date = LocalDate.parse(text, format);
                return date.isAfter(LocalDate.now()) ? 0 : Period.between(date, LocalDate.now()).getYears();
            } catch (DateTimeParseException ignored) {
                // try the next format
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- photos

    private Photo uploadedPhoto(Part part) {
        byte[] data = part.data();
        String type = imageType(data, part.contentType(), part.filename());
        String extension = switch (type) {
            case "image/png" -> "png";
            case "image/jpeg" -> "jpg";
            case "image/gif" -> "gif";
            case "image/webp" -> "webp";
            default -> "bin";
        };
        return storePhoto(data, type, extension);
    }

    private Photo generatedPhoto(int seed) {
        Color color = Color.getHSBColor((seed * 0.137f) % 1f, 0.55f, 0.85f);
        return storePhoto(solidPng(color), "image/png", "png");
    }

    private Photo storePhoto(byte[] data, String contentType, String extension) {
        int id = nextPhotoId++;
        String address = "/media/photos/" + id + "." + extension;
        media.put(address, new Media(contentType, data));
        return new Photo(id, address);
    }

    private static String imageType(byte[] data, String declared, String filename) {
        if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') return "image/png";
        if (data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) return "image/jpeg";
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') return "image/gif";
        if (data.length > 11 && new String(data, 8, 4, StandardCharsets.US_ASCII).equals("WEBP")) return "image/webp";
        if (declared != null && declared.startsWith("image/")) return declared;
        String name = filename == null ? "" : filename.toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static byte[] solidPng(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- bodies

    private static void parseForm(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern PARAM = Pattern.compile("(?i)\\b(name|filename|boundary|charset)=(\"([^\"]*)\"|[^;\\s]+)");

    private static String param(String header, String name) {
        if (header == null) return null;
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) return m.group(3) != null ? m.group(3) : m.group(2);
        }
        return null;
    }

    /** multipart/form-data: parts with a filename go to files as bytes, the others to fields as text. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> fields, Map<String, Part> files) {
        String boundary = param(contentType, "boundary");
        if (boundary == null) throw new Refused(400, "The multipart body has no boundary");
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int next = indexOf(data, delimiter, start);
            int headersEnd = indexOf(data, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) throw new Refused(400, "The multipart body is malformed");
            String disposition = null, type = null;
            for (String line : new String(data, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) disposition = line;
                if (lower.startsWith("content-type:")) type = line.substring(line.indexOf(':') + 1).trim();
            }
            String name = param(disposition, "name");
            String filename = param(disposition, "filename");
            byte[] content = Arrays.copyOfRange(data, headersEnd + headerEnd.length, next);
            if (name != null && filename != null) {
                files.put(name, new Part(filename, type, content));
            } else if (name != null) {
                String charset = param(type, "charset");
                fields.put(name, new String(content, charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset)));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- seed

    private static final class SeedFile {
        List<SeedUser> users = new ArrayList<>();
    }

    private static final class SeedUser {
        String email, password, username, birthday, bio, favouriteArtists, favouriteMovies, favouriteFood;
        int gender, lookingToMeet = EVERYONE;
        List<String> photos = new ArrayList<>(); // colours, "#rrggbb"
        List<String> likes = new ArrayList<>();  // e-mails of users this one has accepted
        Search search;
    }

    private synchronized void loadSeed(Path file) {
        if (!Files.isRegularFile(file)) {
            System.err.println("backend: no seed file at " + file.toAbsolutePath() + ", starting empty");
            return;
        }
        SeedFile seed;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    .fromJson(reader, SeedFile.class);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed file " + file, e);
        }
        for (SeedUser s : seed.users) {
            User user = newUser(s.email, s.password, s.username, orEmpty(s.birthday), s.gender, s.lookingToMeet);
            user.bio = orEmpty(s.bio);
            user.artists = orEmpty(s.favouriteArtists);
            user.movies = orEmpty(s.favouriteMovies);
            user.food = orEmpty(s.favouriteFood);
            for (String colour : s.photos) user.photos.add(storePhoto(solidPng(Color.decode(colour)), "image/png", "png"));
            if (user.photos.isEmpty()) user.photos.add(generatedPhoto(user.id));
            user.search = s.search;
        }
        for (SeedUser s : seed.users) {
            for (String liked : s.likes) likes.add(byEmail(s.email).id + ">" + byEmail(liked).id);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
