package com.it_nomads.fluttersecurestorage;

import android.content.Context;
import android.content.SharedPreferences;
import io.flutter.plugin.common.MethodChannel;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * flutter_secure_storage: at each engine start, while the options don't record the migration as done and the
 * EncryptedSharedPreferences (t4.e_2, here its own file) hold entries, the migration
 * (camera.ServiceHolder kind 16) moves them into the custom-cipher storage (file FlutterSecureStorage). "read" and
 * "write" ({key, value}) then use the preferences it chose (s4.i.c): before it has run, the encrypted ones; after it,
 * the custom-cipher ones (the encrypted ones if it failed).
 */
public final class FlutterSecureStoragePlugin implements FlutterPlugin {
    static final String CHANNEL = "plugins.it_nomads.com/flutter_secure_storage";

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.applicationContext;
        t4.e_2 encrypted = new t4.e_2(context.getSharedPreferences("FlutterSecureStorageEncrypted", Context.MODE_PRIVATE));
        SharedPreferences custom = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
        r1.a_2 options = new r1.a_2(context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE));
        s4.i storage = new s4.i(encrypted, null);
        if (options.preferences.getBoolean(s4.i.MIGRATED_KEY, false)) {
            storage.c = custom;
        } else if (!encrypted.getAll().isEmpty()) {
            new camera.ServiceHolder(storage, encrypted, custom, options, new p5.i(null, null)).a(null);
        }
        new MethodChannel(binding.binaryMessenger, CHANNEL).setMethodCallHandler((call, result) -> {
            if (call.method.equals("read")) {
                result.success(storage.c.getString(call.argument("key"), null));
            } else if (call.method.equals("write")) {
                storage.c.edit().putString(call.argument("key"), call.argument("value")).commit();
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        new MethodChannel(binding.binaryMessenger, CHANNEL).setMethodCallHandler(null);
    }
}
