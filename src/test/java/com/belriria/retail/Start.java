package com.belriria.retail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, as Android would do it, on the Robolectric host: the retail stand-in server on loopback,
 * App from the manifest, then the manifest's launcher activity. Prints what the screen shows and
 * follows the steps file named by -Dsteps: "tap ID", "type ID TEXT", "back", "print", "shot FILE"
 * (a PNG of what the screen draws), one a line ("ID#N" names the Nth view with that id on the screen).
 * Run: mvn -q test -Dtest=Start [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            app.launch();
            app.print();
            String steps = System.getProperty("steps");
            for (String line : steps == null ? new String[0] : Files.readAllLines(Paths.get(steps)).toArray(new String[0])) {
                String[] w = line.trim().split(" ", 3);
                if (w[0].isEmpty() || w[0].startsWith("#")) continue;
                System.out.println("> " + line.trim());
                if (app.top() == null) {
                    System.out.println("== the app has closed");
                    break;
                }
                switch (w[0]) {
                    case "tap": // on the screen or a dialog, else in a pop-up window
                        if (app.findAll(w[1]).isEmpty()) app.tapInPopup(w[1]);
                        else app.tap(w[1]);
                        break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": app.back(); break;
                    case "shot": app.shot(w[1]); break;
                    default: app.print();
                }
            }
        } finally {
            app.stop();
        }
    }
}
