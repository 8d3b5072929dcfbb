/*
 * Checks that user info saved through one UserConfig is read back by a new instance, so the values
 * come from storage, not from the first object's fields.
 */
package com.torledor.shunlurider.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torledor.shunlurider.app.App;
import com.torledor.shunlurider.entity.response.UserLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserConfigTest {

    @Test
    public void aSavedUserIsReadBackByANewInstance() {
        // Gson fills only the three fields given; the rest keep their defaults.
        UserLoginResponse user = new Gson().fromJson("{\"id\":7,\"authentication\":\"t-7\",\"nickname\":\"小王\"}",
                UserLoginResponse.class);
        new UserConfig(App.getInstance()).saveUserInfo(user);

        UserConfig again = new UserConfig(App.getInstance());
        // A second instance reads the saved values, proving they outlive the first object.
        assertEquals(7, again.getUserId());
        assertEquals("t-7", again.getAuthentication());
        assertEquals("小王", again.getNickname());
        // getUserInfo rebuilds the whole saved response, not just the single getters.
        assertEquals("t-7", again.getUserInfo().getAuthentication());
    }
}
