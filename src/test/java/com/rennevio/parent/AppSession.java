/*
 * Lets a person or a script drive the app from standard input. It launches the app at its launcher
 * activity and prints the screen. Each later line that is not blank and does not start with '#' is
 * echoed and handed by its first word to one AppDriver action, and then the screen is printed
 * again. It runs as a JUnit test under Robolectric, so the app has an Android environment to run
 * in.
 */
package com.rennevio.parent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app runner's session (not a test: AppRunner runs it): starts the app at its launcher
 * activity, then reads commands one a line from standard input and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {

    @Test
    public void run() throws Exception {
        // The driver is launched before any input is read, because every command acts on it.
        AppDriver driver = AppDriver.launch();
        System.out.print(driver.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The session ends when input ends, and the test method then returns.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 3 keeps spaces inside the last argument: "type nameET a b" gives
            // ["type", "nameET", "a b"]. Commands whose argument is the whole rest of the line cut
            // it out with substring instead: "tap " is 4 characters, so "tap loginBtn" passes
            // "loginBtn". A missing argument raises an index error, and the catch below prints it.
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        driver.tap(line.substring(4));
                        break;
                    case "type":
                        // "type id" with no text types the empty string.
                        driver.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "item":
                        // A count or number that does not parse throws NumberFormatException,
                        // which is a RuntimeException and is reported like a failed action.
                        driver.item(words[1], Integer.parseInt(words[2]));
                        break;
                    case "back":
                        driver.back();
                        break;
                    case "wait":
                        driver.waitFor(Long.parseLong(words[1]));
                        break;
                    case "file":
                        driver.file(line.substring(5));
                        break;
                    case "scan":
                        driver.scan(line.substring(5));
                        break;
                    case "locate":
                        driver.locate(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                        break;
                    case "im":
                        driver.im(line.substring(3));
                        break;
                    case "start":
                        // This split has no limit, so every word after the activity is one extra:
                        // "start X a=1 b=2" gives extras ["a=1", "b=2"]. A bare "start" makes the
                        // array size negative, which throws and is caught.
                        String[] parts = line.split(" ");
                        String[] extras = new String[parts.length - 2];
                        System.arraycopy(parts, 2, extras, 0, extras.length);
                        driver.start(parts[1], extras);
                        break;
                    default:
                        System.out.println("commands: tap <id or text>, type <id> <text>, item <id> <n>, back, wait <ms>, start <activity> [key=value ...], file <path>, scan <text>, locate <lat> <lng>, im <json>");
                        // continue skips the screen print, because nothing was done.
                        continue;
                }
            } catch (RuntimeException e) {
                // The loop goes on after a failed command, and the screen is still printed so any
                // partial effect shows.
                System.out.println("! " + e);
            }
            System.out.print(driver.screen());
        }
    }
}
