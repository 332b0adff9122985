/*
 * Creates one shared instance on the first getInstance call. That instance reads the asset
 * console_config.json line by line and passes the parsed object to
 * ConsoleConfig.parseFromJSONObject. Any failure while opening, reading or parsing is printed and
 * swallowed, leaving the config object as constructed.
 */
package uni.tanmoApp.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import uni.tanmoApp.model.ConsoleConfig;

/**
 * The face check settings, read once from the asset console_config.json. Without that asset the
 * settings stay unset.
 */
public class ConsoleJsonConfig {
    private static ConsoleJsonConfig instance;
    private final ConsoleConfig config = new ConsoleConfig();

    private ConsoleJsonConfig(Context context) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("console_config.json"), "UTF-8"));
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which still forms valid JSON text.
                json.append(line);
            }
            reader.close();
            config.parseFromJSONObject(new JSONObject(json.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance.
     */
    public static synchronized ConsoleJsonConfig getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the static instance does not keep an activity
            // alive.
            instance = new ConsoleJsonConfig(context.getApplicationContext());
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
