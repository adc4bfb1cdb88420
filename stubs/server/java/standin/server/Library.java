/*
 * Stand-in server: the library resources that record notes bind and classes list as read-packs.
 * The catalogue's area is to implement it (StandInServer.library); until then seed() reads the few
 * resources of stubs/server/library.json.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public interface Library {
    /** The resource with this id, as the app's ResourceInfo JSON (id, name, type, ...), or null. */
    JsonObject resource(long id);

    /** Every resource, in catalogue order. */
    List<JsonObject> resources();

    static Library seed() throws IOException {
        final List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/library.json")),
                StandardCharsets.UTF_8)).getAsJsonArray()) {
            all.add(e.getAsJsonObject());
        }
        return new Library() {
            public JsonObject resource(long id) {
                for (JsonObject r : all) {
                    if (r.get("id").getAsLong() == id) {
                        return r;
                    }
                }
                return null;
            }

            public List<JsonObject> resources() {
                return all;
            }
        };
    }
}
