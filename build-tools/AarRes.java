/*
 * Builds a linked resource package and generated R classes for Robolectric tests from an app's res
 * folder and a list of AAR archives, using aapt 1. main runs in a fixed order: it unpacks each AAR
 * and collects its package and R.txt symbols, builds an extra "android" package with framework
 * resources the framework-res dump lacks, adds uses-sdk to the manifest, copies the app resources,
 * links everything, trims the generated R.java files, then writes the test config. sanitize
 * rewrites resource XML before linking, and trimR edits the -J output after it. The out and gen
 * folders are deleted first, so each run starts empty.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/** Links app res + AAR res with Debian's aapt 1 (API 29 framework-res) for Robolectric. Args: key=value. */
public class AarRes {
  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>();
    // Each argument is split at its first '='; one without '=' makes substring throw, and a
    // repeated key keeps its last value.
    for (String s : argv) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
    Path out = Path.of(a.get("out")), gen = Path.of(a.get("gen")), fw = Path.of(a.get("framework"));
    String aapt = a.getOrDefault("aapt", "aapt");
    del(out); del(gen); Files.createDirectories(gen);
    // 1. every AAR: res/ (sanitised for aapt 1), assets/, package name, R.txt symbols
    List<String> cmd = new ArrayList<>(), libRes = new ArrayList<>(), pkgs = new ArrayList<>();
    Map<String, Set<String>> syms = new HashMap<>();
    int n = 0;
    // Each AAR gets its own numbered folder, so two archives with the same file name do not
    // collide.
    for (String f : a.get("aars").split(File.pathSeparator)) {
      if (!f.endsWith(".aar")) continue;
      Path d = out.resolve("aars/" + n++);
      unzip(Path.of(f), d);
      String pkg = attr(read(d.resolve("AndroidManifest.xml")), "package"), rtxt = read(d.resolve("R.txt"));
      // Packages are kept once each; the app's own package is removed later, leaving only library
      // packages for --extra-packages.
      if (pkg != null && !pkgs.contains(pkg)) pkgs.add(pkg);
      if (pkg != null && rtxt != null) for (String l : rtxt.split("\n")) {   // no R.txt: keep the whole R
        String[] w = l.trim().split("\\s+");
        Set<String> k = syms.computeIfAbsent(pkg, x -> new HashSet<>());
        // A line such as "int id foo 0x7f0a0001" adds "id/foo"; lines with fewer than three words
        // add nothing.
        if (w.length > 2) k.add(w[1] + "/" + w[2]);
      }
      if (Files.isDirectory(d.resolve("res"))) { sanitize(d.resolve("res")); libRes.add("-S"); libRes.add(d.resolve("res").toString()); }
      if (Files.isDirectory(d.resolve("assets"))) { libRes.add("-A"); libRes.add(d.resolve("assets").toString()); }
    }
    // 2. "android" extension package: resources newer than API 29 at their real ids (from android-all's android.R)
    Map<String, Set<String>> old = new HashMap<>(); Map<String, Integer> tb = new HashMap<>();
    // In "spec resource 0x01010000 android:attr/theme:", group 1 is the type byte "01", group 2
    // "attr" and group 3 "theme".
    Matcher m = Pattern.compile("spec resource 0x01(\\p{XDigit}{2})\\p{XDigit}{4} android:(\\w+)/(\\S+):").matcher(exec(true, aapt, "dump", "resources", fw.toString()));
    // tb keeps the last type byte seen for each type name.
    while (m.find()) { old.computeIfAbsent(m.group(2), k -> new HashSet<>()).add(m.group(3)); tb.put(m.group(2), Integer.parseInt(m.group(1), 16)); }
    Map<String, String> ph = Map.of("attr", "<attr name='%s'/>", "color", "<color name='%s'>#0000</color>", "dimen", "<dimen name='%s'>0dp</dimen>",
        "integer", "<integer name='%s'>0</integer>", "bool", "<bool name='%s'>false</bool>", "id", "<item type='id' name='%s'/>",
        "string", "<string name='%s'>x</string>", "drawable", "<drawable name='%s'>#0000</drawable>");
    StringBuilder vals = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
    // A null parent loader means android.R is resolved from the androidAll jar alone.
    try (URLClassLoader cl = new URLClassLoader(new URL[]{Path.of(a.get("androidAll")).toUri().toURL()}, null)) {
      for (String t : ph.keySet()) for (var fl : Class.forName("android.R$" + t, false, cl).getFields()) {
        int id = fl.getInt(null);   // skip known names and finalized "staged" ids (other type byte, e.g. 0x01b7....)
        // For id 0x01010660, (id >> 16) & 0xff is 0x01. Types missing from the dump map to -1,
        // which no byte equals, so all their fields are skipped.
        if (old.getOrDefault(t, Set.of()).contains(fl.getName()) || ((id >> 16) & 0xff) != tb.getOrDefault(t, -1)) continue;
        vals.append(String.format(ph.get(t), fl.getName())).append('\n');
        // public.xml pins each placeholder to the id read from android.R.
        pub.append(String.format("<public type='%s' name='%s' id='0x%08x'/>%n", t, fl.getName(), id));
      }
    }
    Path ext = out.resolve("fwext");
    write(ext.resolve("res/values/values.xml"), vals + "</resources>");
    write(ext.resolve("res/values/public.xml"), pub + "</resources>");
    write(ext.resolve("AndroidManifest.xml"), "<manifest package='android'/>");
    exec(false, aapt, "package", "-f", "-x", "-M", ext.resolve("AndroidManifest.xml").toString(), "-S", ext.resolve("res").toString(), "-F", ext + "/fwext.apk");
    // 3. manifest (uses-sdk added as the Android Gradle plugin would) and app res (copied, sanitised)
    String mf = read(Path.of(a.get("manifest")));
    // uses-sdk goes right after the opening manifest tag, only when absent; minSdk and targetSdk
    // default to 24 and 35.
    if (!mf.contains("<uses-sdk")) mf = mf.replaceFirst("(<manifest[^>]*>)", "$1<uses-sdk android:minSdkVersion=\""
        + a.getOrDefault("minSdk", "24") + "\" android:targetSdkVersion=\"" + a.getOrDefault("targetSdk", "35") + "\"/>");
    write(out.resolve("AndroidManifest.xml"), mf);
    String appPkg = attr(mf, "package");
    pkgs.remove(appPkg);
    Path src = Path.of(a.get("res")), app = out.resolve("app-res");
    if (Files.isDirectory(src)) try (var s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {   // aapt 1 has no res/navigation: use res/xml
        // Only a leading "navigation" is replaced, so navigation-v21/nav.xml becomes
        // xml-v21/nav.xml.
        Path t = app.resolve(src.relativize(f).toString().replaceFirst("^navigation", "xml"));
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
      }
      sanitize(app);
    }
    // 4. link
    Collections.addAll(cmd, aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", out + "/AndroidManifest.xml",
        "-I", fw.toString(), "-I", ext + "/fwext.apk", "-J", gen.toString(), "-F", out + "/resources.ap_", "--extra-packages", String.join(":", pkgs));
    if (Files.isDirectory(app)) Collections.addAll(cmd, "-S", app.toString());
    if (Files.isDirectory(src.resolveSibling("assets"))) Collections.addAll(cmd, "-A", src.resolveSibling("assets").toString());
    cmd.addAll(libRes);
    exec(false, cmd.toArray(new String[0]));
    // trimR must run after linking, since it rewrites the R.java files aapt writes into gen.
    trimR(gen, appPkg, syms);
    // 5. Robolectric's build-system config
    write(Path.of(a.get("testConfig"), "com/android/tools/test_config.properties"), "android_merged_manifest=" + out.toAbsolutePath()
        + "/AndroidManifest.xml\nandroid_resource_apk=" + out.toAbsolutePath() + "/resources.ap_\nandroid_custom_package=" + appPkg + "\n");
    System.out.println("AarRes: " + n + " AARs, " + pkgs.size() + " library R packages");
  }

  /**
   * Matches a macro with a quoted name and a body holding no '<'.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

  /** Rewrites what aapt 2 accepts and aapt 1 rejects. */
  static void sanitize(Path res) throws IOException {
    List<Path> xml = new ArrayList<>();
    try (var s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xml::add); }
    Map<String, String> macros = new HashMap<>();
    // Macros from every file are collected before any rewrite, so a reference may use a macro from
    // another file; a repeated name keeps the last value.
    for (Path f : xml) { Matcher m = MACRO.matcher(read(f)); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
    for (Path f : xml) {
      String t = read(f), o = t;
      // Also covers qualified folders such as values-night.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");              // <id/> short form
        // Drops every other attribute, such as format=, on an android: attr, keeping a
        // self-closing slash.
        t = t.replaceAll("<attr ([^>]*?)name=\"(android:[^\"]+)\"[^>]*?(/?)>", "<attr name=\"$2\"$3>");             // format= on android: attr
        // 50%p becomes a fraction item; the pattern also matches unitless numbers such as 0.5.
        t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        t = MACRO.matcher(t).replaceAll("");                                                                           // <macro>: inlined below
      } else t = t.replace("\"@id/", "\"@+id/").replace("@navigation/", "@xml/");                                  // forward @id refs
      // Unknown macro names stay as written; quoteReplacement keeps $ or \ in a value literal.
      if (t.contains("@macro/")) t = Pattern.compile("@macro/([\\w.]+)").matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      // Files are written only when their text changed.
      if (!t.equals(o)) Files.writeString(f, t);
    }
  }

  /** aapt 1 puts every resource in every package's R.java: keep what each AAR's R.txt lists, drop javadoc. */
  static void trimR(Path gen, String appPkg, Map<String, Set<String>> syms) throws IOException {
    List<Path> rs = new ArrayList<>();
    // Path.endsWith compares whole names, so only files named exactly R.java match.
    try (var s = Files.walk(gen)) { s.filter(f -> f.endsWith("R.java")).forEach(rs::add); }
    Pattern field = Pattern.compile("\\s*public static final int(\\[\\])? (\\w+)\\s*=.*"), cls = Pattern.compile("public static final class (\\w+) \\{");
    for (Path r : rs) {
      // gen/com/x/y/R.java gives package com.x.y.
      String pkg = gen.relativize(r.getParent()).toString().replace(File.separatorChar, '.'), type = null;
      // A null keep, for the app's package or one without R.txt symbols, leaves the file's fields
      // untouched.
      Set<String> keep = pkg.equals(appPkg) ? null : syms.get(pkg);
      StringBuilder o = new StringBuilder();
      boolean comment = false, skip = false;
      for (String l : Files.readAllLines(r)) {
        String s = l.trim();
        if (comment) { comment = !s.endsWith("*/"); continue; }
        if (s.startsWith("/*")) { comment = !s.endsWith("*/"); continue; }
        // Drops the remaining lines of a removed array field until its closing "};".
        if (skip) { skip = !s.endsWith("};"); continue; }
        Matcher c = cls.matcher(s), m = field.matcher(l);
        if (c.find()) type = c.group(1);
        // With class id and keep holding only "id/foo", field bar is dropped; an int[] whose
        // initializer continues on later lines sets skip.
        if (m.matches() && keep != null && !keep.contains(type + "/" + m.group(2))) { skip = m.group(1) != null && !s.endsWith(";"); continue; }
        o.append(l).append('\n');
      }
      Files.writeString(r, o);
    }
  }

  static String exec(boolean quiet, String... cmd) throws Exception {
    // stderr is merged and the output read fully before waitFor, so a full pipe cannot stall the
    // child.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String o = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) throw new IllegalStateException(o + "\naapt failed: " + String.join(" ", cmd));
    if (!quiet) for (String l : o.split("\n"))   // noise from the two "android" packages
      if (!l.isBlank() && !l.matches(".*(entry count inconsistent|beyond type entryCount|larger than entry count|Package not found for resource #01).*")) System.out.println(l);
    return o;
  }
  /**
   * Returns the first match or null, also for null xml; name is used as a regex as given.
   */
  static String attr(String xml, String name) { Matcher m = Pattern.compile(name + "=\"([^\"]+)\"").matcher(xml == null ? "" : xml); return m.find() ? m.group(1) : null; }
  /**
   * null stands for a missing file and callers test for it.
   */
  static String read(Path p) throws IOException { return Files.exists(p) ? Files.readString(p) : null; }
  static void write(Path p, String s) throws IOException { Files.createDirectories(p.getParent()); Files.writeString(p, s); }
  /**
   * Reverse order deletes children before their folders; failed deletes are ignored.
   */
  static void del(Path p) throws IOException { if (Files.exists(p)) try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); } }
  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String nm = e.getName();
        // Only res/, assets/, the manifest and R.txt are extracted.
        if (e.isDirectory() || !(nm.startsWith("res/") || nm.startsWith("assets/") || nm.equals("AndroidManifest.xml") || nm.equals("R.txt"))) continue;
        Path t = dest.resolve(nm).normalize();
        // Entries whose normalised path leaves dest, e.g. through "..", are skipped.
        if (t.startsWith(dest)) { Files.createDirectories(t.getParent()); Files.copy(z, t); }
      }
    }
  }
}
