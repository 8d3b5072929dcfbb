/*
 * Keeps the running application in a static field that onCreate sets, so getInstance returns null
 * until then. It creates its UserConfig on the first getUserConfig call and returns that same
 * object afterwards.
 */
package com.torledor.shunlurider.app;

import com.torledor.go.common.app.BaseApp;
import com.torledor.shunlurider.config.UserConfig;

/**
 * The rider app's application.
 */
public class App extends BaseApp {

    private static App instance;

    private UserConfig userConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public UserConfig getUserConfig() {
        if (userConfig == null) {
            userConfig = new UserConfig(this);
        }
        return userConfig;
    }
}
