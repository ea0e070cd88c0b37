package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The fixed data the server ships (stubs/server/data/*.json, read-only): each file by its name,
 * e.g. "app" for app.json. Files under data/static/ are served as they are.
 */
public final class Catalog {

    final File dir;
    private final Map<String, JsonObject> files = new HashMap<>();

    Catalog(File dir) throws IOException {
        this.dir = dir;
        File[] list = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (list == null) {
            throw new IOException("no data folder " + dir.getAbsolutePath());
        }
        for (File file : list) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            files.put(file.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
        }
    }

    public JsonObject get(String name) {
        JsonObject json = files.get(name);
        if (json == null) {
            throw new IllegalStateException("missing data file " + name + ".json in " + dir);
        }
        return json;
    }
}
