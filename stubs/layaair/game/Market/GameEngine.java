// Stand-in for LayaAir's Android runtime (served by no registry): no JavaScript runs; the game is a
// plain full-size view, and each option and change of state is logged.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    public static final String TAG = "GameEngine";
    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<String, String>();
    private IPluginRuntimeProxy mProxy;
    private TextView mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
        Log.i(TAG, "option " + key + "=" + value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        mView = new TextView(mContext);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.setGravity(Gravity.CENTER);
        mView.setBackgroundColor(Color.rgb(0, 90, 60));
        mView.setTextColor(Color.WHITE);
        // Only options set before init reach the view; a gameUrl set later is never shown, and a
        // missing one prints as "null" through string concatenation.
        mView.setText("GAME\n" + mOptions.get("gameUrl"));
        logState("running");
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        logState("paused");
    }

    @Override
    public void game_plugin_onResume() {
        logState("running");
    }

    @Override
    public void game_plugin_onDestory() {
        logState("stopped");
    }

    private void logState(String state) {
        Log.i(TAG, "state " + state);
    }
}
