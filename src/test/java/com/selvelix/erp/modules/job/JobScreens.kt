package com.selvelix.erp.modules.job

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvelix.stubserver.StubServer
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path

/** Test support for the colour-matching tests (jobs 48–58, 85–87): the stub server over a copy of the seed. */
object JobScreens {

    /** Starts the stub server on the seed with [edit] applied to its collections, and points the app at it. */
    fun startServer(edit: (collections: JsonObject) -> Unit = {}): StubServer {
        val root = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"), StandardCharsets.UTF_8)).asJsonObject
        edit(root.getAsJsonObject("collections"))
        val seed = Files.createTempFile("seed", ".json")
        Files.writeString(seed, root.toString(), StandardCharsets.UTF_8)
        val server = StubServer.start(0, seed)
        System.setProperty("erp.server", server.baseUrl())
        return server
    }

    /** The seeded record [id] of [collection]. */
    fun record(collections: JsonObject, collection: String, id: Long): JsonObject =
        collections.getAsJsonArray(collection).map { it.asJsonObject }.first { it.get("id").asLong == id }

    fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject
}
