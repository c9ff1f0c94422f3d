package com.hc.friendtrack;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // Without dex files to scan, inject needs the group of ARouter's own autowired service.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
    }
}
