/*
 * The start (see README): serves the recipe data through the stand-in, starts the app from
 * SplashActivity under Robolectric, follows it to MainActivity and prints what the category grid
 * shows, one category name a line.
 */
package recipeserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.syritra.vegetarianrecipes.MainActivity;
import com.syritra.vegetarianrecipes.R;
import com.syritra.vegetarianrecipes.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        RecipeServer server = Host.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        Host.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        GridView grid = (GridView) main.findViewById(R.id.sub_category_grid);
        Host.await(() -> grid.getAdapter() != null);
        for (String name : Host.shown(grid, R.id.text_cate_imgtitle)) {
            System.out.println(name);
        }
        server.stop();
    }
}
