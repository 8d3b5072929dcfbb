package com.torledor.shunlurider;

import com.torledor.shunlurider.util.MapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The app on its phone, for a person (started by RunApp; not a test: surefire runs *Test only).
 * Prints each screen and reads commands from the terminal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = PhoneMatrix.class)
public class AppSession {

    private static final String HELP = "commands: tap <id|text>[#n] | type <id|text>[#n] <text> | enter <id|text> | back | pull <id> | scroll <id>"
            + " | allow | deny | photo (in the camera) | wait [seconds] | screen | quit";

    @Test
    public void run() throws Exception {
        // a rider's phone has the map apps that navigation hands the route to
        Phone.install(MapUtil.PACKAGE_BAIDU, MapUtil.PACKAGE_GAODE, MapUtil.PACKAGE_TENCENT);
        Phone phone = Phone.launch();
        System.out.println(HELP);
        System.out.println(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; !phone.isClosed() && (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap": phone.tap(words[1]); break;
                    case "type": phone.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "enter": phone.enter(words[1]); break;
                    case "back": phone.back(); break;
                    case "photo": phone.photo(); break;
                    case "pull": phone.pull(words[1]); break;
                    case "scroll": phone.scroll(words[1]); break;
                    case "allow": phone.answerPermissions(true); break;
                    case "deny": phone.answerPermissions(false); break;
                    case "wait": phone.settle(words.length > 1 ? Long.parseLong(words[1]) * 1000 : 2000); break;
                    case "screen": case "": break;
                    case "quit": case "q": return;
                    default: System.out.println(HELP); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("[!] " + e.getMessage());
            }
            for (String intent : phone.outsideIntents()) {
                System.out.println("[other app] " + intent);
            }
            phone.outsideIntents().clear();
            System.out.println(phone.screen());
        }
        System.out.println("[app closed]");
    }
}
