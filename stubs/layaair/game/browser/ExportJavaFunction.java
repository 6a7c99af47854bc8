// Stand-in for LayaAir's Android runtime (served by no registry). No JavaScript runs here, so a
// message for the game is logged as "class name json".
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static final String TAG = "ExportJavaFunction";

    public static void CallBackToJS(Class<?> cls, String name, String json) {
        Log.i(TAG, cls.getName() + " " + name + " " + json);
    }
}
