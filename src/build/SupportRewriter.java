/*
 * Rewrites compiled classes in place so that their references to old Android support-library names
 * point at AndroidX and Material names instead. The first argument is the class folder and each
 * later argument is a package folder under it; every .class file found under those folders is
 * collected first. Classes whose bytes contain no "android/support/" are skipped. The others are
 * passed through ASM's ClassRemapper, which calls map for each internal class name, and the result
 * is written back over the same file.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build-time helper: SmartRefreshLayout 2.0.5 and android-crop are built against the old support
 * library, which no registry serves beside AndroidX. Maps their android/support references to the
 * AndroidX names, in the classes of the given packages (args: class folder, package folders...).
 * AndroidX core keeps some classes under android/support names of its own: those stay.
 */
public class SupportRewriter {
    /**
     * Prefix pairs, tried in order, where the first match wins, so a specific class must come
     * before its package: "android/support/v4/view/ViewPager$OnPageChangeListener" becomes
     * "androidx/viewpager/widget/ViewPager$OnPageChangeListener", while
     * "android/support/v4/view/ViewCompat" falls through to "androidx/core/view/ViewCompat".
     */
    static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    // Only the matched prefix is swapped and the rest of the name is kept, so
                    // nested classes ("$...") and subpackages follow their outer name.
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                // An unmatched name is returned as is, which leaves the support names AndroidX
                // core keeps itself untouched.
                return name;
            }
        };
        List<Path> classes;
        classes = new java.util.ArrayList<>();
        // args[0] is only the root; with no package folders after it nothing is collected and
        // nothing is written.
        for (int i = 1; i < args.length; i++) {
            try (Stream<Path> s = Files.walk(Paths.get(args[0], args[i]))) {
                classes.addAll(s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList()));
            }
        }
        int changed = 0;
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to one char, so the ASCII name in the constant pool shows
            // up as a plain substring without parsing the class.
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            ClassReader reader = new ClassReader(in);
            // Flags 0 make ASM compute no frames or max sizes; the existing ones are copied
            // through, which holds because only names change.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
            // Counts every class that passed the substring check, including one whose support
            // names were all kept.
            changed++;
        }
        System.out.println("SupportRewriter: " + changed + " classes rewritten");
    }
}
