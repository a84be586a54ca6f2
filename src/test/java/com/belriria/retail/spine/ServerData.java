/*
 * Writes an edited copy of the server data file to a temporary file and points the
 * retailserver.data system property at it. use reads the file relative to the working directory,
 * lets the caller change the parsed JSON in place, and writes the result out. reset clears the
 * property again. The property is global to the JVM, so each use needs a matching reset, which the
 * tests do in tearDown.
 */
package com.belriria.retail.spine;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

/** Starts the next stand-in server from a changed copy of its data file (e.g. a forced update). */
final class ServerData {

    private ServerData() {
    }

    static void use(Consumer<JsonObject> change) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("retail-data", ".json");
        // deleteOnExit removes the file only when the JVM ends, because the property may keep
        // naming it until reset.
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("retailserver.data", file.toString());
    }

    static void reset() {
        System.clearProperty("retailserver.data");
    }
}
