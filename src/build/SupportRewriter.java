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
 * library, which no registry serves beside AndroidX. Maps their android/support references in the
 * given class folder to the AndroidX names.
 */
public class SupportRewriter {
    static final String[][] MAP = {
            {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/", "androidx/core/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/", "androidx/appcompat/widget/"},
            {"android/support/v7/app/", "androidx/appcompat/app/"},
            {"android/support/design/widget/", "com/google/android/material/appbar/"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        List<Path> classes;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            ClassReader reader = new ClassReader(in);
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
            changed++;
        }
        System.out.println("SupportRewriter: " + changed + " classes rewritten");
    }
}
