/*
 * Prepares an Android build for plain Java compilation. It reads two path-separated lists of AAR
 * archives from target, extracts each AAR into target/aars, and unpacks its jars into
 * target/classes or target/test-classes. It then runs aapt once to write R sources and
 * target/resources.ap_. Runtime AARs also add their patched res folders and, when they ship a
 * non-empty R.txt, their manifest package to --extra-packages. After aapt succeeds, every file
 * under src/main/assets is copied into resources.ap_ through a zip file system. Both list files
 * must exist, or read throws before anything is extracted.
 */
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling: unpacks each AAR that Maven resolved, puts its classes
 * on the compile (or test) classpath, and runs aapt once to make R and target/resources.ap_.
 */
public class AarHelper {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Set<String> runtime = read(target.resolve("aars-runtime.txt"));
        // Runtime entries come first and keep their order. An AAR named in both lists appears once
        // and counts as runtime, because the classes folder is chosen by membership in runtime.
        Set<String> all = new LinkedHashSet<>(runtime);
        all.addAll(read(target.resolve("aars-test.txt")));
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base + "/src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", base + "/src/main/res"));
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : all) {
            // Each AAR gets a folder named after its file name: x.aar extracts to
            // target/aars/x.aar.
            Path dir = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
            unzip(Paths.get(aar), dir);
            Path classes = target.resolve(runtime.contains(aar) ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            // Class files with the same name are overwritten, so the jar unpacked last wins.
            for (Path jar : jars) unzip(jar, classes);
            // Test-only AARs stop here, so their resources and packages never reach aapt.
            if (!runtime.contains(aar)) continue;
            if (Files.isDirectory(dir.resolve("res"))) {
                patchResources(dir.resolve("res"));
                // Each patched AAR res folder is appended as another -S, in the order the AARs
                // were listed.
                cmd.addAll(Arrays.asList("-S", dir.resolve("res").toString()));
            }
            Path rTxt = dir.resolve("R.txt");
            // Only AARs with a non-empty R.txt get an R class under their own package. The package
            // is the first package attribute found anywhere in the manifest text.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // stubs/res holds the resources of the com.zero.magicshow stand-in.
        if (Files.isDirectory(base.resolve("stubs/res"))) {
            cmd.addAll(Arrays.asList("-S", base + "/stubs/res"));
            packages.add("com.zero.magicshow");
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        cmd.addAll(Arrays.asList("-J", target + "/generated-sources/r",
                "--extra-packages", String.join(":", packages), "-F", target + "/resources.ap_"));
        // aapt shares this process's console. A non-zero exit stops the build before any assets
        // are copied.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // aapt v1 refuses asset names outside ASCII (the app's JSON files), so the assets go in here.
        Path assets = base.resolve("src/main/assets");
        // resources.ap_ is a zip, so it is opened as a file system and edited in place.
        // src/main/assets must exist, or Files.walk throws.
        try (FileSystem apk = FileSystems.newFileSystem(target.resolve("resources.ap_"), (ClassLoader) null);
             Stream<Path> files = Files.walk(assets)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path to = apk.getPath("assets", assets.relativize(f).toString());
                // The zip file system needs parent folders created before a file can be copied
                // into them.
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Splits a file of path-separated entries. trim drops the trailing newline and empty pieces
     * are skipped, so an empty file gives an empty set. Example: "a.aar:b.aar" plus a newline,
     * with ':' as separator, yields a.aar then b.aar.
     */
    private static Set<String> read(Path file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) if (!s.isEmpty()) set.add(s);
        return set;
    }

    private static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Normalising makes an entry such as ../x resolve outside dir, where the
                // startsWith check skips it. Directory entries are skipped too, since folders are
                // created on demand for each file.
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory() || !out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // Copying from the stream reads only the current entry, because ZipInputStream
                // ends each entry at its boundary.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the few forms that aapt v1 rejects in newer AAR resources. */
    private static void patchResources(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f), t;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // In values folders, format is removed from android: attr declarations whether
                    // it comes after or before name. For example, <attr name="android:x"
                    // format="y"/> becomes <attr name="android:x"/>, and <id name="a"/> becomes
                    // <item type="id" name="a"/>.
                    t = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                } else {
                    // Outside values folders, each "@id/ reference becomes "@+id/, so the id is
                    // created where it is referenced.
                    t = s.replace("\"@id/", "\"@+id/");
                }
                // Files are written only when a replacement changed them, so already-valid files
                // keep their timestamps.
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }
}
