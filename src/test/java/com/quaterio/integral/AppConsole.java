/*
 * Runs an interactive session inside a JUnit test so Robolectric can supply the Android runtime,
 * then turns the result into an exit status. Session starts the server, seeds the files, and
 * launches the first activity. It then reads stdin one command per line and hands each to a
 * Device, settling and printing the screen after every one. The static toast count is the only
 * state shared between print calls.
 */
package com.quaterio.integral;

import android.content.Intent;
import android.os.Environment;

import com.quaterio.integral.ui.launch.LaunchActivity;
import com.quaterio.integral.ui.widget.SignView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/**
 * The program's start: the replacement server, then LaunchActivity under Robolectric, driven from
 * the console, on a phone whose gallery holds three photos and whose storage holds contract.docx. After
 * each step it prints what the screen shows. Commands:
 *   tap <text> | type <hint> = <text> | enter <hint> | draw | scroll <text> | pull | swipe | back
 *   | wait <seconds> | sms <phone> <purpose> | launch | screen | quit
 */
public class AppConsole {
    /**
     * Exit status is 0 only when the Session test passed.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Session.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Toasts already reported; print compares it with the shadow's running count, so when several
     * toasts appear between prints only the latest text is shown.
     */
    private static int toasts;

    private static void print(Device device) {
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println(device.screen());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            // Started before the launch and stopped only after the loop, so it runs for the whole
            // session.
            ReplacementServer server = new ReplacementServer().start();
            for (String name : new String[]{"photo1.jpg", "photo2.jpg", "photo3.jpg"}) {
                Device.galleryPhoto(name, 640, 480);
            }
            // Written under the external storage root; its bytes are a short text, not a real
            // document.
            try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "contract.docx"))) {
                out.write("a contract".getBytes("UTF-8"));
            }
            Device device = new Device();
            Intent launch = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
            device.start(LaunchActivity.class, launch);
            print(device);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                // Splits at the first space only, so words[1] keeps the rest with its spaces; a
                // bare "tap" has no words[1], and the resulting exception is caught and printed
                // below.
                String[] words = line.trim().split(" ", 2);
                try {
                    switch (words[0]) {
                        case "tap":
                            device.tap(words[1]);
                            break;
                        case "type":
                            // For "type Name = Ann Lee", field[0] is "Name" and field[1] is " Ann
                            // Lee", whose single leading space is then removed; a line without "
                            // =" throws and is caught.
                            String[] field = words[1].split(" =", 2);
                            device.type(field[0], field[1].replaceFirst("^ ", ""));
                            break;
                        case "draw":
                            // With no SignView shown, first returns null and draw throws, which
                            // the catch below reports.
                            device.draw(device.first(SignView.class));
                            break;
                        case "launch":
                            device.start(LaunchActivity.class, launch);
                            break;
                        case "enter":
                            device.enter(words[1]);
                            break;
                        case "scroll":
                            device.scrollTo(words[1]);
                            break;
                        case "pull":
                            device.pull();
                            break;
                        case "swipe":
                            device.swipe();
                            break;
                        case "back":
                            device.back();
                            break;
                        case "wait":
                            // Fractional seconds work: "wait 1.5" advances the main looper's clock
                            // by 1500 ms.
                            device.pass((long) (Double.parseDouble(words[1]) * 1000));
                            break;
                        case "sms":
                            String[] key = words[1].split(" ");
                            // Only asks the server for the code; nothing is typed into the app.
                            System.out.println("SMS: " + server.smsCode(key[0], key[1]));
                            break;
                        default:
                            // Unknown words and "screen" just settle; "quit" never arrives here
                            // because the loop condition stops on it.
                            device.settle();
                    }
                } catch (RuntimeException | AssertionError e) {
                    // Command failures are printed and the session goes on; other exception types
                    // end the test.
                    System.out.println("! " + e.getMessage());
                }
                // Thirty rounds of 50 ms, about 1.5 s of real time, let work on other threads post
                // its results before the screen is printed.
                for (int i = 0; i < 30; i++) {
                    Thread.sleep(50);
                    device.settle();
                }
                print(device);
            }
            server.stop();
        }
    }
}
