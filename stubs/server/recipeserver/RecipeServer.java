/*
 * Stand-in for the recipe server (stubs/server, see README): a small HTTP server on loopback that
 * answers the app's api.php calls from a JSON data file (sample.json beside this folder is the
 * sample), and sends the images of the images/ folder beside that file. It answers on the path and
 * query alone, whatever host the request names, since the app reaches it through the JVM's proxy
 * setting. Every api answer is {"recipe":[...]}; an unknown id gives an empty array.
 */
package recipeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeServer {

    private static final String IMAGES = "/vegetarian/images/";

    private final JSONObject data;
    private final File images;
    private final HttpServer server;

    /** Serves dataFile on the loopback port given, or on a free one for port 0. */
    public RecipeServer(File dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        images = new File(dataFile.getAbsoluteFile().getParentFile(), "images");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/vegetarian/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        if (path.equals("/vegetarian/api.php")) {
            try {
                body = new JSONObject().put("recipe", answer(exchange.getRequestURI().getQuery()))
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else if (path.startsWith(IMAGES)) {
            File image = new File(images, new File(path.substring(IMAGES.length())).getName());
            if (image.isFile()) {
                body = Files.readAllBytes(image.toPath());
                type = "image/png";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The rows that the query asks for: all categories when it is empty. */
    private JSONArray answer(String query) throws JSONException {
        String key = query == null ? "" : query.replaceFirst("=.*", "=");
        String id = query == null ? "" : query.substring(key.length());
        switch (key) {
            case "":
                return select("categories", null, null, "cid", "category_name", "category_image");
            case "get_sub_cat=":
                JSONArray categories = select("categories", "cid", id, "category_name");
                JSONArray subCategories = select("sub_categories", "cid", id,
                        "sub_cat_id", "sub_cat_name", "sub_cat_image");
                for (int i = 0; i < subCategories.length(); i++) {
                    subCategories.getJSONObject(i).put("category_name",
                            categories.getJSONObject(0).getString("category_name"));
                }
                return subCategories;
            case "get_recipe=":
                return select("recipes", "sub_cat_id", id, "recipe_id", "recipe_name", "recipe_image");
            case "get_recipe_desc=":
                return select("recipes", "recipe_id", id, "recipe_id", "recipe_name", "recipe_image",
                        "recipe_time", "recipe_ingredients", "recipe_direction");
            default:
                return new JSONArray();
        }
    }

    /** The rows of table whose field equals value (every row for a null field), with the fields named. */
    private JSONArray select(String table, String field, String value, String... fields)
            throws JSONException {
        JSONArray rows = data.getJSONArray(table);
        JSONArray result = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (field == null || row.getString(field).equals(value)) {
                JSONObject out = new JSONObject();
                for (String name : fields) {
                    out.put(name, row.getString(name));
                }
                result.put(out);
            }
        }
        return result;
    }
}
