package uni.tanmoApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h720dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResShotTmpTest {
    @Test
    public void shots() throws Exception {
        File dir = new File(ResShotTmpTest.class.getClassLoader().getResource("uni/tanmoApp/databinding").toURI());
        File out = new File("/tmp/res-work/shots"); out.mkdirs();
        java.util.List<String> names = new java.util.ArrayList<>(java.util.Arrays.asList(dir.list()));
        java.util.Collections.sort(names);
        Bitmap sheet = null; int idx = 0; int sheetNo = 0;
        android.graphics.Paint tp = new android.graphics.Paint(); tp.setColor(0xFFFF0000); tp.setTextSize(22);
        for (String file : names) {
            if (!file.endsWith("Binding.class")) continue;
            String name = file.replace(".class", "");
            try {
                ActivityController<Activity> c = Robolectric.buildActivity(Activity.class);
                Activity a = c.get();
                a.setTheme(R.style.AppTheme);
                c.create();
                Class<?> type = Class.forName("uni.tanmoApp.databinding." + name);
                ViewBinding b = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, a.getLayoutInflater());
                a.setContentView(b.getRoot());
                c.start().resume().visible();
                shadowOf(Looper.getMainLooper()).idle();
                View v = a.getWindow().getDecorView();
                Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                bm.eraseColor(0xFFFFFFFF);
                v.draw(new Canvas(bm));
                Bitmap small = Bitmap.createScaledBitmap(bm, v.getWidth() / 3, v.getHeight() / 3, true);
                if (sheet == null) { sheet = Bitmap.createBitmap(1096, 1480, Bitmap.Config.ARGB_8888); sheet.eraseColor(0xFF000000); }
                Canvas sc = new Canvas(sheet);
                int col = idx % 3, row = idx / 3;
                sc.drawBitmap(small, col * 368, row * 740 + 18, null);
                sc.drawText(name.replace("Binding", ""), col * 368 + 4, row * 740 + 16, tp);
                idx++;
                if (idx == 6) { try (FileOutputStream fo = new FileOutputStream(new File(out, "sheet" + (sheetNo++) + ".png"))) { sheet.compress(Bitmap.CompressFormat.PNG, 100, fo); } sheet = null; idx = 0; }
                c.pause().stop().destroy();
            } catch (Throwable t) { System.out.println("SHOTFAIL " + name + " " + t); }
        }
        if (sheet != null) { try (FileOutputStream fo = new FileOutputStream(new File(out, "sheet" + (sheetNo++) + ".png"))) { sheet.compress(Bitmap.CompressFormat.PNG, 100, fo); } }
    }
}
