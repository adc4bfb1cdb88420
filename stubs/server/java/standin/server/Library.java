/*
 * Stand-in server: the library resources as record notes bind them and classes list them as
 * read-packs; the catalogue's area (LibraryArea) implements it.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;

public interface Library {
    /** The resource with this id, as the app's ResourceInfo JSON (id, name, type, ...), or null. */
    JsonObject resourceJson(long id);

    /** Every resource, in catalogue order. */
    List<JsonObject> resources();
}
