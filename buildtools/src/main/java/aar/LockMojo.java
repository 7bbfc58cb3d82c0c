/*
 * Builds the lock as a fixed set of library versions. execute splits the list into roots and
 * exclusions and loads forced versions from the project's dependencyManagement. It then repeats a
 * breadth-first walk over the POM descriptors of the current versions, with ask raising entries in
 * the shared version map, until a whole round raises nothing. The described cache keeps each POM
 * read across rounds, while scope is rebuilt every round. Last, the packaging of each reached
 * library's POM in the local repository picks its type.
 */
package aar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.maven.artifact.versioning.ComparableVersion;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.resolution.ArtifactDescriptorException;
import org.eclipse.aether.resolution.ArtifactDescriptorRequest;
import org.eclipse.aether.resolution.ArtifactDescriptorResult;

/**
 * Writes the lock from the top-level list (`scope g:a:version` and `exclude g:a` lines): every library the
 * roots reach, each at the highest version any reached POM asks for, a POM's dependencyManagement entries
 * of its own group counting as asks (androidx keeps its groups aligned so), the pom's own
 * dependencyManagement forcing a version, and typed by the packaging of the chosen version's POM.
 * Maven's own nearest-wins choice and the type-less POMs of aar libraries make plain dependencies fail.
 */
@Mojo(name = "lock")
public class LockMojo extends Base {
    @Parameter(defaultValue = "${project.basedir}/../android-deps.txt")
    File deps;
    /**
     * Off unless the lock property is true (for example -Dlock=true), so a plain build leaves the
     * lock file alone.
     */
    @Parameter(property = "lock", defaultValue = "false")
    boolean run;

    /**
     * Maps g:a to the version chosen so far; it survives rounds and only ever rises.
     */
    private final Map<String, String> version = new HashMap<>();
    private final Map<String, String> forced = new HashMap<>();
    /**
     * Keyed by g:a:pom:v. computeIfAbsent does not store a null result, so a missing POM is
     * requested and warned about again each time it is dequeued.
     */
    private final Map<String, ArtifactDescriptorResult> described = new HashMap<>();

    @Override
    public void execute() throws MojoExecutionException {
        if (!run) return;
        try {
            List<String[]> roots = new ArrayList<>();
            Set<String> excluded = new HashSet<>();
            for (String[] w : lines(deps)) {
                if (w[0].equals("exclude")) excluded.add(w[1]);
                else roots.add(w);
            }
            for (org.apache.maven.model.Dependency d : project.getDependencyManagement().getDependencies()) {
                forced.put(d.getGroupId() + ":" + d.getArtifactId(), d.getVersion());
            }
            Map<String, String> scope = new LinkedHashMap<>();
            boolean changed = true;
            // Round 0 always reports a change when there are roots, because every first ask
            // returns true, so at least two rounds run; ten rounds that all change fail the goal.
            for (int round = 0; changed; round++) {
                if (round == 10) throw new MojoExecutionException("versions do not settle");
                changed = false;
                // Which libraries are reachable depends on the versions just raised, so scope is
                // rebuilt each round while version keeps its values.
                scope.clear();
                Deque<String> queue = new ArrayDeque<>();
                for (String[] root : roots) {
                    // For example, compile androidx.core:core:1.12.0 gives ga androidx.core:core
                    // and version 1.12.0.
                    String ga = root[1].substring(0, root[1].lastIndexOf(':'));
                    changed |= ask(ga, root[1].substring(ga.length() + 1));
                    // Every root is enqueued before the walk starts, so a root keeps its own
                    // listed scope rather than one it would inherit from another library.
                    if (scope.putIfAbsent(ga, root[0]) == null) queue.add(ga);
                }
                while (!queue.isEmpty()) {
                    String ga = queue.poll();
                    ArtifactDescriptorResult d = describe(ga + ":pom:" + version.get(ga));
                    if (d == null) continue;
                    for (Dependency dep : d.getDependencies()) {
                        String s = dep.getScope();
                        // Optional dependencies and test, provided, system or import scopes are
                        // not followed; an empty scope counts as compile.
                        if (dep.isOptional() || !(s.isEmpty() || s.equals("compile") || s.equals("runtime"))) continue;
                        String k = key(dep.getArtifact());
                        if (excluded.contains(k)) continue;
                        changed |= ask(k, dep.getArtifact().getVersion());
                        // A library takes the scope of whichever library first reached it in this
                        // round.
                        if (scope.putIfAbsent(k, scope.get(ga)) == null) queue.add(k);
                    }
                    for (Dependency m : d.getManagedDependencies()) {
                        // Only managed entries in ga's own group count: a POM in
                        // androidx.compose.ui raises androidx.compose.ui:ui-graphics but nothing
                        // from other groups. These raise versions without queueing anything.
                        if (m.getArtifact().getGroupId().equals(ga.substring(0, ga.indexOf(':')))) {
                            changed |= ask(key(m.getArtifact()), m.getArtifact().getVersion());
                        }
                    }
                }
            }
            List<String> out = new ArrayList<>();
            Pattern packaging = Pattern.compile("<packaging>\\s*(\\w+)\\s*</packaging>");
            for (Map.Entry<String, String> e : scope.entrySet()) {
                String[] ga = e.getKey().split(":");
                String v = version.get(e.getKey());
                File pom = new File(session.getLocalRepository().getBasedir(), session.getLocalRepositoryManager()
                        .getPathForLocalArtifact(new DefaultArtifact(ga[0], ga[1], "pom", v)));
                Matcher m = packaging.matcher(pom.isFile() ? Files.readString(pom.toPath()) : "");
                // A missing POM file, or one with no packaging tag, counts as jar.
                String type = m.find() ? m.group(1) : "jar";
                // Libraries with pom packaging have no jar or aar to lock, so they are left out.
                if (type.equals("pom")) continue;
                out.add(e.getValue() + " " + e.getKey() + ":" + (type.equals("aar") ? "aar" : "jar") + ":" + v);
            }
            // Natural order groups lines by scope, then by coordinates.
            out.sort(null);
            Files.write(lock.toPath(), out);
            getLog().info("locked " + out.size() + " libraries in " + lock);
        } catch (java.io.IOException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

    private static String key(Artifact a) {
        return a.getGroupId() + ":" + a.getArtifactId();
    }

    /** Raises ga to v (a range counts as its lower end) unless forced; true if it rose. */
    private boolean ask(String ga, String v) {
        // For example, [1.2,2.0) becomes 1.2 and [1.5] becomes 1.5.
        v = v.replaceAll("[\\[\\]()]", "").split(",")[0];
        String want = forced.getOrDefault(ga, v);
        String had = version.get(ga);
        // ComparableVersion orders 1.10.0 above 1.9.0, which a plain string compare would not; an
        // equal or lower ask leaves the entry unchanged.
        if (had != null && new ComparableVersion(had).compareTo(new ComparableVersion(want)) >= 0) return false;
        version.put(ga, want);
        return true;
    }

    /** The POM model of g:a:pom:v, or null (logged) where the mirror lacks it: losing paths may ask for such. */
    private ArtifactDescriptorResult describe(String coords) {
        return described.computeIfAbsent(coords, c -> {
            try {
                return repo.readArtifactDescriptor(session,
                        new ArtifactDescriptorRequest(new DefaultArtifact(c), project.getRemoteProjectRepositories(), null));
            } catch (ArtifactDescriptorException e) {
                getLog().warn(e.getMessage());
                return null;
            }
        });
    }
}
