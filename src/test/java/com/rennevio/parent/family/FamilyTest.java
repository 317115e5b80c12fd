package com.rennevio.parent.family;

import android.widget.TextView;

import com.rennevio.parent.AppTest;
import com.rennevio.parent.login.activity.LoginActivity;
import com.rennevio.parent.ui_activity.HomeActivity;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** What the tests of the mine area share: the mine tab, a picture on the device, the server's records. */
abstract class FamilyTest extends AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Logs in as the seed's parent and opens the mine tab. */
    void mineTab() {
        loggedIn();
        app.tap("tab_mine");
    }

    /** Logs in (after logging out, through the settings) as an account of the seed: ends on the main screen. */
    void loginAs(String phone) {
        if (app == null) {
            toLogin();
        } else {
            while (!(app.current() instanceof HomeActivity)) {
                app.back();
            }
            app.tap("tab_mine");
            app.tap("settingRealay");
            app.tap("quitRealay");
            app.tap("sure");
            app.await(LoginActivity.class);
        }
        app.type("loginTelET", phone);
        app.type("loginPwdET", PASSWORD);
        app.tap("loginBtn");
        app.await(HomeActivity.class);
    }


    /** A field of the server's record of a user. */
    String userField(String id, String field) {
        for (Object user : server.state().users) {
            if (id.equals(ReflectionHelpers.getField(user, "id"))) {
                return ReflectionHelpers.getField(user, field);
            }
        }
        return null;
    }

    /** A picture file, as in the device's gallery or from its camera. */
    File picture() throws Exception {
        File file = folder.newFile("picture.png");
        ImageIO.write(new BufferedImage(48, 36, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
