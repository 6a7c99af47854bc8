package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The engine's runtime proxy. Developers extend it for their own start-up work.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    protected final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
