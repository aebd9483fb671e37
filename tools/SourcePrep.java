import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Puts the first-commit sources that are in the build into one source root (run with:
 * java tools/SourcePrep.java ...).
 *
 * <pre>java SourcePrep.java BASEDIR LIST OUT_DIR</pre>
 *
 * LIST is out-of-build.tsv: one row per source that is still out of the build, "path TAB reason",
 * the path relative to BASEDIR (lines starting with # are comments). Every other file under
 * BASEDIR/src/main/java is linked into OUT_DIR at the same relative path, which the pom makes the
 * main source directory for kotlinc and javac.
 */
public class SourcePrep {
  public static void main(String[] args) throws IOException {
    Path base = Path.of(args[0]).toAbsolutePath();
    Path src = base.resolve("src/main/java");
    Path out = Path.of(args[2]).toAbsolutePath();
    Set<String> excluded = new HashSet<>();
    for (String line : Files.readAllLines(Path.of(args[1]))) {
      if (line.isBlank() || line.startsWith("#")) continue;
      excluded.add(line.split("\t", 2)[0].trim());
    }
    if (Files.exists(out)) {
      try (Stream<Path> old = Files.walk(out)) {
        for (Path p : old.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
      }
    }
    Files.createDirectories(out);
    List<Path> files;
    try (Stream<Path> all = Files.walk(src)) {
      files = all.filter(Files::isRegularFile).toList();
    }
    int in = 0;
    for (Path f : files) {
      String rel = base.relativize(f).toString().replace('\\', '/');
      if (excluded.contains(rel)) continue;
      Path link = out.resolve(src.relativize(f));
      Files.createDirectories(link.getParent());
      Files.createSymbolicLink(link, f);
      in++;
    }
    System.out.printf("SourcePrep: %d of %d sources in the build, %d listed out%n",
        in, files.size(), files.size() - in);
  }
}
