// Stand-in for vivo's account SDK (served by no registry): plain sign-in and exit dialogs, no
// account server. The openId is derived from the account name.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VivoUnionSDK {
    private static String sAppId;
    private static VivoAccountCallback sAccountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        sAppId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        final EditText name = new EditText(activity);
        name.setHint("account name");
        new AlertDialog.Builder(activity)
                .setTitle("vivo account")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    String account = name.getText().toString();
                    // A name-based (version 3) UUID, so one app id and account name always give
                    // the same openId; the token passed with it is random on each login rather
                    // than issued by a server.
                    String openId = UUID.nameUUIDFromBytes((sAppId + ":" + account)
                            .getBytes(StandardCharsets.UTF_8)).toString();
                    sAccountCallback.onVivoAccountLogin(account, openId, UUID.randomUUID().toString());
                })
                .setNegativeButton("Cancel", (dialog, which) -> sAccountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
