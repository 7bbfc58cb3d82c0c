package aar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;

/** What both goals share: the project, the resolver and the lock file (`scope g:a:type:version` a line). */
abstract class Base extends AbstractMojo {
    @Parameter(defaultValue = "${project}", readonly = true)
    MavenProject project;
    @Parameter(defaultValue = "${repositorySystemSession}", readonly = true)
    RepositorySystemSession session;
    @Component
    RepositorySystem repo;
    /**
     * Resolved from the module folder, so the lock sits one level up, at the repository root.
     */
    @Parameter(defaultValue = "${project.basedir}/../android-deps.lock")
    File lock;

    /** The non-blank, non-comment lines of a file, split into words. */
    static List<String[]> lines(File file) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath())) {
            line = line.trim();
            // Words split on any run of whitespace. A # marks a comment only at the start of a
            // trimmed line.
            if (!line.isEmpty() && !line.startsWith("#")) out.add(line.split("\\s+"));
        }
        return out;
    }
}
