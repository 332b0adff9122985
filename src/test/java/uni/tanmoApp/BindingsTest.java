/*
 * Loads every generated binding class found in the compiled databinding directory and calls its
 * static inflate(LayoutInflater) through reflection under the app theme. It collects each failure
 * instead of stopping at the first, so a single run reports every broken layout at once.
 */
package uni.tanmoApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import tanmo.host.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every view binding in the build through its own inflate(LayoutInflater) under the app
 * theme: a layout missing a bound id, or holding it with another view type, fails here.
 */
@RunWith(AppRunner.class)
@Config(application = Application.class)
public class BindingsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // new File(URI) accepts only a file: URI, so the binding classes must sit in a directory
        // on disk rather than inside a jar.
        File dir = new File(BindingsTest.class.getClassLoader().getResource("uni/tanmoApp/databinding").toURI());
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("uni.tanmoApp.databinding." + file.replace(".class", ""));
            count++;
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(binding.getRoot() != null);
            } catch (Exception e) {
                // Reflection wraps inflate's own exception in an InvocationTargetException; its
                // cause is the inflation error worth reporting, and the exception itself is kept
                // only when there is no cause.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Guards against a vacuous pass when the listing finds few or no binding classes.
        assertTrue("no bindings found", count > 100);
        assertEquals("bindings that failed to inflate", new ArrayList<String>(), failures);
    }
}
