/*
 * The host's part of a run here (stubs/server, see README): starts the recipe server stand-in with
 * the data file and port of the settings recipes.data and recipes.port, points the JVM's HTTP proxy
 * at it, and creates Picasso's content provider, which Robolectric does not create as a device does.
 */
package recipeserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

public class Host {

    public static RecipeServer start() throws Exception {
        RecipeServer server = new RecipeServer(
                new File(System.getProperty("recipes.data", "stubs/server/sample.json")),
                Integer.getInteger("recipes.port", 0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.syritra.vegetarianrecipes.com.squareup.picasso");
        return server;
    }

    /**
     * Runs the main looper, and real time for the app's own threads, until done holds or ten
     * real seconds have passed; done is asked once a round, so it may take what it checks.
     */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        Instant end = Instant.now().plusSeconds(10);
        boolean held;
        while (!(held = done.getAsBoolean()) && Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return held;
    }

    /** The text that each cell of the grid shows in its view textId. */
    public static List<String> shown(GridView grid, int textId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView text = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(textId);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
