// Rewrites the old support-library names in compiled library classes to their androidx names, as the
// Android build's Jetifier does for libraries built against the support library (ARouter 1.5.2).
// Usage (tools/android-prepare.sh): java -cp asm.jar:asm-commons.jar tools/Jetify.java <classes dir>...
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    // Fragment left android/support/v4/app for a package of its own; the rest of it went to androidx/core/app
    static final String FRAGMENT = "android/support/v4/app/Fragment";
    static final Map<String, String> PACKAGES = Map.of(
            "android/support/v4/app/", "androidx/core/app/",
            "android/support/annotation/", "androidx/annotation/");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (name.equals(FRAGMENT)) return "androidx/fragment/app/Fragment";
                for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                return name;
            }
        };
        for (String dir : args) {
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                    ClassWriter cw = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(cw, remapper), 0);
                    Files.write(p, cw.toByteArray());
                }
            }
        }
    }
}
