/*
 * Android build step, run by exec-maven-plugin in generate-sources with the JDK's single-file
 * source launcher (`java build/AndroidRes.java ...`), from the project root. See
 * /work/shared/build-recipe.md §5. In order:
 *  1. stages sources: src/main/java minus the --exclude entries -> target/staged-src/main,
 *     stubs/lib/src/main/java -> target/staged-src/stubs (only these roots are compiled);
 *  2. unzips each AAR (copied by maven-dependency-plugin to target/android/aars-{main,test}) and
 *     its classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test);
 *     classes of non-AndroidX AARs that still name the old support library (SmartRefreshLayout
 *     2.0.5, ARouter 1.5.2) are "jetified" the way Gradle's Jetifier would (see SUPPORT_MAP);
 *     the annotation processor jars (target/android/processors/jars) are unzipped, jetified, into
 *     target/android/processors/classes, javac's -processorpath (arouter-compiler 1.5.2 still
 *     looks up android.support.v4.app.Fragment);
 *  3. rewrites each main AAR's res/ into res-aapt1/ so Debian's aapt (v1) accepts it;
 *  4. runs aapt (app res first, -I android-all 14's table) -> target/android/resources.ap_, R.txt
 *     and R.java for the manifest package in target/generated-sources/r;
 *  5. writes an R for each AAR package (ids from the app's R.txt) and a copy of the app's R for
 *     each --module-r package;
 *  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 *
 * Options (lists are separated by commas and/or whitespace):
 *   --package P       manifest package when src/main/AndroidManifest.xml is missing or has none
 *   --module-r LIST   packages that get a full copy of the app's R
 *   --no-r LIST       packages whose R is hand-written (no R generated; for the manifest package
 *                     aapt's R.java is deleted)
 *   --exclude LIST    paths under src/main/java kept out of the build (files or folders)
 *   --max-res-api N   drop AAR res folders qualified -vNN with NN > N (none dropped by default)
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android project for a plain javac build by turning sources, AARs and resources into
 * directories and generated Java under target. main runs the steps in a fixed order that the code
 * depends on. unpackAars yields Aar records whose extracted res, R.txt and manifest feed
 * rewriteRes and later writeRClasses. runAapt must finish first because writeRClasses reads the
 * R.java and R.txt that aapt writes. All steps share the static target paths, and stageSources
 * hands the Kotlin route class names to a later --routes run through
 * target/android/kotlin-routes.txt.
 */
public class AndroidRes {
    static final Path ROOT = Path.of("").toAbsolutePath();
    static final Path TARGET = ROOT.resolve("target");
    static final Path ANDROID = TARGET.resolve("android");
    static final Path R_DIR = TARGET.resolve("generated-sources/r");
    static final Path STAGED = TARGET.resolve("staged-src");
    /**
     * ISO-8859-1 maps each byte to one char and back, so text read and written with it keeps every
     * byte, including non-ASCII bytes and class-file data.
     */
    static final java.nio.charset.Charset L1 = StandardCharsets.ISO_8859_1; // byte-exact edits

    /**
     * pkg is the package from the AAR's own manifest, or null when the AAR has no manifest or its
     * manifest has no package attribute.
     */
    record Aar(String name, Path dir, String pkg) {}

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // An option followed by another "--" option or by nothing gets "", so "--no-r --exclude x"
        // stores no-r as "" and exclude as "x".
        for (int i = 0; i < args.length; i++) // "--key value"; a value may be empty or missing
            if (args[i].startsWith("--")) opt.put(args[i].substring(2), i + 1 < args.length && !args[i + 1].startsWith("--") ? args[++i] : "");
        long t0 = System.currentTimeMillis();
        // With --routes, only the ARouter processor runs and every other step is skipped; it reads
        // the class list that an earlier staging run wrote.
        if (opt.containsKey("routes")) { kotlinRoutes(opt.get("routes")); return; }

        stageSources(list(opt.get("exclude")));

        // Classes: clear old output so no class of a now-excluded source survives.
        deleteTree(TARGET.resolve("classes"));
        deleteTree(TARGET.resolve("test-classes"));
        // The extracted AAR folders are cleared too, because unpackAars copies res files without
        // REPLACE_EXISTING and would fail on files left from a previous run.
        deleteTree(ANDROID.resolve("aar"));
        // Only the main AARs are kept as records for the resource and R steps; test AARs only add
        // their classes to target/classes' test counterpart.
        List<Aar> aars = unpackAars("main", TARGET.resolve("classes"));
        unpackAars("test", TARGET.resolve("test-classes"));
        Path procJars = ANDROID.resolve("processors/jars"), procOut = ANDROID.resolve("processors/classes");
        deleteTree(procOut);
        Files.createDirectories(procOut);
        if (Files.isDirectory(procJars)) try (Stream<Path> s = Files.list(procJars)) {
            // Processor jars are always jetified, and sorting them makes the order in which
            // duplicate entries overwrite each other the same on every run.
            for (Path jar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar")).sorted()::iterator)
                try (InputStream in = Files.newInputStream(jar)) { unzipClasses(in, procOut, true); }
        }
        long t1 = System.currentTimeMillis();

        // The default of 1000 is above any real API level, so no -vNN folder is dropped unless the
        // option is given.
        int maxApi = Integer.parseInt(opt.getOrDefault("max-res-api", "1000"));
        List<Path> resDirs = new ArrayList<>();
        for (Aar a : aars) {
            Path res = rewriteRes(a, maxApi);
            if (res != null) resDirs.add(res);
        }
        long t2 = System.currentTimeMillis();

        Path manifest = manifest(opt.get("package"));
        // manifest() either returns a manifest that has a package or writes one with the fallback,
        // so pkg is not null here.
        String pkg = manifestPackage(read(manifest));
        runAapt(manifest, resDirs);
        long t3 = System.currentTimeMillis();

        Set<String> noR = new HashSet<>(list(opt.get("no-r")));
        writeRClasses(pkg, aars, list(opt.get("module-r")), noR);

        Path cfg = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + ANDROID.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n");
        // The copies are remade by maven-dependency-plugin each build: no stale AAR after a pom change.
        for (String d : List.of("aars-main", "aars-test", "processors/jars")) deleteTree(ANDROID.resolve(d));
        System.out.printf("AndroidRes: %d main AARs (%d with res), package %s; unzip %d ms, res %d ms, aapt %d ms, total %d ms%n",
                aars.size(), resDirs.size(), pkg, t1 - t0, t2 - t1, t3 - t2, System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- 1. source staging

    static void stageSources(List<String> excluded) throws IOException {
        deleteTree(STAGED);
        // Normalises each entry to a path relative to src/main/java: "./src/main/java/app/foo/"
        // and "app\foo" both become "app/foo"; entries that end up empty are dropped.
        List<String> ex = excluded.stream()
                .map(e -> e.replace('\\', '/').replaceFirst("^(\\./)?(src/main/java/)?", "").replaceAll("/+$", ""))
                .filter(e -> !e.isEmpty()).toList();
        Set<String> used = new HashSet<>();
        List<String> routes = new ArrayList<>();
        // n[0] counts copied files and n[1] excluded ones, for the summary line.
        int[] n = {0, 0};
        Path src = ROOT.resolve("src/main/java");
        Path main = Files.createDirectories(STAGED.resolve("main"));
        if (Files.isDirectory(src)) {
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String rel = src.relativize(f).toString().replace('\\', '/');
                    // An entry matches the file itself or anything below it as a folder: "app/foo"
                    // hits "app/foo/Bar.java" but not "app/foobar.kt".
                    String hit = ex.stream().filter(e -> rel.equals(e) || rel.startsWith(e + "/")).findFirst().orElse(null);
                    // Only the first matching entry is marked used, so a second entry covering the
                    // same file can still be reported as matching nothing.
                    if (hit != null) { used.add(hit); n[1]++; continue; }
                    copy(f, main.resolve(rel));
                    // Kotlin files that use @Route contribute the qualified names of their routed
                    // classes for the later processor run.
                    if (rel.endsWith(".kt") && read(f).contains("@Route(")) routes.addAll(kotlinRouteClasses(f, rel));
                    n[0]++;
                }
            }
        }
        // The list is written even when empty, so a --routes run always finds the file and returns
        // early on no classes.
        Files.write(Files.createDirectories(ANDROID).resolve("kotlin-routes.txt"), routes);
        for (String e : ex) if (!used.contains(e)) System.out.println("AndroidRes: WARNING excluded entry matches no file: " + e);
        int stubs = copyTree(ROOT.resolve("stubs/lib/src/main/java"), Files.createDirectories(STAGED.resolve("stubs")));
        System.out.printf("AndroidRes: staged %d files of src/main/java (%d excluded) and %d stub files%n", n[0], n[1], stubs);
    }

    static String kotlinClassName(Path f, String rel) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?m)^package\\s+([\\w.]+)").matcher(read(f));
        String name = f.getFileName().toString().replaceFirst("\\.kt$", "");
        // The name is the package plus the file name without .kt: Foo.kt in package a.b gives
        // "a.b.Foo", and a file without a package line gives "Foo".
        return m.find() ? m.group(1) + "." + name : name;
    }

    /** Names of the classes declared after each {@code @Route(} in a Kotlin file. */
    private static List<String> kotlinRouteClasses(Path f, String rel) throws IOException {
        // The prefix is everything up to and including the last dot, "a.b." for "a.b.Foo", or ""
        // when the file has no package.
        String base = kotlinClassName(f, rel), prefix = base.substring(0, base.lastIndexOf('.') + 1);
        // The lazy match runs from each "@Route(" to the next "class X", so two routed classes in
        // a.b's Foo.kt yield "a.b.X" and "a.b.Y" even when neither is named Foo.
        Matcher c = Pattern.compile("@Route\\([\\s\\S]*?\\bclass\\s+(\\w+)").matcher(read(f));
        List<String> out = new ArrayList<>();
        while (c.find()) out.add(prefix + c.group(1));
        return out;
    }

    /**
     * ARouter's annotation processor, run by javac over the compiled Kotlin classes that carry
     * {@code @Route} (no kapt here); the route tables it writes are compiled into target/classes.
     */
    static void kotlinRoutes(String classpath) throws IOException {
        List<String> classes = Files.readAllLines(ANDROID.resolve("kotlin-routes.txt"));
        // No routed Kotlin classes means no javac run and no generated tables.
        if (classes.isEmpty()) return;
        javax.tools.JavaCompiler javac = javax.tools.ToolProvider.getSystemJavaCompiler();
        Path gen = Files.createDirectories(TARGET.resolve("generated-sources/kotlin-routes"));
        // The routed classes are given to javac as class names, so it processes their compiled
        // forms found on the classpath; -implicit:none keeps javac from writing class files for
        // other types it only reads.
        List<String> options = List.of("-processorpath", ANDROID.resolve("processors/classes").toString(),
                "-processor", "com.alibaba.android.arouter.compiler.processor.RouteProcessor",
                "-AAROUTER_MODULE_NAME=app", "-classpath", classpath, "-implicit:none",
                "-d", TARGET.resolve("classes").toString(), "-s", gen.toString());
        try (javax.tools.StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            // A failed processor run stops the build instead of leaving target/classes without
            // route tables.
            if (!javac.getTask(null, fm, null, options, classes, null).call())
                throw new IllegalStateException("ARouter route tables of the Kotlin classes failed");
        }
        System.out.printf("AndroidRes: route tables for %d Kotlin classes%n", classes.size());
    }

    // ---------------------------------------------------------------- 2. AARs

    static List<Aar> unpackAars(String kind, Path classesOut) throws IOException {
        Path from = ANDROID.resolve("aars-" + kind);
        List<Aar> out = new ArrayList<>();
        if (!Files.isDirectory(from)) return out;
        List<Path> files;
        // Sorting by file name fixes which AAR's class wins when two jars carry the same entry,
        // since each later write replaces the earlier file.
        try (Stream<Path> s = Files.list(from)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        Files.createDirectories(classesOut);
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = ANDROID.resolve("aar").resolve(kind).resolve(name);
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    String n = e.getName();
                    // Native libraries are not extracted.
                    if (e.isDirectory() || n.startsWith("jni/")) continue;
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        // Only AARs whose file names do not start with "androidx." are jetified;
                        // their classes and bundled jars all go into the shared classes folder.
                        try (InputStream in = zf.getInputStream(e)) { unzipClasses(in, classesOut, !name.startsWith("androidx.")); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path p = dir.resolve(n);
                        Files.createDirectories(p.getParent());
                        try (InputStream in = zf.getInputStream(e)) { Files.copy(in, p); }
                    }
                }
            }
            Path mf = dir.resolve("AndroidManifest.xml");
            // An AAR without a manifest gets a null package and is later skipped when per-package
            // R classes are written.
            out.add(new Aar(name, dir, Files.exists(mf) ? manifestPackage(read(mf)) : null));
        }
        return out;
    }

    static void unzipClasses(InputStream jar, Path out, boolean jetify) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files and jar manifests are dropped because classes from many jars are
            // merged into one folder, and module-info files are skipped as well.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path p = out.resolve(n).normalize();
            // An entry name such as "../x" that would resolve outside the output folder after
            // normalising is skipped.
            if (!p.startsWith(out)) continue;
            Files.createDirectories(p.getParent());
            // Jetified classes are written through Files.write, which replaces an existing file of
            // the same name.
            if (jetify && n.endsWith(".class")) Files.write(p, jetify(zin.readAllBytes()));
            else if (n.startsWith("META-INF/services/")) // merge service lists of several jars
                Files.write(p, (new String(zin.readAllBytes(), L1) + "\n").getBytes(L1), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            else Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Old support-library names -> AndroidX (Jetifier's mapping, only the entries these jars use).
     *  Keys ending in '/' map a package prefix; others map one class (and its nested classes). */
    static final Map<String, String> SUPPORT_MAP = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/app/", "androidx/core/app/"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));
    /**
     * The back-reference makes the separator uniform, so a name is either all slashes (internal
     * form) or all dots (source form); the character class stops at ';', so in
     * "Landroid/support/v4/view/ViewPager;" only the class name is matched.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android([/.])support\\1[\\w/.$]+");

    /** Rewrites support-library class names (a/b/C and a.b.C) in a class file's constant pool. */
    static byte[] jetify(byte[] b) {
        String all = new String(b, L1);
        // A quick check on the whole file skips parsing classes that never mention the support
        // library.
        if (!all.contains("android/support/") && !all.contains("android.support.")) return b;
        ByteArrayOutputStream o = new ByteArrayOutputStream(b.length + 512);
        // The first 10 bytes are the magic number, minor and major version and the constant pool
        // count, copied unchanged.
        o.write(b, 0, 10);
        // The count is one more than the number of pool slots, so slots run from 1 to count-1.
        int count = (b[8] & 0xff) << 8 | b[9] & 0xff, pos = 10;
        for (int i = 1; i < count; i++) {
            // Each entry's length in bytes follows from its tag; only Utf8 (tag 1) has a variable
            // length, given by its two-byte length field.
            int tag = b[pos] & 0xff, len = switch (tag) {
                case 1 -> 3 + ((b[pos + 1] & 0xff) << 8 | b[pos + 2] & 0xff);
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 5;
                case 5, 6 -> 9;
                case 7, 8, 16, 19, 20 -> 3;
                case 15 -> 4;
                default -> throw new IllegalStateException("bad constant pool tag " + tag);
            };
            String u = tag == 1 ? new String(b, pos + 3, len - 3, L1) : null;
            // Only Utf8 entries are rewritten, because class, descriptor and string constants all
            // refer to their names through Utf8 entries by index.
            String r = u == null || !u.contains("support") ? u : SUPPORT_NAME.matcher(u).replaceAll(m -> {
                String sep = m.group(1), name = m.group().replace(sep, "/");
                String key = SUPPORT_MAP.keySet().stream().filter(k -> k.endsWith("/") ? name.startsWith(k)
                        : name.equals(k) || name.startsWith(k + "$")).max(Comparator.comparingInt(String::length)).orElse(null);
                return Matcher.quoteReplacement(key == null ? m.group() : (SUPPORT_MAP.get(key) + name.substring(key.length())).replace("/", sep));
            });
            // A changed entry gets its new big-endian length; nothing outside the pool points at
            // byte offsets inside it, so the rest of the file stays valid.
            if (r != null && !r.equals(u)) {
                byte[] rb = r.getBytes(L1);
                o.write(1);
                o.write(rb.length >> 8);
                o.write(rb.length);
                o.write(rb, 0, rb.length);
            } else {
                o.write(b, pos, len);
            }
            pos += len;
            // Long and Double entries take two slots, so the slot counter skips one.
            if (tag == 5 || tag == 6) i++;
        }
        // Everything after the pool (fields, methods, attributes) is copied unchanged.
        o.write(b, pos, b.length - pos);
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- 3. res rewrite for aapt v1

    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * A dimen whose value ends with '%' becomes an item of type dimen.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)\\s*</dimen>");
    /**
     * For attr elements naming android: attributes, only the format attribute is removed, because
     * it is defined by the framework.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"android:[^\"]+\"[^>]*>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/?)>");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([\\w.]+)");
    static final Pattern ID_ITEM = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

    /** Writes dir/res-aapt1 and returns it, or null when the AAR has no resources. */
    static Path rewriteRes(Aar a, int maxApi) throws IOException {
        Path res = a.dir().resolve("res");
        if (!Files.isDirectory(res)) return null;
        Map<Path, String> files = new LinkedHashMap<>();
        try (Stream<Path> s = Files.walk(res)) {
            // Files are sorted so the map, and with it the output and macro order, is the same on
            // each run.
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                Matcher q = API_QUALIFIER.matcher(f.getParent().getFileName().toString());
                // A folder like values-v31 is skipped when 31 exceeds maxApi, for example when
                // maxApi is 30; a folder without a trailing -vNN is always kept.
                if (q.find() && Integer.parseInt(q.group(1)) > maxApi) continue;
                // Keys are paths relative to res; XML files carry their text for editing, other
                // files carry null and are copied as bytes.
                files.put(res.relativize(f), f.toString().endsWith(".xml") ? read(f) : null);
            }
        }
        // The AAR counts as empty only when every file is values XML whose only tags are the
        // prolog, comments and resources; any non-XML file or any other folder makes it non-empty.
        boolean empty = files.entrySet().stream().allMatch(e -> e.getKey().toString().startsWith("values")
                && e.getValue() != null && !e.getValue().matches("(?s).*<(?!\\?|!--|/?resources\\b).*"));
        if (empty) return null;

        // Macros: collect, delete, then inline (repeatedly, for nested macros).
        Map<String, String> macros = new HashMap<>();
        for (Map.Entry<Path, String> e : files.entrySet()) {
            if (e.getValue() == null || !e.getValue().contains("<macro")) continue;
            Matcher m = MACRO.matcher(e.getValue());
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            e.setValue(MACRO.matcher(e.getValue()).replaceAll(""));
        }
        Set<String> ids = new TreeSet<>(), declaredIds = new HashSet<>();
        for (Map.Entry<Path, String> e : files.entrySet()) {
            String t = e.getValue();
            if (t == null) continue;
            // Each pass resolves one level of nesting; an unknown macro is left as written, so the
            // loop stops after 10 passes at most.
            for (int i = 0; i < 10 && t.contains("@macro/"); i++)
                t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            if (e.getKey().toString().startsWith("values")) {
                // A bare <id name="x"/> or <id name="x"></id> is rewritten as an id item.
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                t = ANDROID_ATTR.matcher(t).replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                t = STYLEABLE.matcher(t).replaceAll(m -> Matcher.quoteReplacement(dedupeAttrs(m.group())));
                // Only ids declared in the plain values folder count as declared, so an id
                // declared only in a qualified folder such as values-land is still added by the
                // generated file.
                if (e.getKey().getNameCount() == 2 && e.getKey().getName(0).toString().equals("values")) {
                    Matcher d = ID_ITEM.matcher(t);
                    while (d.find()) declaredIds.add(d.group(1) != null ? d.group(1) : d.group(2));
                }
            }
            // References of the form @id/x and @+id/x are collected from every XML file, layouts
            // included.
            Matcher r = ID_REF.matcher(t);
            while (r.find()) ids.add(r.group(1));
            e.setValue(t);
        }
        // What remains are ids that are referenced but not declared in values; the TreeSet writes
        // them in sorted order.
        ids.removeAll(declaredIds);

        Path out = a.dir().resolve("res-aapt1");
        for (Map.Entry<Path, String> e : files.entrySet()) {
            Path p = out.resolve(e.getKey().toString());
            Files.createDirectories(p.getParent());
            // Non-XML files are copied from the original res folder; edited text is written back
            // in ISO-8859-1, which restores the original bytes outside the edited spans.
            if (e.getValue() == null) Files.copy(res.resolve(e.getKey()), p);
            else Files.writeString(p, e.getValue(), L1);
        }
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(out.resolve("values"));
            // The generated ids file lives in values so aapt defines each referenced id once.
            Files.writeString(out.resolve("values/zz_aapt1_ids.xml"), sb.append("</resources>\n"), L1);
        }
        return out;
    }

    /** Drops a repeated self-closing {@code <attr name="x"/>} inside one declare-styleable. */
    static String dedupeAttrs(String block) {
        Set<String> seen = new HashSet<>();
        // seen.add runs for every attr, so the first occurrence is always kept and only later
        // self-closing repeats are dropped; a repeat with a body stays.
        return STYLEABLE_ATTR.matcher(block).replaceAll(m ->
                !seen.add(m.group(1)) && m.group(2).equals("/") ? "" : Matcher.quoteReplacement(m.group()));
    }

    // ---------------------------------------------------------------- 4. aapt

    static Path manifest(String fallbackPkg) throws IOException {
        Path mf = ROOT.resolve("src/main/AndroidManifest.xml");
        Path gen = ANDROID.resolve("AndroidManifest.xml");
        Files.createDirectories(ANDROID);
        if (Files.exists(mf)) {
            String t = read(mf);
            // A source manifest that already names a package is used as it is.
            if (manifestPackage(t) != null) return mf;
            if (fallbackPkg == null) throw new IllegalStateException("manifest has no package and no --package given");
            // The package is inserted right after the tag name, so "<manifest xmlns:android=..."
            // becomes "<manifest package=\"p\" xmlns:android=...".
            Files.writeString(gen, t.replaceFirst("<manifest\\b", "<manifest package=\"" + fallbackPkg + "\""), L1);
        } else {
            if (fallbackPkg == null) throw new IllegalStateException("no src/main/AndroidManifest.xml and no --package given");
            System.out.println("AndroidRes: no src/main/AndroidManifest.xml, using a minimal one for " + fallbackPkg);
            Files.writeString(gen, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                    + fallbackPkg + "\">\n  <application/>\n</manifest>\n", L1);
        }
        return gen;
    }

    static void runAapt(Path manifest, List<Path> aarRes) throws Exception {
        Path fw = ANDROID.resolve("framework-res.apk");
        // The framework table and manifest are packed into an apk for aapt's -I option.
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(fw))) {
            for (String n : List.of("resources.arsc", "AndroidManifest.xml")) {
                byte[] b = Files.readAllBytes(ANDROID.resolve("framework").resolve(n));
                ZipEntry e = new ZipEntry(n);
                CRC32 crc = new CRC32();
                crc.update(b);
                // STORED entries need their size and CRC set before putNextEntry, because the zip
                // stream writes them into the local header.
                e.setMethod(ZipEntry.STORED);
                e.setSize(b.length);
                e.setCrc(crc.getValue());
                z.putNextEntry(e);
                z.write(b);
            }
        }
        // The R output folder is cleared so that R classes of packages no longer present do not
        // survive.
        deleteTree(R_DIR);
        Files.createDirectories(R_DIR);
        // -m puts R.java under a folder for the package, and --output-text-symbols writes R.txt
        // into target/android, where writeRClasses reads it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", fw.toString(), "-J", R_DIR.toString(),
                "--output-text-symbols", ANDROID.toString(), "-F", ANDROID.resolve("resources.ap_").toString()));
        Path appRes = ROOT.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString())); // first -S wins
        for (Path r : aarRes) cmd.addAll(List.of("-S", r.toString()));
        Path assets = ROOT.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // The command is saved so a failed run can be repeated by hand.
        Files.writeString(ANDROID.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO passes aapt's own messages to the build log.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "); command in target/android/aapt-command.txt");
    }

    // ---------------------------------------------------------------- 5. R classes

    static void writeRClasses(String pkg, List<Aar> aars, List<String> modules, Set<String> noR) throws IOException {
        Path appR = R_DIR.resolve(pkg.replace('.', '/')).resolve("R.java");
        String appRText = read(appR);
        for (String m : modules) {
            if (noR.contains(m) || m.equals(pkg)) continue;
            // A module copy only has its package line changed, so its fields hold the same values
            // as the app's R.
            writeJava(m, appRText.replaceFirst("(?m)^package [\\w.]+;", Matcher.quoteReplacement("package " + m + ";")));
        }
        // The app's R file is read before it is deleted, so module copies still work when the app
        // package is in --no-r.
        if (noR.contains(pkg)) Files.delete(appR);

        Map<String, String> ids = new HashMap<>(); // "type name" -> value, from the app's R.txt
        for (String line : Files.readAllLines(ANDROID.resolve("R.txt"))) {
            // A limit of 4 keeps an int[] value intact: "int[] styleable Foo { 0x7f010001,
            // 0x7f010002 }" splits into type "int[]", kind "styleable", name "Foo" and the whole
            // brace list.
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        // package -> type -> name -> "int"/"int[]" + value; AARs sharing a package are merged.
        Map<String, Map<String, Map<String, String[]>>> byPkg = new TreeMap<>();
        Set<String> missing = new TreeSet<>();
        for (Aar a : aars) {
            Path rtxt = a.dir().resolve("R.txt");
            // AARs without a package, sharing the app's package, with a hand-written R, already
            // covered by a module copy, or without an R.txt get no R here.
            if (a.pkg() == null || a.pkg().equals(pkg) || noR.contains(a.pkg()) || modules.contains(a.pkg()) || !Files.exists(rtxt)) continue;
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String v = ids.get(f[1] + " " + f[2]);
                // A symbol missing from the app's table keeps the AAR's own value and is listed in
                // missing-symbols.txt.
                if (v == null) { missing.add(a.name() + ": " + f[1] + " " + f[2]); v = f[3]; }
                // putIfAbsent lets the first AAR, in file-name order, define a name shared by
                // several AARs of one package; the names' LinkedHashMap keeps R.txt order.
                byPkg.computeIfAbsent(a.pkg(), k -> new TreeMap<>()).computeIfAbsent(f[1], k -> new LinkedHashMap<>())
                        .putIfAbsent(f[2], new String[]{f[0], v});
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String[]>>> p : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\n/** Generated by build/AndroidRes.java. */\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String[]>> t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String[]> f : t.getValue().entrySet())
                    sb.append("    public static final ").append(f.getValue()[0]).append(' ').append(f.getKey()).append(" = ")
                            .append(f.getValue()[1]).append(";\n");
                sb.append("  }\n");
            }
            writeJava(p.getKey(), sb.append("}\n").toString());
        }
        // The missing-symbols list is written even when empty, so it always reflects the latest
        // run.
        Files.write(ANDROID.resolve("missing-symbols.txt"), missing);
        System.out.printf("AndroidRes: R for %s, %d module copies, %d AAR packages (%d symbols without a resource, see target/android/missing-symbols.txt)%n",
                pkg, modules.size(), byPkg.size(), missing.size());
    }

    static void writeJava(String pkg, String text) throws IOException {
        Path p = R_DIR.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(p.getParent());
        Files.writeString(p, text, L1);
    }

    // ---------------------------------------------------------------- helpers

    static String manifestPackage(String manifest) {
        // The package attribute must follow whitespace inside the manifest tag, so an attribute
        // such as xpackage="..." is not taken.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    static List<String> list(String s) {
        // Commas and whitespace both separate items: " a, b c" gives [a, b, c], and null gives an
        // empty list.
        return s == null ? List.of() : Arrays.stream(s.trim().split("[,\\s]+")).filter(x -> !x.isEmpty()).toList();
    }

    static String read(Path p) throws IOException { return Files.readString(p, L1); }

    static void copy(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // Copying with attributes keeps each staged source's original timestamps.
        Files.copy(from, to, StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
    }

    static int copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return 0;
        int n = 0;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) { copy(f, to.resolve(from.relativize(f).toString())); n++; }
        }
        return n;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parent folders, so each folder is empty
            // when deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
