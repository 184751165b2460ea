// Stand-in for the app's reload server: a small in-memory HTTP backend seeded from
// reload-data.json, used by the tests and the start command. Not the real server.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalQuery;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fake reload backend. Every app request is a form-encoded POST answered with a JSON object;
 * user-visible texts are Base64 of UTF-8 ({@link #enc}). Banner pictures are solid-colour PNGs
 * under GET /gambar/NAME.png.
 */
public final class ReloadServer {
    public static final Path DEFAULT_DATA = Path.of("stubs/stubserver/reload-data.json");
    private static final int PAGE = 20;
    private static final Set<String> APP_PATHS = Set.of("/banner", "/list", "/jadwal", "/jadwal/status", "/pengirim");
    private static final String[] MEMBER_FIELDS = {"level", "saldo", "saldoewallet", "saldoewallet2", "saldoewallet3",
            "saldoewallet4", "saldoewallet5", "komisi", "poin", "nama", "flashnews"};
    /** Schedule fields taken from the save request (absent ones keep their old value on edit). */
    private static final String[] EDITABLE = {"jenis", "frekuensi", "hari", "tgl", "kodeproduk", "tujuan", "qty",
            "enduser", "descnotujuan", "textnoenduser", "textqty"};
    private static final String[] HARI = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};
    private static final String[] FREKUENSI = {"Harian", "Mingguan", "Bulanan", "Per 28 Hari"};
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.US);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm", Locale.US);
    private static final DateTimeFormatter IN_DATE = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US);
    private static final DateTimeFormatter IN_TIME = DateTimeFormatter.ofPattern("H:m", Locale.US);
    private static final DateTimeFormatter SEED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US);

    /** Lowest accepted app versionCode; tests may change it at any time. */
    public volatile int minVersion;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "reload-stub");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, JSONObject> members = new LinkedHashMap<>();   // userid -> record
    private final Map<String, JSONObject> products = new HashMap<>();        // kode -> {kode, nama, provider}
    private final Map<String, List<JSONObject>> schedules = new HashMap<>(); // userid -> rows (any order)
    private final Map<String, Integer> counts = new HashMap<>();
    private int nextId = 1;

    public static ReloadServer start() { return start(DEFAULT_DATA); }

    public static ReloadServer start(Path dataFile) { return start(dataFile, 0); }

    public static ReloadServer start(Path dataFile, int port) {
        try {
            return new ReloadServer(new JSONObject(Files.readString(dataFile)), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException("Bad data file " + dataFile, e);
        }
    }

    /** Start command: {@code ReloadServer [port] [dataFile]}; runs until the JVM is stopped. */
    public static void main(String[] args) {
        ReloadServer s = start(args.length > 1 ? Path.of(args[1]) : DEFAULT_DATA,
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Reload stub server at " + s.url());
    }

    private ReloadServer(JSONObject data, int port) throws IOException, JSONException {
        minVersion = data.optInt("minVersion", 1);
        JSONArray prods = data.optJSONArray("products");
        for (int i = 0; prods != null && i < prods.length(); i++) {
            products.put(prods.getJSONObject(i).getString("kode"), prods.getJSONObject(i));
        }
        JSONArray cols = data.getJSONArray("jadwalColumns");
        JSONArray ms = data.getJSONArray("members");
        for (int i = 0; i < ms.length(); i++) {
            JSONObject m = ms.getJSONObject(i);
            members.put(m.getString("userid"), m);
            List<JSONObject> rows = new ArrayList<>();
            JSONArray seed = (JSONArray) m.remove("jadwal");
            for (int j = 0; seed != null && j < seed.length(); j++) {
                JSONObject r = new JSONObject();
                for (int c = 0; c < cols.length(); c++) r.put(cols.getString(c), seed.getJSONArray(j).getString(c));
                fill(r, m, LocalDateTime.parse((String) r.remove("waktu"), SEED));
                rows.add(r);
                nextId = Math.max(nextId, Integer.parseInt(r.getString("id")) + 1);
            }
            schedules.put(m.getString("userid"), rows);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** How many requests (any method, any outcome) hit this exact path, e.g. "/list". */
    public synchronized int requestCount(String path) { return counts.getOrDefault(path, 0); }

    /** Copies of the member's schedules, newest (highest id) first. */
    public synchronized List<JSONObject> schedulesOf(String userId) {
        List<JSONObject> out = new ArrayList<>();
        try {
            for (JSONObject r : newestFirst(userId)) out.add(new JSONObject(r.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** A copy of the member's record (userid, token, kode, nama, level, saldo, …). */
    public synchronized JSONObject member(String userId) throws JSONException {
        return new JSONObject(members.get(userId).toString());
    }

    /** Base64 of the UTF-8 text: how the app receives user-visible messages. */
    public static String enc(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? url() : "http://" + host + "/";
            int code = 200;
            String type = "application/json; charset=utf-8";
            byte[] body;
            try {
                synchronized (this) {
                    counts.merge(path, 1, Integer::sum);
                    if (path.matches("/gambar/[^/]+\\.png") && (method.equals("GET") || method.equals("HEAD"))) {
                        type = "image/png";
                        body = png(path.substring(8, path.length() - 4));
                    } else if (path.matches("/halaman/\\d+") && method.equals("GET")) {
                        type = "text/html; charset=utf-8";
                        body = ("<html><body><h1>Halaman " + path.substring(9) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                    } else if (method.equals("POST") && APP_PATHS.contains(path)) {
                        body = reply(path, parseForm(form), base).toString().getBytes(StandardCharsets.UTF_8);
                    } else {
                        code = 404;
                        type = "text/plain; charset=utf-8";
                        body = "Not found".getBytes(StandardCharsets.UTF_8);
                    }
                }
            } catch (Exception e) { // RuntimeException, or JSONException where it is checked (Android's org.json)
                e.printStackTrace();
                code = 500;
                type = "text/plain; charset=utf-8";
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            boolean head = method.equals("HEAD");
            ex.sendResponseHeaders(code, head ? -1 : body.length);
            if (!head) ex.getResponseBody().write(body);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> p = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(600, 240, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode();
        int[] px = new int[600 * 240];
        Arrays.fill(px, Color.HSBtoRGB((h & 0xffff) / 65536f, 0.55f, 0.85f));
        img.setRGB(0, 0, 600, 240, px, 0, 600);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- app requests ----

    private JSONObject reply(String path, Map<String, String> p, String base) throws JSONException {
        int versi = toInt(p.get("versi"), -1);
        if (versi < 0 || versi < minVersion) {
            return new JSONObject().put("0101", enc("Update Aplikasi"))
                    .put("0102", enc("Versi aplikasi Anda sudah tidak didukung, silakan update."))
                    .put("0103", enc("Update"));
        }
        JSONObject m = members.get(p.getOrDefault("id", ""));
        String token = p.get("token");
        if (m == null || (token != null && !token.equals(m.optString("token")))) {
            return new JSONObject().put("0001", "04").put("0101", enc("Sesi Berakhir"))
                    .put("0102", enc("Silakan login kembali."));
        }
        switch (path) {
            case "/banner": return banner(m, p.getOrDefault("tipe", ""), base);
            case "/list": return list(m, p);
            case "/jadwal": return save(m, p);
            case "/jadwal/status": return status(m, p);
            default: return pengirim(m);
        }
    }

    private JSONObject banner(JSONObject m, String tipe, String base) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray all = m.optJSONArray("banners");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject b = all.getJSONObject(i);
            if (!tipe.equals(b.optString("tipe"))) continue;
            out.put(new JSONObject().put("gambar", base + "gambar/" + b.optString("gambar") + ".png")
                    .put("jenis", b.optString("jenis")).put("linkweb", b.optString("linkweb")));
        }
        return new JSONObject().put("0001", "00").put("0101", out.length() > 0 ? out : "").put("1001", out.length());
    }

    private JSONObject pengirim(JSONObject m) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray all = m.optJSONArray("senders");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            out.put(new JSONObject().put("pengirim", s.optString("pengirim")).put("tipe_pengirim", s.optString("tipe_pengirim")));
        }
        return new JSONObject().put("0001", "00").put("0101", out.length() > 0 ? out : enc("Belum ada pengirim"))
                .put("1001", out.length());
    }

    private JSONObject list(JSONObject m, Map<String, String> p) throws JSONException {
        boolean jdwl = "jdwl".equals(p.get("kode"));
        List<JSONObject> rows = jdwl ? newestFirst(m.getString("userid")) : new ArrayList<>();
        String filter = p.getOrDefault("nilai1", "");
        String heading = "Jadwal transaksi: ";
        int eq = filter.indexOf('=');
        if (eq > 0) {
            String field = filter.substring(0, eq), text = filter.substring(eq + 1);
            rows.removeIf(r -> !r.optString(field).contains(text));
            heading = "Hasil pencarian " + field + " " + text + ": ";
        }
        String key = p.getOrDefault("nilai2", "");
        if (!key.isEmpty()) {
            Comparator<JSONObject> byKey = (a, b) -> compareValues(a.optString(key), b.optString(key));
            rows.sort("desc".equals(p.get("nilai3")) ? byKey.reversed() : byKey); // stable: ties stay newest first
        }
        JSONObject out = memberFields(m).put("0001", "00");
        if (rows.isEmpty()) {
            return out.put("0101", enc(jdwl ? "Belum ada jadwal" : "Belum ada data")).put("1001", 0)
                    .put("0110", 0).put("0111", "");
        }
        int offset = Math.max(0, toInt(p.get("nilai0"), 0));
        List<JSONObject> page = rows.subList(Math.min(offset, rows.size()), Math.min(offset + PAGE, rows.size()));
        JSONArray arr = new JSONArray();
        page.forEach(arr::put);
        return out.put("0101", arr).put("1001", rows.size()).put("0110", offset + page.size())
                .put("0111", heading + rows.size());
    }

    private JSONObject save(JSONObject m, Map<String, String> p) throws JSONException {
        String mode = p.getOrDefault("mode", "");
        JSONObject old = null;
        if (mode.equals("E")) {
            old = find(m, p.get("idjadwal"));
            if (old == null) return refuse(m, "Jadwal tidak ditemukan");
        } else if (!mode.equals("B")) {
            return refuse(m, "Mode tidak dikenal");
        }
        JSONObject row = old == null ? new JSONObject() : new JSONObject(old.toString());
        for (String k : EDITABLE) {
            String v = p.get(k);
            if (v != null) row.put(k, v.trim());
            else if (old == null) row.put(k, "");
        }
        if (row.getString("kodeproduk").isEmpty()) return refuse(m, "Kode produk harus diisi");
        if (row.getString("tujuan").isEmpty()) return refuse(m, "Nomor tujuan harus diisi");
        LocalDate date = parse(p.get("tanggal"), IN_DATE, LocalDate::from);
        LocalTime time = parse(p.get("jam"), IN_TIME, LocalTime::from);
        switch (row.getString("jenis")) {
            case "1":
                if (date == null) return refuse(m, "Tanggal tidak valid");
                break;
            case "2":
                if (toInt(row.getString("frekuensi"), 0) < 1 || toInt(row.getString("frekuensi"), 0) > 4) {
                    return refuse(m, "Frekuensi tidak valid");
                }
                if (date == null) date = LocalDate.now();
                break;
            default:
                return refuse(m, "Jenis jadwal tidak dikenal");
        }
        if (time == null) return refuse(m, "Jam tidak valid");
        if (old == null) row.put("id", String.valueOf(nextId++)).put("status", "0");
        fill(row, m, date.atTime(time));
        List<JSONObject> rows = schedules.get(m.getString("userid"));
        if (old == null) rows.add(row);
        else rows.set(rows.indexOf(old), row);
        return ok(m, "Jadwal berhasil disimpan");
    }

    private JSONObject status(JSONObject m, Map<String, String> p) throws JSONException {
        JSONObject row = find(m, p.get("idjadwal"));
        if (row == null) return refuse(m, "Jadwal tidak ditemukan");
        String st = row.getString("status");
        switch (p.getOrDefault("aksi", "")) {
            case "D":
                schedules.get(m.getString("userid")).remove(row);
                return ok(m, "Jadwal berhasil dihapus");
            case "A":
                if (!st.equals("9")) return refuse(m, st.equals("1") ? "Jadwal sudah selesai" : "Jadwal sudah aktif");
                row.put("status", "0");
                return ok(m, "Jadwal berhasil diaktifkan");
            case "N":
                if (!st.equals("0")) return refuse(m, st.equals("1") ? "Jadwal sudah selesai" : "Jadwal sudah tidak aktif");
                row.put("status", "9");
                return ok(m, "Jadwal berhasil dinonaktifkan");
            default:
                return refuse(m, "Aksi tidak dikenal");
        }
    }

    // ---- helpers ----

    /** Completes a schedule row: stored tanggal, hari/tgl defaults and the derived display fields. */
    private void fill(JSONObject r, JSONObject m, LocalDateTime when) throws JSONException {
        for (String k : EDITABLE) if (!r.has(k)) r.put(k, "");
        int hari = toInt(r.getString("hari"), 0), tgl = toInt(r.getString("tgl"), 0), frek = toInt(r.getString("frekuensi"), 0);
        if (hari < 1 || hari > 7) r.put("hari", String.valueOf(hari = when.getDayOfWeek().getValue()));
        if (tgl < 1 || tgl > 28) r.put("tgl", String.valueOf(tgl = Math.min(28, when.getDayOfMonth())));
        if (frek < 1 || frek > 4) r.put("frekuensi", String.valueOf(frek = 1));
        String jam = when.format(CLOCK), qty = r.getString("qty");
        boolean once = r.getString("jenis").equals("1");
        String[] waktu = {"Setiap hari " + jam, "Setiap " + HARI[hari - 1] + " " + jam, "Setiap tanggal " + tgl + " " + jam,
                "Setiap 28 hari mulai tanggal " + tgl + " " + jam};
        JSONObject prod = products.get(r.getString("kodeproduk"));
        r.put("tanggal", when.format(STORED))
                .put("kode_reseller", m.optString("kode"))
                .put("infotujuan", r.getString("kodeproduk") + "." + r.getString("tujuan") + (qty.isEmpty() ? "" : "." + qty))
                .put("jenistxt", once ? "Sekali" : FREKUENSI[frek - 1])
                .put("infowaktu", once ? when.format(SHOWN) : waktu[frek - 1])
                .put("namaproduk", prod == null ? r.getString("kodeproduk") : prod.optString("nama"))
                .put("namaprovider", prod == null ? "" : prod.optString("provider"));
    }

    private List<JSONObject> newestFirst(String userId) {
        List<JSONObject> rows = new ArrayList<>(schedules.getOrDefault(userId, List.of()));
        rows.sort(Comparator.comparingInt((JSONObject r) -> toInt(r.optString("id"), 0)).reversed());
        return rows;
    }

    private JSONObject find(JSONObject m, String id) {
        for (JSONObject r : schedules.get(m.optString("userid"))) if (r.optString("id").equals(id)) return r;
        return null;
    }

    private static JSONObject memberFields(JSONObject m) throws JSONException {
        JSONObject out = new JSONObject();
        for (String f : MEMBER_FIELDS) out.put(f, m.optString(f));
        return out;
    }

    private static JSONObject ok(JSONObject m, String message) throws JSONException {
        return memberFields(m).put("0001", "00").put("1001", enc("Berhasil")).put("0101", enc(message));
    }

    private static JSONObject refuse(JSONObject m, String reason) throws JSONException {
        return memberFields(m).put("0001", "01").put("0101", enc(reason));
    }

    private static int compareValues(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static <T> T parse(String s, DateTimeFormatter f, TemporalQuery<T> query) {
        try {
            return s == null ? null : f.parse(s.trim(), query);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
