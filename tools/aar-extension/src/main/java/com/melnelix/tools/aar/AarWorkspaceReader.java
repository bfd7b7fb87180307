/*
 * Resolves jar or aar requests for artifacts that are packaged as AAR into a merged classes jar,
 * and returns null in every other case so that normal Maven resolution goes ahead. findArtifact
 * filters the request and, for a jar, uses the POM's packaging to tell AARs apart. It then
 * resolves the .aar through system and hands it to explode, which builds the jar and the extracted
 * directory beside it and reuses them on later calls. The system and legacy fields must be set
 * before findArtifact runs, because it dereferences both without checking.
 */
package com.melnelix.tools.aar;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.inject.*;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.LegacySupport;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.repository.*;
import org.eclipse.aether.resolution.*;

/**
 * Project-scoped WorkspaceReader (Maven's DefaultMaven chains those of build extensions after the
 * reactor reader). For jar/aar requests of artifacts packaged as AAR it returns a jar holding the
 * AAR's classes.jar + libs/*.jar, cached as <a>-<v>-aar-classes.jar beside the .aar in ~/.m2, and
 * the AAR exploded to <a>-<v>-aar/ (res, R.txt, AndroidManifest.xml, assets).
 */

public class AarWorkspaceReader implements WorkspaceReader {
  /**
   * Per-thread flag that stays set while this reader runs its own POM and AAR resolution, so
   * nested lookups on the same thread return null instead of recursing back into this logic.
   */
  private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
  private final WorkspaceRepository repo = new WorkspaceRepository("aar-classes");
  RepositorySystem system;
  LegacySupport legacy;

  public AarWorkspaceReader() { if (Boolean.getBoolean("aar.debug")) System.err.println("[aar] reader created"); }
  @Override public WorkspaceRepository getRepository() { return repo; }
  @Override public List<String> findVersions(Artifact a) { return Collections.emptyList(); }

  @Override public File findArtifact(Artifact a) {
    String ext = a.getExtension();
    if (Boolean.getBoolean("aar.debug")) System.err.println("[aar] findArtifact " + a);
    // Only unclassified jar or aar requests go on; for example, a jar with a "sources" classifier
    // returns null straight away.
    if (!(ext.equals("jar") || ext.equals("aar")) || !a.getClassifier().isEmpty() || BUSY.get()) return null;
    RepositorySystemSession s = legacy.getRepositorySession();
    MavenSession ms = legacy.getSession();
    if (s == null || ms == null) return null;
    File base = s.getLocalRepository().getBasedir();
    // An ordinary jar already in the local repository ends the lookup here, before any POM is
    // resolved.
    if (ext.equals("jar")) {
      File localJar = new File(base, s.getLocalRepositoryManager().getPathForLocalArtifact(a));
      if (localJar.isFile()) return null;              // a real jar: normal resolution
    }
    BUSY.set(true);
    try {
      List<RemoteRepository> remotes = remotes(ms);
      if (ext.equals("jar")) {
        Artifact pom = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom", a.getVersion());
        File pomFile = system.resolveArtifact(s, new ArtifactRequest(pom, remotes, null)).getArtifact().getFile();
        String txt = new String(Files.readAllBytes(pomFile.toPath()), "UTF-8");
        // Plain text match: a POM counts as AAR only if it contains this exact string.
        if (!txt.contains("<packaging>aar</packaging>")) return null;
      }
      Artifact aar = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "aar", a.getVersion());
      File aarFile = system.resolveArtifact(s, new ArtifactRequest(aar, remotes, null)).getArtifact().getFile();
      return explode(aarFile);
    } catch (Exception e) {
      if (Boolean.getBoolean("aar.debug")) e.printStackTrace();
      return null;                                      // let Maven report its own error
    } finally {
      // Cleared even when resolution throws, so later lookups on this thread are not blocked for
      // good.
      BUSY.set(false);
    }
  }

  private static List<RemoteRepository> remotes(MavenSession ms) {
    MavenProject p = ms.getCurrentProject();
    // Falls back to the first reactor project when there is no current project; if there are no
    // projects at all, the remote list is empty and only local files can resolve.
    if (p == null && ms.getProjects() != null && !ms.getProjects().isEmpty()) p = ms.getProjects().get(0);
    return p != null ? p.getRemoteProjectRepositories() : Collections.emptyList();
  }

  /** aar -> <name>-aar-classes.jar (classes.jar + libs/*.jar) and <name>-aar/ (everything else). */
  static synchronized File explode(File aarFile) throws IOException {
    String stem = aarFile.getName().replaceAll("\\.aar$", "");
    File jar = new File(aarFile.getParentFile(), stem + "-aar-classes.jar");
    File dir = new File(aarFile.getParentFile(), stem + "-aar");
    // Cache hit: the jar is at least as new as the .aar and the directory exists.
    if (jar.isFile() && jar.lastModified() >= aarFile.lastModified() && dir.isDirectory()) return jar;
    // Writes to a temporary file and moves it into place at the end, so the cached jar name never
    // points at a half-written jar.
    File tmp = new File(jar.getPath() + ".tmp");
    Set<String> seen = new HashSet<>();
    try (ZipFile zf = new ZipFile(aarFile); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream in = new ZipInputStream(zf.getInputStream(e))) {
            for (ZipEntry ie; (ie = in.getNextEntry()) != null; ) {
              String in_ = ie.getName();
              // The first entry with a given name wins across classes.jar and libs jars; signature
              // files are dropped because they would not match the merged content.
              if (!seen.add(in_) || in_.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
              out.putNextEntry(new ZipEntry(in_));
              in.transferTo(out);
              out.closeEntry();
            }
          }
        } else if (!e.isDirectory()) {
          File f = new File(dir, n);
          // Skips entries whose normalized path leaves the target directory, such as "../x".
          if (!f.toPath().normalize().startsWith(dir.toPath())) continue;
          f.getParentFile().mkdirs();
          try (InputStream in = zf.getInputStream(e)) { Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING); }
        }
      }
      // ZipOutputStream refuses to close with no entries, so an AAR with no classes still yields a
      // valid jar.
      if (seen.isEmpty()) { out.putNextEntry(new ZipEntry("META-INF/")); out.closeEntry(); }
    }
    Files.move(tmp.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    // Created even when there were no resources, so the cache check above succeeds on the next
    // call.
    dir.mkdirs();
    return jar;
  }
}
