/*
 * AndroidBuild: the Android step of this project's Maven build (single-file Java program, no
 * dependencies). exec-maven-plugin runs it in generate-sources, after maven-dependency-plugin has
 * copied the AARs into target/android/aar-main (runtime) and target/android/aar-all (test):
 *
 *   java tools/AndroidBuild.java key=value...
 *
 * It
 *  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *     target/test-classes), leaving out META-INF signature files;
 *  2. copies the libraries' res, rewritten so that Debian's aapt1 with the API 29 framework accepts
 *     them (see fixValues / fixXml), into target/android/res/NAME;
 *  3. runs aapt once over the app's res (first, so it wins) and every library's res, giving
 *     target/android/build/resources.ap_ and the app's R;
 *  4. makes the app R's nested classes non-final and writes, for each library package, an R whose
 *     nested classes extend the app's (androidx.appcompat.R.id.search_src_text resolves to it);
 *  5. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
 *
 * Keys (defaults in brackets; relative paths are taken from the working directory):
 *   manifest [src/main/AndroidManifest.xml]  res [src/main/res]  target [target]
 *   gen [TARGET/generated-sources/r]  package [package= of the manifest]
 *   framework [/usr/share/android-framework-res/framework-res.apk]  aapt [aapt]
 *   aarMain [TARGET/android/aar-main]  aarAll [TARGET/android/aar-all]
 * Generated files are written only when their content changes, so re-runs keep javac incremental.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final Map<String, String> opt = new HashMap<>();
    static final Set<String> frameworkAttrs = new HashSet<>();   // android:attr names API 29 knows
    static final Set<String> unknownAttrs = new TreeSet<>();     // android: attrs it lacks (lStar)
    static final Map<String, String> macros = new HashMap<>();   // <macro name>value</macro>

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            if (i < 1) throw new IllegalArgumentException("expected key=value, got " + a);
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long start = System.currentTimeMillis();
        Path target = path("target", "target");
        Path work = target.resolve("android");
        Path manifest = path("manifest", "src/main/AndroidManifest.xml");
        Path appRes = path("res", "src/main/res");
        Path gen = path("gen", target.resolve("generated-sources/r").toString());
        Path framework = path("framework", "/usr/share/android-framework-res/framework-res.apk");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path aarMain = path("aarMain", work.resolve("aar-main").toString());
        Path aarAll = path("aarAll", work.resolve("aar-all").toString());
        String aapt = opt.getOrDefault("aapt", "aapt");
        String pkg = opt.containsKey("package") ? opt.get("package") : manifestPackage(Files.readString(manifest));

        // The android: attributes the framework defines.
        Matcher fm = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+)")
                .matcher(run(List.of(aapt, "dump", "resources", framework.toString()), true));
        while (fm.find()) frameworkAttrs.add(fm.group(1));

        // 1. Classes, and each main library's package and raw res (read whole, macros are global).
        Map<String, Map<String, byte[]>> libRes = new TreeMap<>();
        Set<String> libPackages = new TreeSet<>();
        Set<String> mainAars = list(aarMain, ".aar").stream().map(p -> p.getFileName().toString())
                .collect(Collectors.toSet());
        for (Path aar : list(aarAll, ".aar")) {
            String file = aar.getFileName().toString(), name = file.substring(0, file.length() - 4);
            boolean main = mainAars.contains(file);
            Map<String, byte[]> res = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), main ? classes : testClasses);
                    } else if (main && n.equals("AndroidManifest.xml")) {
                        String p = manifestPackage(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (p != null && !p.equals(pkg)) libPackages.add(p);
                    } else if (main && n.startsWith("res/")) {
                        res.put(n.substring(4), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            if (!res.isEmpty()) libRes.put(name, res);
        }
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Map<String, byte[]> res : libRes.values())
            for (Map.Entry<String, byte[]> e : res.entrySet())
                if (e.getKey().startsWith("values")) {
                    Matcher m = macro.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }

        // 2. Library res, fixed up for aapt1 + API 29.
        Path resRoot = work.resolve("res");
        deleteTree(resRoot);
        List<Path> resDirs = new ArrayList<>();
        Pattern version = Pattern.compile("-v(\\d+)(?=-|$)");
        for (Map.Entry<String, Map<String, byte[]>> lib : libRes.entrySet()) {
            Path dir = resRoot.resolve(lib.getKey());
            for (Map.Entry<String, byte[]> e : lib.getValue().entrySet()) {
                String rel = e.getKey(), type = rel.substring(0, Math.max(0, rel.indexOf('/')));
                Matcher v = version.matcher(type);
                if (type.isEmpty() || (v.find() && Integer.parseInt(v.group(1)) > 29)) continue;
                byte[] data = e.getValue();
                if (rel.endsWith(".xml") && !type.startsWith("raw")) {
                    String text = new String(data, StandardCharsets.UTF_8);
                    text = type.startsWith("values") ? fixValues(text) : fixXml(text);
                    data = text.getBytes(StandardCharsets.UTF_8);
                }
                Path out = dir.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
            resDirs.add(dir);
        }
        // The stand-ins for styleable attrs API 29 lacks (android:lStar -> android_lStar).
        Path extra = work.resolve("res-extra");
        StringBuilder attrs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : unknownAttrs)
            attrs.append("    <attr name=\"android_").append(a)
                 .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
        writeIfChanged(extra.resolve("values/android_attrs.xml"), attrs.append("</resources>\n").toString());

        // 3. aapt, once, into a scratch dir; then copy R over only where changed.
        Path rawGen = work.resolve("aapt-gen"), apk = work.resolve("build/resources.ap_");
        deleteTree(rawGen);
        Files.createDirectories(rawGen);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", rawGen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(appRes)) Collections.addAll(cmd, "-S", appRes.toString());
        Collections.addAll(cmd, "-S", extra.toString());
        for (Path d : resDirs) Collections.addAll(cmd, "-S", d.toString());
        run(cmd, false);

        // 4. The app's R with non-final nested classes, and one R per library package.
        String rPath = pkg.replace('.', '/') + "/R.java";
        String appR = Files.readString(rawGen.resolve(rPath)).replace("public static final class ", "public static class ");
        List<String> nested = new ArrayList<>();
        Matcher nm = Pattern.compile("public static class (\\w+)").matcher(appR);
        while (nm.find()) nested.add(nm.group(1));
        Map<String, String> sources = new TreeMap<>();
        sources.put(rPath, appR);
        for (String lp : libPackages) {
            StringBuilder s = new StringBuilder("/* Generated by tools/AndroidBuild.java: library " + lp
                    + " shares the app's resource table. */\npackage " + lp + ";\n\npublic final class R {\n    private R() {}\n");
            for (String n : nested)
                s.append("    public static class ").append(n).append(" extends ").append(pkg).append(".R.").append(n).append(" {}\n");
            sources.put(lp.replace('.', '/') + "/R.java", s.append("}\n").toString());
        }
        syncDir(gen, sources);

        // 5. Robolectric's view of the build.
        Properties cfg = new Properties();
        cfg.setProperty("android_merged_manifest", manifest.toString());
        cfg.setProperty("android_resource_apk", apk.toString());
        cfg.setProperty("android_custom_package", pkg);
        StringBuilder props = new StringBuilder();
        for (String k : new TreeSet<>(cfg.stringPropertyNames()))
            props.append(k).append('=').append(cfg.getProperty(k).replace("\\", "\\\\")).append('\n');
        writeIfChanged(testClasses.resolve("com/android/tools/test_config.properties"), props.toString());

        System.out.printf("AndroidBuild: %d libraries (%d with res), %d R classes, unknown android attrs %s, %.1f s%n",
                mainAars.size(), resDirs.size(), sources.size(), unknownAttrs, (System.currentTimeMillis() - start) / 1000.0);
    }

    // ---- Resource fix-ups -------------------------------------------------------------------

    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s[^>]*>.*?</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*(?<!/)>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\b([^>]*?)(?:/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern FORMAT = Pattern.compile("\\s*\\bformat=\"[^\"]*\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");

    /** values*: ids as items, macros inlined, percent dimens as items, styleables cleaned. */
    static String fixValues(String t) {
        t = inlineMacros(MACRO_DEF.matcher(t).replaceAll(""));
        t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        t = replace(STYLEABLE, t, s -> {
            Set<String> seen = new HashSet<>();
            String body = replace(ATTR, s.group(2), a -> {
                Matcher n = NAME.matcher(a.group(1));
                if (!n.find() || !seen.add(n.group(1))) return "";          // duplicate attr
                if (!n.group(1).startsWith("android:")) return a.group();
                String attr = n.group(1).substring(8);
                if (frameworkAttrs.contains(attr)) return FORMAT.matcher(a.group()).replaceAll("");
                unknownAttrs.add(attr);
                return a.group().replace("\"android:" + attr + "\"", "\"android_" + attr + "\"");
            });
            return s.group(1) + body + s.group(3);
        });
        return replace(ANDROID_ITEM, t, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
    }

    /** Other XML: forward @id references declared, attributes API 29 lacks dropped. */
    static String fixXml(String t) {
        t = inlineMacros(t).replace("\"@id/", "\"@+id/");
        return replace(ANDROID_XML_ATTR, t, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
    }

    static String inlineMacros(String t) {
        for (int depth = 0; depth < 10 && t.contains("@macro/"); depth++)
            t = replace(MACRO_REF, t, m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group());
                return v;
            });
        return t;
    }

    static String replace(Pattern p, String text, Function<MatchResult, String> f) {
        return p.matcher(text).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    // ---- Files and processes ----------------------------------------------------------------

    static Path path(String key, String def) {
        return Paths.get(opt.getOrDefault(key, def)).toAbsolutePath().normalize();
    }

    static String manifestPackage(String xml) {
        Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /** Extracts a jar into dir: no signature files, no root module-info; unchanged files kept. */
    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.contains("..")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
            Path out = dir.resolve(n);
            byte[] data = zin.readAllBytes();
            if (Files.isRegularFile(out) && Files.size(out) == data.length && Arrays.equals(Files.readAllBytes(out), data)) continue;
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
    }

    static void writeIfChanged(Path file, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (Files.isRegularFile(file) && Arrays.equals(Files.readAllBytes(file), data)) return;
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    /** Makes dir hold exactly these files (relative path -> text), touching only what differs. */
    static void syncDir(Path dir, Map<String, String> files) throws IOException {
        for (Map.Entry<String, String> e : files.entrySet()) writeIfChanged(dir.resolve(e.getKey()), e.getValue());
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!files.containsKey(dir.relativize(p).toString().replace(File.separatorChar, '/'))) Files.delete(p);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Runs a command; returns its output if capture, else streams it. Fails on a non-zero exit. */
    static String run(List<String> cmd, boolean capture) throws IOException, InterruptedException {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (!capture) pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
        Process p = pb.start();
        String out = capture ? new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : "";
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed (exit " + p.exitValue() + "): " + String.join(" ", cmd));
        }
        return out;
    }
}
