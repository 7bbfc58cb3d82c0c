/*
 * Turns the lock and the listed sources into what the compile and test goals consume. execute
 * clears the class output folders, copies sources into staged roots, and replaces the project's
 * resolved artifacts with jars built from the lock. It then packages resources and writes the
 * Robolectric config. Shared state ties the steps together in order: classpath fills aars and
 * testAars, which resources reads to merge manifests and pass resource folders. Within resources,
 * pins must write public.xml before aapt runs, and aapt's R.txt must exist before libraryRClasses
 * reads it.
 */
package aar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.apache.maven.artifact.Artifact;
import org.apache.maven.artifact.DefaultArtifact;
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager;
import org.apache.maven.model.Resource;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResult;

/**
 * Prepares the app build: stages the listed sources, puts the locked libraries on the classpaths (an aar
 * as its classes.jar and libs/*.jar), compiles the app's and the aars' resources with aapt v1 into
 * target/android/resources.ap_ (app ids pinned to the committed R classes), writes each aar's R class
 * and Robolectric's test_config.properties.
 */
@Mojo(name = "prepare", defaultPhase = LifecyclePhase.GENERATE_SOURCES, requiresDependencyResolution = ResolutionScope.TEST)
public class PrepareMojo extends Base {
    /**
     * Supplies the jar handler given to every artifact that classpath builds.
     */
    @Component
    ArtifactHandlerManager handlers;
    /** Source paths, relative to the repository root, staged for the main and the test compile. */
    @Parameter
    List<String> main = new ArrayList<>();
    @Parameter
    List<String> test = new ArrayList<>();

    /**
     * Set at the start of execute: root is the folder above the project base directory, and out is
     * the build directory.
     */
    private Path root, out;
    /**
     * aars lists every unpacked aar folder in lock order; testAars is the subset whose lock scope
     * is test.
     */
    private final List<Path> aars = new ArrayList<>(), testAars = new ArrayList<>();

    @Override
    public void execute() throws MojoExecutionException {
        root = project.getBasedir().toPath().resolve("..").normalize();
        out = Path.of(project.getBuild().getDirectory());
        try {
            // kotlinc recompiles everything anyway; this drops the classes of removed sources
            delete(Path.of(project.getBuild().getOutputDirectory()));
            delete(Path.of(project.getBuild().getTestOutputDirectory()));
            stage("main", main);
            stage("test", test);
            // The lock-derived jars replace whatever Maven resolved, so later goals that read the
            // project's artifacts see only these.
            project.setResolvedArtifacts(classpath());
            resources();
        } catch (IOException | org.eclipse.aether.resolution.ArtifactResolutionException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

    /** Copies the listed files and folders into target/staged-src/NAME, a source root whose other files are resources. */
    private void stage(String name, List<String> paths) throws IOException {
        Path dir = out.resolve("staged-src").resolve(name);
        // The staged folder is recreated on every run, so sources removed from the list disappear.
        delete(dir);
        Files.createDirectories(dir);
        for (String p : paths) {
            // Paths under stubs/ keep their layout relative to stubs; every other path is placed
            // relative to src/main/java. For example, src/main/java/a/B.kt lands at
            // staged-src/main/a/B.kt.
            Path from = root.resolve(p), base = root.resolve(p.startsWith("stubs/") ? "stubs" : "src/main/java");
            try (Stream<Path> s = Files.walk(from)) {
                // Walking a plain file yields just that file, so list entries may be single files
                // or folders.
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path to = dir.resolve(base.relativize(f).toString());
                    Files.createDirectories(to.getParent());
                    // There is no REPLACE_EXISTING, so each file must come from one listed path
                    // only; a second copy to the same target throws FileAlreadyExistsException.
                    Files.copy(f, to, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        // Non-source files under the staged root become resources.
        Resource r = new Resource();
        r.setDirectory(dir.toString());
        r.addExclude("**/*.java");
        r.addExclude("**/*.kt");
        if (name.equals("main")) {
            project.addCompileSourceRoot(dir.toString());
            project.addResource(r);
        } else {
            project.addTestCompileSourceRoot(dir.toString());
            project.addTestResource(r);
        }
    }

    private static void delete(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts a/b before a, so children are removed before their folders;
            // failed deletes are ignored.
            s.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
        }
    }

    /** The locked libraries as jar artifacts; each aar is unpacked once into target/android/aars. */
    private Set<Artifact> classpath() throws IOException, org.eclipse.aether.resolution.ArtifactResolutionException {
        // Each lock line is scope followed by g:a:type:version, which DefaultArtifact reads as
        // group, artifact, extension and version.
        List<String[]> locked = lines(lock);
        List<ArtifactRequest> requests = new ArrayList<>();
        for (String[] w : locked) {
            requests.add(new ArtifactRequest(new org.eclipse.aether.artifact.DefaultArtifact(w[1]),
                    project.getRemoteProjectRepositories(), null));
        }
        // The loop pairs results.get(i) with locked.get(i), relying on results coming back in
        // request order; any unresolved artifact throws, and execute wraps that.
        List<ArtifactResult> results = repo.resolveArtifacts(session, requests);
        Set<Artifact> set = new LinkedHashSet<>();
        for (int i = 0; i < results.size(); i++) {
            org.eclipse.aether.artifact.Artifact a = results.get(i).getArtifact();
            String scope = locked.get(i)[0];
            List<File> jars = new ArrayList<>();
            if (a.getExtension().equals("aar")) {
                // The folder name includes the version, so a version change unpacks into a fresh
                // folder.
                Path dir = out.resolve("android/aars/" + a.getGroupId() + "_" + a.getArtifactId() + "_" + a.getVersion());
                // .done is written last by unpack, so an unpack cut short is redone, and
                // REPLACE_EXISTING overwrites its partial files.
                if (!Files.exists(dir.resolve(".done"))) unpack(a.getFile().toPath(), dir);
                aars.add(dir);
                if (scope.equals("test")) testAars.add(dir);
                jars.add(dir.resolve("classes.jar").toFile());
                // listFiles returns null when the aar has no libs folder.
                File[] libs = dir.resolve("libs").toFile().listFiles();
                if (libs != null) jars.addAll(List.of(libs));
            } else {
                jars.add(a.getFile());
            }
            for (File jar : jars) {
                // Files that do not exist are skipped, such as an aar with no classes.jar.
                if (!jar.isFile()) continue;
                // For example, libs/foo.jar gets classifier libs-foo.jar, which gives each bundled
                // jar its own coordinates next to classes.jar.
                String classifier = jar.getParentFile().getName().equals("libs") ? "libs-" + jar.getName() : null;
                Artifact m = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), a.getVersion(), scope, "jar",
                        classifier, handlers.getArtifactHandler("jar"));
                m.setFile(jar);
                m.setResolved(true);
                set.add(m);
            }
        }
        return set;
    }

    /** Unzips an aar and copies its res/ to res-aapt1/ in the syntax aapt v1 and an API-29 framework accept. */
    private void unpack(Path aar, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName()).normalize();
                // Normalizing and then checking the prefix skips entries that would land outside
                // dir, such as ../x. Directory entries are skipped because createDirectories makes
                // parents on demand.
                if (e.isDirectory() || !to.startsWith(dir)) continue;
                Files.createDirectories(to.getParent());
                // Files.copy reads the zip stream only up to the end of the current entry.
                Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path to = dir.resolve("res-aapt1").resolve(res.relativize(f).toString());
                Files.createDirectories(to.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                // Rewrites <id name="x"/> as <item type="id" name="x"/>. It also drops the
                // android:lStar attr declaration, style items naming it, and any android:lStar
                // attribute.
                Files.writeString(to, Files.readString(f)
                        .replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                        .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                        .replaceAll("\\s+android:lStar=\"[^\"]*\"", ""));
            }
        }
        Files.createFile(dir.resolve(".done"));
    }

    private void resources() throws IOException, MojoExecutionException {
        Path android = out.resolve("android"), res = root.resolve("src/main/res");
        // the app's manifest with the components of the test libraries (ui-test-manifest's ComponentActivity)
        String merged = Files.readString(root.resolve("src/main/AndroidManifest.xml"));
        // The pattern needs a bare <application> tag, so a test aar whose application tag carries
        // attributes contributes nothing.
        for (Path aar : testAars) {
            Matcher m = Pattern.compile("<application>(.*)</application>", Pattern.DOTALL)
                    .matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (m.find()) merged = merged.replace("</application>", m.group(1) + "</application>");
        }
        Path manifest = android.resolve("AndroidManifest.xml");
        Files.createDirectories(android);
        Files.writeString(manifest, merged);
        // Writes pins/values/public.xml, which is passed as the first -S folder.
        pins(res, android.resolve("pins/values"));
        // -m -J writes the app's R.java into app-r. --output-text-symbols writes android/R.txt,
        // which libraryRClasses reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--no-crunch", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", android.resolve("resources.ap_").toString(), "-m", "-J", android.resolve("app-r").toString(),
                "--output-text-symbols", android.toString(), "--min-sdk-version", "21", "--target-sdk-version", "35",
                "-S", android.resolve("pins").toString(), "-S", res.toString()));
        for (Path aar : aars) {
            if (Files.isDirectory(aar.resolve("res-aapt1"))) cmd.addAll(List.of("-S", aar.resolve("res-aapt1").toString()));
        }
        Files.createDirectories(android.resolve("app-r"));
        try {
            // inheritIO sends aapt's output into the build log; any non-zero exit fails the goal.
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new MojoExecutionException("aapt failed");
        } catch (InterruptedException e) {
            throw new MojoExecutionException("aapt interrupted", e);
        }
        libraryRClasses(android);
        Path config = android.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Takes the first package attribute in the merged manifest, which is the app's own because
        // the app's manifest text comes first.
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        pkg.find();
        Files.writeString(config, "android_resource_apk=" + android.resolve("resources.ap_")
                + "\nandroid_merged_manifest=" + manifest + "\nandroid_merged_resources=" + res
                + "\nandroid_merged_assets=" + root.resolve("src/main/assets") + "\nandroid_custom_package=" + pkg.group(1) + "\n");
        // Adding test-config as a test resource places the file at
        // com/android/tools/test_config.properties on the test classpath.
        Resource r = new Resource();
        r.setDirectory(android.resolve("test-config").toString());
        project.addTestResource(r);
    }

    /**
     * Writes public.xml pinning every resource of res that the committed R classes (all R.java files under
     * src/main/java) name to its committed id, so the app's R classes stay right as resources are added.
     */
    private void pins(Path res, Path values) throws IOException {
        // Maps type/field to a hex id. For example, static int app_name = 2131689500; inside class
        // string gives string/app_name → 0x7f0f001c.
        Map<String, String> ids = new TreeMap<>();
        // The field pattern misses int[] styleable arrays, and the styleable index fields it does
        // catch never match a found key.
        Pattern type = Pattern.compile("static final class (\\w+)"), field = Pattern.compile("static int (\\w+) = (\\d+);");
        try (Stream<Path> s = Files.walk(root.resolve("src/main/java"))) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                String t = null;
                for (String line : Files.readAllLines(f)) {
                    Matcher m = type.matcher(line), v = field.matcher(line);
                    if (m.find()) t = m.group(1);
                    else if (v.find()) ids.put(t + "/" + v.group(1), String.format("0x%08x", Integer.parseInt(v.group(2))));
                }
            }
        }
        // A field name differs from its resource name when the name holds . : or -. For example,
        // style Theme.App has the key style/Theme_App and the value Theme.App.
        Map<String, String> found = new TreeMap<>(); // type/field -> resource name
        Pattern tag = Pattern.compile("<([\\w-]+)([^>]*)>"), name = Pattern.compile("\\bname=\"([^\"]+)\""),
                itemType = Pattern.compile("\\btype=\"(\\w+)\""), newId = Pattern.compile("@\\+id/(\\w+)");
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Qualifiers are cut from the folder name: values-night becomes values and
                // drawable-v24 becomes drawable.
                String dir = f.getParent().getFileName().toString().split("-")[0], file = f.getFileName().toString();
                // Non-XML files give empty text, so they add only their file entry.
                String text = file.endsWith(".xml") ? Files.readString(f) : "";
                for (Matcher m = newId.matcher(text); m.find(); ) found.put("id/" + m.group(1), m.group(1));
                if (!dir.equals("values")) {
                    // A file resource is keyed by folder type and the name up to its first dot, so
                    // layout/main.xml gives layout/main and bg.9.png gives drawable/bg.
                    found.put(dir + "/" + file.substring(0, file.indexOf('.')), file.substring(0, file.indexOf('.')));
                    continue;
                }
                // Closing tags do not match, and tags with no name attribute, such as <resources>,
                // are skipped.
                for (Matcher m = tag.matcher(text); m.find(); ) {
                    Matcher n = name.matcher(m.group(2)), it = itemType.matcher(m.group(2));
                    // An item takes its type attribute; string-array and integer-array become
                    // array; any other tag, such as string, color or style, names its own type.
                    String t = m.group(1).equals("item") ? (it.find() ? it.group(1) : null)
                            : m.group(1).endsWith("array") ? "array" : m.group(1);
                    if (t != null && n.find()) found.put(t + "/" + n.group(1).replaceAll("[.:-]", "_"), n.group(1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<resources>\n");
        for (Map.Entry<String, String> e : found.entrySet()) {
            String id = ids.get(e.getKey());
            String t = e.getKey().substring(0, e.getKey().indexOf('/'));
            // Resources with no committed id are not pinned, so aapt assigns their ids.
            if (id == null) continue;
            xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>%n", t, e.getValue(), id));
            // an id made by @+id in a layout counts as defined only after the public check
            if (t.equals("id")) xml.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", e.getValue()));
        }
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), xml.append("</resources>\n"));
    }

    /** Writes PACKAGE.R for each aar package with the symbols of the aar's R.txt and the ids of the final R.txt. */
    private void libraryRClasses(Path android) throws IOException {
        // Each R.txt line is split into four words, for example int string app_name 0x7f0f001c;
        // the limit of four keeps a styleable array's braces whole in the value.
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] w = line.split(" ", 4);
            ids.put(w[1] + " " + w[2], w[3]);
        }
        Map<String, Map<String, Set<String>>> packages = new TreeMap<>(); // package -> type -> field lines
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path aar : aars) {
            if (!Files.isRegularFile(aar.resolve("R.txt")) || !Files.isRegularFile(aar.resolve("AndroidManifest.xml"))) continue;
            Matcher p = pkg.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (!p.find()) continue;
            for (String line : Files.readAllLines(aar.resolve("R.txt"))) {
                String[] w = line.split(" ", 4);
                if (w.length < 4) continue;
                // A name holding _android_lStar, which res-aapt1 no longer defines, also falls
                // back to _lStar. For example, ColorStateListItem_android_lStar is looked up as
                // ColorStateListItem_lStar.
                String id = ids.getOrDefault(w[1] + " " + w[2], ids.get(w[1] + " " + w[2].replace("_android_lStar", "_lStar")));
                // Symbols missing from the final R.txt still compile: an int gets 0 and an int[]
                // gets an empty initializer.
                if (id == null) id = w[0].equals("int") ? "0" : "{ }";
                // Sorted maps and sets make the output order stable and merge identical lines from
                // aars that share a package.
                packages.computeIfAbsent(p.group(1), k -> new TreeMap<>()).computeIfAbsent(w[1], k -> new java.util.TreeSet<>())
                        .add("        public static " + w[0] + " " + w[2] + " = " + id + ";\n");
            }
        }
        Path src = android.resolve("r-src");
        for (Map.Entry<String, Map<String, Set<String>>> p : packages.entrySet()) {
            StringBuilder java = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : p.getValue().entrySet()) {
                java.append("    public static final class ").append(t.getKey()).append(" {\n");
                t.getValue().forEach(java::append);
                java.append("    }\n");
            }
            Path file = src.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }
        // Adds the generated R classes as a main source root next to the staged sources.
        project.addCompileSourceRoot(src.toString());
    }
}
