// Stand-in for an Ampache server: a small replacement speaking a subset of the Ampache JSON API 6
// (GET/POST /server/json.server.php?action=...), for tests and local runs. It serves the sample
// library in library.json (classpath resource /ampache/library.json) and keeps sessions, flags,
// ratings, play history, playlists, preferences and shares in memory, per instance.
package ampache;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Usage: {@code new AmpacheServer(sessionSeconds).start()}, then {@link #getUrl()} is the server URL
 * to type at login; {@link #stop()} ends it. {@link #main} starts one and prints its URL.
 */
public final class AmpacheServer {
    static final String VERSION = "6.6.0";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PREFIX = Pattern.compile("^(The|An|A|Die|Das|Ein|Eine|Les|Le|La)\\s+(.+)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final DateTimeFormatter ATOM = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final int RATE = 8000;
    /** Ampache sort names (`sort=name,DESC`) to the response field they order by. */
    private static final Map<String, String> SORTS = Map.ofEntries(Map.entry("name", "name"), Map.entry("title", "name"),
            Map.entry("id", "id"), Map.entry("year", "year"), Map.entry("artist", "artist"), Map.entry("album", "album"),
            Map.entry("rating", "rating"), Map.entry("average_rating", "averagerating"), Map.entry("time", "time"),
            Map.entry("song_count", "songcount"), Map.entry("total_count", "playcount"));
    private static final Set<String> NUMERIC = Set.of("id", "year", "rating", "averagerating", "time", "songcount", "playcount");
    private static final SecureRandom RANDOM = new SecureRandom();

    // The data file's shapes.
    static class Item { int id; String name; }
    static final class Artist extends Item { int yearformed; String summary, placeformed; }
    static final class Album extends Item { int artist, year; String type; }
    static final class Playlist extends Item { int owner; String type; List<Integer> items = new ArrayList<>(); }
    static final class Song { int id, album, track, disk = 1, time; Integer artist; String title, added; List<Integer> genre = List.of(); }
    static final class User { int id, access; String username, password, apikey, email, fullname, key; long create_date, last_seen; }
    static final class Pref { int id, level; String name, description, value, type, category, subcategory; }
    static final class Data {
        boolean allow_public_registration;
        List<User> users; List<Item> genres; List<Artist> artists; List<Album> albums; List<Song> songs;
        List<Playlist> playlists; List<Pref> preferences;
    }

    static final class Session { final User user; long expires; Session(User u, long e) { user = u; expires = e; } }
    static final class Share { int id, song, days, counter; User owner; long created, lastVisit; String secret, description; }
    record Key(int user, String type, int id) {}
    record Play(int user, int song, long date) {}

    /** An Ampache API error: {"error":{"errorCode",...}}. */
    static final class ApiError extends RuntimeException {
        final int code; final String type;
        ApiError(int code, String type, String message) { super(message); this.code = code; this.type = type; }
        JsonObject json(String action) {
            return obj("error", obj("errorCode", String.valueOf(code), "errorAction", action, "errorType", type, "errorMessage", getMessage()));
        }
    }

    /** A bare HTTP status, as Ampache's binary methods answer bad requests. */
    static final class HttpStatus extends RuntimeException {
        final int status;
        HttpStatus(int status) { super(null, null, false, false); this.status = status; }
    }

    static final class Req {
        final String action, token; final Map<String, String> p; User user;
        Req(String action, String token, Map<String, String> p) { this.action = action; this.token = token; this.p = p; }
        String str(String k) { return p.get(k); }
        String need(String k) {
            String v = p.get(k);
            if (v == null || v.isEmpty()) throw new ApiError(4710, k, "Bad Request: " + k);
            return v;
        }
        int num(String k, int def) { try { return Integer.parseInt(p.get(k)); } catch (NumberFormatException e) { return def; } }
        int id(String k) {
            String v = need(k);
            try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new ApiError(4710, k, "Bad Request: " + v); }
        }
        boolean flag(String k) { return "1".equals(p.get(k)) || "true".equalsIgnoreCase(p.get(k)); }
    }

    private final long sessionSeconds;
    private final Data data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Key, Long> flags = new HashMap<>();
    private final Map<Key, Integer> ratings = new HashMap<>();
    private final List<Play> plays = new ArrayList<>();
    private final Map<Integer, Map<String, String>> prefValues = new HashMap<>(); // user id (-1: system) -> name -> value
    private final List<Share> shares = new ArrayList<>();
    private long flagSeq;
    private HttpServer http;
    private ExecutorService pool;
    private String url;

    public AmpacheServer() { this(3600); }

    public AmpacheServer(long sessionSeconds) { this(sessionSeconds, null); }

    /** @param library the data file, or null for the classpath resource /ampache/library.json */
    public AmpacheServer(long sessionSeconds, Path library) {
        this.sessionSeconds = sessionSeconds;
        try (Reader in = library != null ? Files.newBufferedReader(library) : new InputStreamReader(Objects.requireNonNull(
                AmpacheServer.class.getResourceAsStream("/ampache/library.json"), "/ampache/library.json"), UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data.users.forEach(u -> u.key = sha256(u.password));
    }

    public AmpacheServer start() throws IOException { return start(0); }

    /** Binds 127.0.0.1 on the port (0: a free one). */
    public AmpacheServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ampache-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        return this;
    }

    public String getUrl() { return url; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Args: [port [library.json]]. */
    public static void main(String[] args) throws Exception {
        AmpacheServer server = new AmpacheServer(3600, args.length > 1 ? Path.of(args[1]) : null)
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) p.putAll(query(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            switch (ex.getRequestURI().getPath()) {
                case "/server/json.server.php" -> serveApi(ex, p);
                case "/play/index.php" -> sendAudio(ex, playable(p), false);
                case "/share.php" -> sendAudio(ex, shared(p), false);
                case "/image.php" -> send(ex, png(artType(p), Integer.parseInt(p.get("object_id"))), "image/png", null);
                default -> ex.sendResponseHeaders(404, -1);
            }
        } catch (HttpStatus e) {
            ex.sendResponseHeaders(e.status, -1);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(400, -1);
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, Map<String, String> p) throws IOException {
        String action = p.getOrDefault("action", ""), auth = ex.getRequestHeaders().getFirst("Authorization");
        Req r = new Req(action, p.getOrDefault("auth", auth != null ? auth.replaceFirst("^Bearer ", "") : null), p);
        Object out;
        try {
            out = api(r);
        } catch (ApiError e) {
            out = e.json(action);
        } catch (HttpStatus e) {
            throw e;
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new ApiError(4710, "system", "Bad Request").json(action);
        }
        if (out instanceof Song s) sendAudio(ex, s, action.equals("download"));
        else send(ex, GSON.toJson((JsonElement) out).getBytes(UTF_8), "application/json; charset=UTF-8", null);
    }

    private void sendAudio(HttpExchange ex, Song s, boolean download) throws IOException {
        send(ex, wav(s), "audio/wav", (download ? "attachment" : "inline") + "; filename=\"" + s.title + ".wav\"");
    }

    /** Sends the body, or the part a `Range: bytes=a-b` header asks for. */
    private static void send(HttpExchange ex, byte[] body, String mime, String disposition) throws IOException {
        int start = 0, end = body.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) start = Math.max(0, body.length - Integer.parseInt(m.group(2)));
            else start = Integer.parseInt(m.group(1));
            if (!m.group(1).isEmpty() && !m.group(2).isEmpty()) end = Math.min(end, Integer.parseInt(m.group(2)));
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                throw new HttpStatus(416);
            }
            if (start > 0 || end < body.length - 1) {
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
            }
        }
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (disposition != null) ex.getResponseHeaders().set("Content-Disposition", disposition);
        int length = end - start + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length);
        ex.getResponseBody().write(body, start, length);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private synchronized Song playable(Map<String, String> p) {
        Session s = sessions.get(p.get("ssid"));
        if (s == null || s.expires < now()) throw new HttpStatus(403);
        Song song = song(Integer.parseInt(p.get("oid")));
        if (song == null) throw new HttpStatus(404);
        return song;
    }

    private synchronized Song shared(Map<String, String> p) {
        Share sh = share(p.get("id"), p.get("secret"));
        if (sh == null || (sh.days > 0 && now() > sh.created + sh.days * 86400L)) throw new HttpStatus(404);
        sh.counter++;
        sh.lastVisit = now();
        return song(sh.song);
    }

    private synchronized String artType(Map<String, String> p) {
        String type = p.get("object_type");
        try {
            if (object(type, Integer.parseInt(p.get("object_id"))) != null) return type;
        } catch (ApiError e) {
            // not an object with art
        }
        throw new HttpStatus(404);
    }

    /** A PCM WAV (8 kHz, mono, 16 bit) of the song's length: a tone whose pitch comes from its id. */
    static byte[] wav(Song s) {
        // Ampache streams the stored media file, transcoded or not. This stub instead makes up a
        // sine tone from the song's id and length, so every song plays as 8 kHz mono 16-bit WAV.
        int n = RATE * s.time;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(UTF_8)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(UTF_8)).putInt(2 * n);
        double hz = 220 * Math.pow(2, (s.id % 24) / 12.0);
        for (int i = 0; i < n; i++) {
            double fade = Math.min(1, Math.min(i, n - i) / 400.0);
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / RATE) * 8000 * fade));
        }
        return b.array();
    }

    /** A 64x64 PNG whose colour comes from the object. */
    static byte[] png(String type, int id) {
        // Ampache serves the artwork stored for an object. Here each existing song, album, artist
        // or playlist gets a generated square instead, which is why their JSON always says has_art
        // true. Any other object type, users included, gets 404.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor(((type.hashCode() * 31 + id * 47) & 0xff) / 255f, 0.5f, 0.85f);
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.setColor(c.darker());
        g.fillOval(12, 12, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- API ----

    /** Answers one action: a JSON element, or a Song whose audio to send. */
    private synchronized Object api(Req r) {
        switch (r.action) {
            case "handshake": return handshake(r);
            case "ping": return ping(r);
            case "register": return register(r);
            default: authenticate(r);
        }
        return switch (r.action) {
            case "goodbye" -> {
                sessions.remove(r.token);
                yield success("goodbye: " + r.token);
            }
            case "albums" -> list(r, "album", filtered(r, data.albums, a -> a.name), this::albumJson);
            case "album" -> albumJson(lookup(r, "filter", this::album), r);
            case "album_songs" -> list(r, "song", albumSongs(lookup(r, "filter", this::album).id), this::songJson);
            case "artists" -> list(r, "artist", filtered(r, data.artists, a -> a.name), this::artistJson);
            case "artist" -> artistJson(lookup(r, "filter", this::artist), r);
            case "artist_albums" -> list(r, "album", artistAlbums(lookup(r, "filter", this::artist).id), this::albumJson);
            case "artist_songs" -> list(r, "song", artistSongs(lookup(r, "filter", this::artist).id), this::songJson);
            case "songs" -> list(r, "song", filtered(r, data.songs, s -> s.title), this::songJson);
            case "song" -> songJson(lookup(r, "filter", this::song), r);
            case "search_songs" -> {
                String f = r.need("filter").toLowerCase();
                yield list(r, "song", songsWhere(s -> s.title.toLowerCase().contains(f)
                        || artist(artistOf(s)).name.toLowerCase().contains(f) || album(s.album).name.toLowerCase().contains(f)), this::songJson);
            }
            case "genres" -> list(r, "genre", filtered(r, data.genres, g -> g.name), (g, q) -> genreJson(g));
            case "genre_artists" -> {
                int genre = lookup(r, "filter", this::genre).id;
                yield list(r, "artist", data.artists.stream().filter(a -> genresOf(artistSongs(a.id)).contains(genre)).toList(), this::artistJson);
            }
            case "playlists" -> list(r, "playlist", filtered(r, data.playlists.stream().filter(p -> visible(p, r.user)).toList(), p -> p.name), this::playlistJson);
            case "playlist" -> playlistJson(visiblePlaylist(r), r);
            case "playlist_songs" -> list(r, "song", visiblePlaylist(r).items.stream().map(this::song).toList(), this::songJson);
            case "playlist_create" -> {
                Playlist p = new Playlist();
                p.name = r.need("name");
                p.id = data.playlists.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                p.owner = r.user.id;
                p.type = r.str("type") == null || r.str("type").equals("private") ? "private" : "public";
                data.playlists.add(p);
                yield playlistJson(p, r);
            }
            case "playlist_edit" -> playlistEdit(r);
            case "playlist_delete" -> {
                data.playlists.remove(ownPlaylist(r));
                yield success("playlist deleted");
            }
            case "playlist_add_song" -> {
                Playlist p = ownPlaylist(r);
                int song = lookup(r, "song", this::song).id;
                if (unique(r) && p.items.contains(song)) throw new ApiError(4710, "duplicate", "Bad Request: " + song);
                p.items.add(song);
                yield success("song added to playlist");
            }
            case "playlist_add" -> {
                Playlist p = ownPlaylist(r);
                songsOf(r).stream().filter(id -> !(unique(r) && p.items.contains(id))).forEach(p.items::add);
                yield success("songs added to playlist");
            }
            case "playlist_remove_song" -> playlistRemove(r);
            case "stats" -> stats(r);
            case "flag" -> flag(r);
            case "rate" -> rate(r);
            case "record_play" -> recordPlay(r);
            case "get_similar" -> similar(r);
            case "user" -> user(r);
            case "user_preferences" -> preferences(r.user, r.user.id);
            case "system_preferences" -> {
                admin(r);
                yield preferences(r.user, -1);
            }
            case "preference_edit" -> preferenceEdit(r);
            case "share_create" -> shareCreate(r);
            case "url_to_song" -> urlToSong(r);
            case "stream", "download" -> {
                // Only song streams are served. Ampache also streams podcast episodes, which get
                // status 400 here.
                if (!"song".equals(r.str("type")) || r.num("id", -1) < 0) throw new HttpStatus(400);
                Song s = song(r.num("id", -1));
                if (s == null) throw new HttpStatus(404);
                yield s;
            }
            default -> throw new ApiError(4705, "system", "Invalid Request");
        };
    }

    private JsonObject handshake(Req r) {
        String auth = r.need("auth"), name = r.str("user"), ts = r.str("timestamp");
        long now = now();
        User u = name != null && ts != null
                ? find(data.users, x -> x.username.equals(name) && Math.abs(now - Long.parseLong(ts)) <= 1800
                        && sha256(ts + x.key).equalsIgnoreCase(auth))
                : find(data.users, x -> auth.equals(x.apikey) && (name == null || x.username.equals(name)));
        if (u == null) throw new ApiError(4701, "account", "Received Invalid Handshake - Incorrect username or password");
        String token = hex(16);
        Session s = new Session(u, now + sessionSeconds);
        sessions.put(token, s);
        u.last_seen = now;
        return info(token, s);
    }

    private JsonObject ping(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        JsonObject o = obj("server", VERSION, "version", VERSION, "compatible", "350001");
        if (s == null || s.expires < now()) return o;
        s.expires = now() + sessionSeconds;
        JsonObject out = obj("session_expire", iso(s.expires));
        o.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        info(r.token, s).entrySet().forEach(e -> { if (!out.has(e.getKey())) out.add(e.getKey(), e.getValue()); });
        return out;
    }

    private JsonObject info(String token, Session s) {
        // update, add and clean are all the newest song's added date here, while Ampache reports
        // its catalogs' own last update, add and clean times.
        String added = iso(data.songs.stream().mapToLong(x -> LocalDate.parse(x.added).toEpochDay() * 86400).max().orElseThrow());
        long playlists = data.playlists.stream().filter(p -> visible(p, s.user)).count();
        // catalogs is fixed at 1, and searches, videos, podcasts, podcast episodes, licenses, live
        // streams and labels at 0. Ampache counts these from its database.
        return obj("auth", token, "api", VERSION, "session_expire", iso(s.expires), "update", added, "add", added, "clean", added,
                "songs", data.songs.size(), "albums", data.albums.size(), "artists", data.artists.size(), "genres", data.genres.size(),
                "playlists", playlists, "searches", 0, "playlists_searches", playlists, "users", data.users.size(), "catalogs", 1,
                "videos", 0, "podcasts", 0, "podcast_episodes", 0, "shares", shares.size(), "licenses", 0, "live_streams", 0, "labels", 0);
    }

    private void authenticate(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s == null || s.expires < now()) {
            sessions.remove(r.token);
            throw new ApiError(4701, "account", "Session Expired");
        }
        r.user = s.user;
    }

    private JsonObject register(Req r) {
        if (!data.allow_public_registration) throw new ApiError(4703, "system", "Enable: allow_public_registration");
        String name = r.need("username"), password = r.need("password"), email = r.need("email");
        if (find(data.users, u -> u.username.equals(name)) != null) throw new ApiError(4710, "username", "Bad Request: " + name);
        if (find(data.users, u -> u.email.equalsIgnoreCase(email)) != null) throw new ApiError(4710, "email", "Bad Request: " + email);
        User u = new User();
        u.id = data.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.username = name;
        u.fullname = r.p.getOrDefault("fullname", name);
        u.email = email;
        u.key = password.toLowerCase(); // the client sends sha256(password), which is what handshakes are checked against
        u.apikey = hex(16);
        u.access = 25;
        u.create_date = now();
        data.users.add(u);
        return success("successfully created: " + name);
    }

    private JsonObject playlistEdit(Req r) {
        Playlist p = ownPlaylist(r);
        if (r.str("name") != null) p.name = r.need("name");
        if (r.str("type") != null) p.type = r.str("type").equals("private") ? "private" : "public";
        if (r.str("items") != null || r.str("tracks") != null) {
            String[] items = r.need("items").split(","), tracks = r.need("tracks").split(",");
            if (items.length != tracks.length) throw new ApiError(4710, "tracks", "Bad Request: tracks");
            for (int i = 0; i < items.length; i++) {
                int song = Integer.parseInt(items[i].trim()), track = Integer.parseInt(tracks[i].trim());
                if (song(song) == null) throw new ApiError(4704, "items", "Not Found: " + song);
                if (track >= 1 && track <= p.items.size()) p.items.set(track - 1, song);
                else p.items.add(song);
            }
        }
        return success("playlist changes saved");
    }

    private JsonObject playlistRemove(Req r) {
        Playlist p = ownPlaylist(r);
        if (r.str("song") != null) {
            int song = r.id("song");
            if (!p.items.removeIf(x -> x == song)) throw new ApiError(4704, "song", "Not Found: " + song);
        } else {
            int track = r.id("track");
            if (track < 1 || track > p.items.size()) throw new ApiError(4704, "track", "Not Found: " + track);
            p.items.remove(track - 1);
        }
        return success("song removed from playlist");
    }

    private JsonObject stats(Req r) {
        String type = r.need("type");
        Function<Song, Integer> of = switch (type) {
            case "song" -> s -> s.id;
            case "album" -> s -> s.album;
            case "artist" -> this::artistOf;
            default -> throw new ApiError(4710, "type", "Bad Request: " + type);
        };
        List<Integer> all = (type.equals("song") ? data.songs.stream().map(s -> s.id)
                : (type.equals("album") ? data.albums : data.artists).stream().map(i -> i.id)).toList();
        Map<Integer, Long> counts = plays.stream().collect(Collectors.groupingBy(p -> of.apply(song(p.song())), Collectors.counting()));
        List<Integer> ids = switch (r.p.getOrDefault("filter", "random")) {
            case "newest" -> all.stream().sorted(Comparator.comparing((Integer id) -> data.songs.stream()
                    .filter(s -> of.apply(s).equals(id)).map(s -> s.added).max(Comparator.naturalOrder()).orElse("")).reversed()).toList();
            case "highest" -> all.stream().filter(id -> average(type, id).isPresent())
                    .sorted(Comparator.comparingDouble((Integer id) -> average(type, id).getAsDouble()).reversed()).toList();
            case "frequent" -> all.stream().filter(counts::containsKey).sorted(Comparator.comparing((Integer id) -> counts.get(id)).reversed()).toList();
            case "recent" -> {
                List<Play> mine = new ArrayList<>(plays.stream().filter(p -> p.user() == r.user.id).toList());
                Collections.reverse(mine);
                mine.sort(Comparator.comparingLong(Play::date).reversed());
                yield mine.stream().map(p -> of.apply(song(p.song()))).distinct().toList();
            }
            case "flagged" -> flags.entrySet().stream().filter(e -> e.getKey().user() == r.user.id && e.getKey().type().equals(type))
                    .sorted(Map.Entry.<Key, Long>comparingByValue().reversed()).map(e -> e.getKey().id()).toList();
            // Any other filter, forgotten included, gives a random order here, while Ampache has a
            // forgotten filter of its own.
            default -> {
                List<Integer> shuffled = new ArrayList<>(all);
                Collections.shuffle(shuffled);
                yield shuffled;
            }
        };
        if (r.num("limit", 0) < 1) r.p.put("limit", prefValue(r.user.id, "popular_threshold"));
        return list(r, type, ids, (id, q) -> type.equals("song") ? songJson(song(id), q)
                : type.equals("album") ? albumJson(album(id), q) : artistJson(artist(id), q));
    }

    private JsonObject flag(Req r) {
        String type = r.need("type");
        int id = r.id("id");
        r.need("flag");
        if (object(type, id) == null) throw new ApiError(4704, "id", "Not Found: " + id);
        Key k = new Key(r.user.id, type, id);
        if (!r.flag("flag")) {
            flags.remove(k);
            return success("flag REMOVED from " + id);
        }
        flags.put(k, ++flagSeq);
        return success("flag ADDED to " + id);
    }

    private JsonObject rate(Req r) {
        String type = r.need("type");
        int id = r.id("id"), rating = r.id("rating");
        if (rating < 0 || rating > 5) throw new ApiError(4710, "rating", "Bad Request: " + rating);
        if (object(type, id) == null) throw new ApiError(4704, "id", "Not Found: " + id);
        if (rating == 0) ratings.remove(new Key(r.user.id, type, id));
        else ratings.put(new Key(r.user.id, type, id), rating);
        return success("rating set " + rating + " for " + id);
    }

    private JsonObject recordPlay(Req r) {
        Song s = lookup(r, "id", this::song);
        User u = r.user;
        if (r.str("user") != null && r.id("user") != u.id) {
            admin(r);
            u = lookup(r, "user", id -> find(data.users, x -> x.id == id));
        }
        long date = r.str("date") != null ? Long.parseLong(r.str("date")) : now();
        plays.add(new Play(u.id, s.id, date));
        return success("successfully recorded play: " + s.id + " for: " + u.username);
    }

    private JsonObject similar(Req r) {
        switch (r.need("type")) {
            case "artist": {
                Artist a = lookup(r, "filter", this::artist);
                return list(r, "artist", sharingGenres(data.artists.stream().filter(x -> x.id != a.id).toList(),
                        genresOf(artistSongs(a.id)), x -> genresOf(artistSongs(x.id))), this::artistJson);
            }
            case "song": {
                Song s = lookup(r, "filter", this::song);
                return list(r, "song", sharingGenres(data.songs.stream().filter(x -> x.id != s.id).toList(), s.genre, x -> x.genre), this::songJson);
            }
            default: throw new ApiError(4710, "type", "Bad Request: " + r.str("type"));
        }
    }

    /** The items sharing a genre with {@code genres}, those sharing most first. */
    private static <T> List<T> sharingGenres(List<T> items, List<Integer> genres, Function<T, List<Integer>> genresOf) {
        Function<T, Long> shared = t -> genresOf.apply(t).stream().filter(genres::contains).count();
        return items.stream().filter(t -> shared.apply(t) > 0).sorted(Comparator.comparing(shared).reversed()).toList();
    }

    private JsonObject user(Req r) {
        String name = r.p.getOrDefault("username", r.user.username);
        User u = find(data.users, x -> x.username.equals(name));
        if (u == null) throw new ApiError(4704, "username", "Not Found: " + name);
        JsonObject o = obj("id", String.valueOf(u.id), "username", u.username);
        if (u == r.user || r.user.access == 100) {
            obj(o, "auth", u.apikey, "email", u.email, "access", u.access, "streamtoken", null, "fullname_public", true,
                    "validation", null, "disabled", false);
        }
        return obj("user", obj(o, "create_date", u.create_date, "last_seen", u.last_seen, "website", null, "state", null,
                "city", null, "art", url + "/image.php?object_id=" + u.id + "&object_type=user", "has_art", false, "fullname", u.fullname));
    }

    private JsonObject preferences(User u, int owner) {
        return obj("preference", array(data.preferences.stream().filter(p -> owner < 0 || p.level <= u.access)
                .map(p -> prefJson(p, owner)).toList()));
    }

    private JsonObject preferenceEdit(Req r) {
        String name = r.need("filter"), value = r.need("value");
        boolean all = r.flag("all");
        if (all) admin(r);
        Pref p = find(data.preferences, x -> x.name.equals(name));
        if (p == null) throw new ApiError(4704, "filter", "Not Found: " + name);
        if (p.level > r.user.access) throw new ApiError(4742, "account", "Require: " + p.level);
        List<Integer> owners = all ? new ArrayList<>(data.users.stream().map(u -> u.id).toList()) : new ArrayList<>(List.of(r.user.id));
        if (all) owners.add(-1);
        owners.forEach(id -> prefValues.computeIfAbsent(id, k -> new HashMap<>()).put(name, value));
        return prefJson(p, r.user.id);
    }

    private JsonObject prefJson(Pref p, int owner) {
        return obj("id", String.valueOf(p.id), "name", p.name, "level", p.level, "description", p.description,
                "value", prefValue(owner, p.name), "type", p.type, "category", p.category, "subcategory", p.subcategory);
    }

    private String prefValue(int owner, String name) {
        String v = prefValues.getOrDefault(owner, Map.of()).get(name);
        return v != null ? v : find(data.preferences, p -> p.name.equals(name)).value;
    }

    private boolean unique(Req r) { return r.flag("check") || "1".equals(prefValue(r.user.id, "unique_playlist")); }

    private JsonObject shareCreate(Req r) {
        if (!r.need("type").equals("song")) throw new ApiError(4710, "type", "Bad Request: " + r.str("type"));
        Song s = lookup(r, "filter", this::song);
        Share sh = new Share();
        sh.id = shares.size() + 1;
        sh.song = s.id;
        sh.owner = r.user;
        sh.created = now();
        sh.days = r.num("expires", 7);
        sh.secret = hex(4);
        sh.description = r.p.getOrDefault("description", s.title);
        shares.add(sh);
        return obj("id", String.valueOf(sh.id), "name", s.title, "owner", sh.owner.username, "allow_stream", true,
                "allow_download", true, "creation_date", sh.created, "lastvisit_date", sh.lastVisit, "object_type", "song",
                "object_id", String.valueOf(s.id), "expire_days", sh.days, "max_counter", 0, "counter", sh.counter,
                "secret", sh.secret, "public_url", url + "/share.php?id=" + sh.id + "&secret=" + sh.secret, "description", sh.description);
    }

    /** The song a stream URL ({@code oid=}) or a share URL ({@code share.php?id=&secret=}) points at. */
    private JsonObject urlToSong(Req r) {
        Map<String, String> q = query(URI.create(r.need("url")).getRawQuery());
        Share sh = share(q.get("id"), q.get("secret"));
        String oid = q.containsKey("oid") ? q.get("oid") : sh != null ? String.valueOf(sh.song) : "";
        Song s = oid.matches("\\d+") ? song(Integer.parseInt(oid)) : null;
        if (s == null) throw new ApiError(4704, "url", "Not Found: " + r.str("url"));
        return songJson(s, r);
    }

    private Share share(String id, String secret) {
        return find(shares, x -> String.valueOf(x.id).equals(id) && x.secret.equals(secret));
    }

    private void admin(Req r) {
        if (r.user.access < 100) throw new ApiError(4742, "account", "Require: 100");
    }

    // ---- Lists and objects ----

    /** The response {"total_count", "md5", key: [...]}, sorted by `sort` and paged by `offset`/`limit`. */
    private <T> JsonObject list(Req r, String key, List<T> items, BiFunction<T, Req, JsonObject> json) {
        List<JsonObject> all = items.stream().map(t -> json.apply(t, r)).collect(Collectors.toCollection(ArrayList::new));
        if (r.str("sort") != null) sort(all, r.str("sort"));
        int total = all.size(), from = Math.min(Math.max(r.num("offset", 0), 0), total), limit = r.num("limit", 0);
        JsonArray page = new JsonArray();
        for (int i = from; i < (limit > 0 ? Math.min(total, from + limit) : total); i++) {
            if (all.get(i).has("playlisttrack")) all.get(i).addProperty("playlisttrack", i + 1);
            page.add(all.get(i));
        }
        return obj("total_count", total, "md5", HexFormat.of().formatHex(digest("MD5", page.toString())), key, page);
    }

    private static void sort(List<JsonObject> items, String spec) {
        String[] parts = spec.split(",");
        String name = parts[0].trim().toLowerCase(), field = SORTS.get(name);
        if (name.equals("rand")) Collections.shuffle(items);
        if (field == null) return;
        Comparator<JsonObject> c = (a, b) -> {
            Object x = sortKey(a, field), y = sortKey(b, field);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            return x instanceof Double d ? d.compareTo((Double) y) : ((String) x).compareTo((String) y);
        };
        items.sort(parts.length > 1 && parts[1].trim().equalsIgnoreCase("desc") ? c.reversed() : c);
    }

    private static Object sortKey(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e != null && e.isJsonObject()) e = e.getAsJsonObject().get("name");
        if (e == null || e.isJsonNull()) return null;
        return NUMERIC.contains(field) ? (Object) e.getAsDouble() : e.getAsString().toLowerCase();
    }

    /** `filter` as Ampache's browse filters it: name contains, or equals with `exact=1`; both ignore case. */
    private static <T> List<T> filtered(Req r, List<T> items, Function<T, String> name) {
        String f = r.str("filter");
        if (f == null || f.isEmpty()) return items;
        boolean exact = r.flag("exact");
        return items.stream().filter(t -> exact ? name.apply(t).equalsIgnoreCase(f) : name.apply(t).toLowerCase().contains(f.toLowerCase())).toList();
    }

    private JsonObject songJson(Song s, Req r) {
        Album al = album(s.album);
        Artist ar = artist(artistOf(s)), albumArtist = artist(al.artist);
        String play = url + "/play/index.php?ssid=" + r.token + "&type=song&oid=" + s.id + "&uid=" + r.user.id
                + "&player=api&name=" + URLEncoder.encode(ar.name + " - " + s.title + ".wav", UTF_8).replace("+", "%20");
        // filename is a path made up from the names, and size is the length of the generated WAV.
        // Ampache reports the stored file's real path and size.
        return userData(obj("id", String.valueOf(s.id), "title", s.title, "name", s.title, "artist", ref(ar),
                "artists", array(List.of(ref(ar))), "album", ref(al), "albumartist", ref(albumArtist), "disk", s.disk, "disksubtitle", null,
                "track", s.track, "filename", "/music/" + albumArtist.name + "/" + al.name + "/" + String.format("%02d - %s.wav", s.track, s.title),
                "genre", genreArray(s.genre), "playlisttrack", 0, "time", s.time, "year", al.year, "format", "wav",
                "stream_format", "wav", "bitrate", RATE * 16, "stream_bitrate", RATE * 16, "rate", RATE, "mode", "cbr",
                "mime", "audio/wav", "stream_mime", "audio/wav", "url", play, "size", 44 + 2 * RATE * s.time, "mbid", null,
                "album_mbid", null, "artist_mbid", null, "albumartist_mbid", null, "art", art("album", al.id, r), "has_art", true,
                "playcount", plays.stream().filter(p -> p.song() == s.id).count(), "catalog", 1, "composer", null, "channels", 1,
                "comment", null, "license", null, "publisher", null, "language", null, "lyrics", null, "replaygain_album_gain", null,
                "replaygain_album_peak", null, "replaygain_track_gain", null, "replaygain_track_peak", null,
                "r128_album_gain", null, "r128_track_gain", null), "song", s.id, r.user);
    }

    private JsonObject albumJson(Album a, Req r) {
        List<Song> songs = albumSongs(a.id);
        // tracks is always an empty array, because the include parameter is ignored. Ampache fills
        // it with the album's songs when include=songs is given.
        return userData(obj(ref(a), "artist", ref(artist(a.artist)), "artists", array(List.of(ref(artist(a.artist)))),
                "songartists", array(songs.stream().map(this::artistOf).distinct().map(id -> ref(artist(id))).toList()),
                "time", songs.stream().mapToInt(s -> s.time).sum(), "year", a.year, "tracks", new JsonArray(),
                "songcount", songs.size(), "diskcount", songs.stream().map(s -> s.disk).distinct().count(), "type", a.type,
                "genre", genreArray(genresOf(songs)), "art", art("album", a.id, r), "has_art", true, "mbid", null), "album", a.id, r.user);
    }

    private JsonObject artistJson(Artist a, Req r) {
        List<Song> songs = artistSongs(a.id);
        // albums and songs stay empty whatever include asks for, unlike Ampache, which fills them
        // on request.
        return userData(obj(ref(a), "albums", new JsonArray(), "albumcount", artistAlbums(a.id).size(), "songs", new JsonArray(),
                "songcount", songs.size(), "genre", genreArray(genresOf(songs)), "art", art("artist", a.id, r), "has_art", true,
                "mbid", null, "summary", a.summary, "time", songs.stream().mapToInt(s -> s.time).sum(), "yearformed", a.yearformed,
                "placeformed", a.placeformed), "artist", a.id, r.user);
    }

    private JsonObject playlistJson(Playlist p, Req r) {
        return userData(obj("id", String.valueOf(p.id), "name", p.name, "owner", find(data.users, u -> u.id == p.owner).username,
                "items", p.items.size(), "type", p.type, "art", art("playlist", p.id, r), "has_art", true), "playlist", p.id, r.user);
    }

    private JsonObject genreJson(Item g) {
        List<Song> songs = songsWhere(s -> s.genre.contains(g.id));
        return obj("id", String.valueOf(g.id), "name", g.name, "albums", songs.stream().map(s -> s.album).distinct().count(),
                "artists", songs.stream().map(this::artistOf).distinct().count(), "songs", songs.size(), "videos", 0,
                "playlists", 0, "live_streams", 0);
    }

    /** The user's flag and rating of the object, and its average rating over all users. */
    private JsonObject userData(JsonObject o, String type, int id, User u) {
        OptionalDouble average = average(type, id);
        return obj(o, "flag", flags.containsKey(new Key(u.id, type, id)), "rating", ratings.get(new Key(u.id, type, id)),
                "averagerating", average.isPresent() ? average.getAsDouble() : null);
    }

    private OptionalDouble average(String type, int id) {
        return ratings.entrySet().stream().filter(e -> e.getKey().type().equals(type) && e.getKey().id() == id)
                .mapToInt(Map.Entry::getValue).average();
    }

    /** {id, name, prefix, basename} with Ampache's name prefixes ("The", "A", ...) split off. */
    private static JsonObject ref(Item i) {
        Matcher m = PREFIX.matcher(i.name);
        boolean prefixed = m.matches();
        return obj("id", String.valueOf(i.id), "name", i.name, "prefix", prefixed ? m.group(1) : null, "basename", prefixed ? m.group(2) : i.name);
    }

    private JsonArray genreArray(List<Integer> ids) {
        return array(ids.stream().map(id -> obj("id", String.valueOf(id), "name", genre(id).name)).toList());
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A JSON object of key, value pairs; values are strings, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... kv) { return obj(new JsonObject(), kv); }

    /** Adds the key, value pairs to {@code o}. */
    static JsonObject obj(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private String art(String type, int id, Req r) {
        return url + "/image.php?object_id=" + id + "&object_type=" + type + "&auth=" + r.token;
    }

    private static JsonObject success(String message) { return obj("success", message); }

    // ---- Library ----

    private Song song(int id) { return find(data.songs, s -> s.id == id); }
    private Album album(int id) { return find(data.albums, a -> a.id == id); }
    private Artist artist(int id) { return find(data.artists, a -> a.id == id); }
    private Item genre(int id) { return find(data.genres, g -> g.id == id); }
    private Playlist playlist(int id) { return find(data.playlists, p -> p.id == id); }

    private Object object(String type, int id) {
        return switch (type) {
            case "song" -> song(id);
            case "album" -> album(id);
            case "artist" -> artist(id);
            case "playlist" -> playlist(id);
            default -> throw new ApiError(4710, "type", "Bad Request: " + type);
        };
    }

    /** The object whose id is in the parameter; error 4704 when there is none. */
    private static <T> T lookup(Req r, String param, IntFunction<T> by) {
        int id = r.id(param);
        T t = by.apply(id);
        if (t == null) throw new ApiError(4704, param, "Not Found: " + id);
        return t;
    }

    private static <T> T find(List<T> items, Predicate<T> p) {
        return items.stream().filter(p).findFirst().orElse(null);
    }

    private int artistOf(Song s) { return s.artist != null ? s.artist : album(s.album).artist; }

    private List<Song> songsWhere(Predicate<Song> p) {
        return data.songs.stream().filter(p).sorted(Comparator.comparingInt((Song s) -> s.album)
                .thenComparingInt(s -> s.disk).thenComparingInt(s -> s.track)).toList();
    }

    private List<Song> albumSongs(int album) { return songsWhere(s -> s.album == album); }

    /** The songs the artist performs, and those on the artist's albums. */
    private List<Song> artistSongs(int artist) { return songsWhere(s -> artistOf(s) == artist || album(s.album).artist == artist); }

    /** The albums the artist made or appears on. */
    private List<Album> artistAlbums(int artist) {
        return data.albums.stream().filter(a -> a.artist == artist || data.songs.stream().anyMatch(s -> s.album == a.id && artistOf(s) == artist)).toList();
    }

    private static List<Integer> genresOf(List<Song> songs) { return songs.stream().flatMap(s -> s.genre.stream()).distinct().toList(); }

    private List<Integer> songsOf(Req r) {
        String type = r.need("type");
        int id = r.id("id");
        Object o = object(type, id);
        if (o == null) throw new ApiError(4704, "id", "Not Found: " + id);
        return switch (type) {
            case "song" -> List.of(id);
            case "album" -> albumSongs(id).stream().map(s -> s.id).toList();
            case "artist" -> artistSongs(id).stream().map(s -> s.id).toList();
            default -> List.copyOf(((Playlist) o).items);
        };
    }

    private static boolean visible(Playlist p, User u) { return p.type.equals("public") || p.owner == u.id; }

    private Playlist visiblePlaylist(Req r) {
        Playlist p = lookup(r, "filter", this::playlist);
        if (!visible(p, r.user)) throw new ApiError(4704, "filter", "Not Found: " + p.id);
        return p;
    }

    /** The playlist in `filter`, which the user must own (or be an admin). */
    private Playlist ownPlaylist(Req r) {
        Playlist p = lookup(r, "filter", this::playlist);
        if (p.owner != r.user.id && r.user.access < 100) throw new ApiError(4742, "account", "Require: 100");
        return p;
    }

    // ---- Helpers ----

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static String iso(long epochSecond) { return Instant.ofEpochSecond(epochSecond).atOffset(ZoneOffset.UTC).format(ATOM); }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sha256(String s) { return HexFormat.of().formatHex(digest("SHA-256", s)); }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
