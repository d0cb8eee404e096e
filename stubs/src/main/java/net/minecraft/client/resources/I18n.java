// Stand-in for Minecraft's I18n: translates keys from the en_us.lang files of the listed namespaces.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class I18n {
    // Filled by the host with the namespaces whose lang files are read.
    public static final Set<String> NAMESPACES = new LinkedHashSet<>();
    private static Map<String, String> translations;

    public static String func_135052_a(String key, Object... params) {
        String value = load().get(key);
        if (value == null) {
            return key;
        }
        return String.format(value, params);
    }

    /**
     * Loaded once and cached, so namespaces added later are never read; unlike Minecraft, only
     * en_us is read.
     */
    private static synchronized Map<String, String> load() {
        if (translations == null) {
            Map<String, String> map = new HashMap<>();
            for (String namespace : NAMESPACES) {
                String file = "assets/" + namespace + "/lang/en_us.lang";
                InputStream in = I18n.class.getClassLoader().getResourceAsStream(file);
                if (in == null) {
                    continue;
                }
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        int eq = line.indexOf('=');
                        if (line.startsWith("#") || eq < 0) {
                            continue;
                        }
                        // Kept as written, unlike Minecraft, which rewrites %d and %f to %s.
                        map.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            translations = map;
        }
        return translations;
    }
}
