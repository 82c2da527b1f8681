/*
 * Builds UniversalMain through its full create, start and resume setup under Robolectric. It then
 * prints the title, text and page number, adding [Back] or [Next] for each button that is visible.
 */
package hd.universal.all.video.downloader;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does and prints its first page: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        UniversalMain app = Robolectric.setupActivity(UniversalMain.class);
        System.out.println(app.title.getText() + "\n\n" + app.text.getText() + "\n\nPage " + app.page.getText()
                + (app.back.getVisibility() == View.VISIBLE ? "  [Back]" : "")
                + (app.next.getVisibility() == View.VISIBLE ? "  [Next]" : ""));
    }
}
