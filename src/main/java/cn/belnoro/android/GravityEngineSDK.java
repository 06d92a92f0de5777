/*
 * Records analytics events for one project token and appends them to a private JSON-lines file.
 * setupAndStart keeps one engine per token and starts loading the SharedPreferences and the OAID
 * on the background executor. After that, track builds each event from the preset fields, the
 * stored super properties, the client, device and account ids, and the caller's properties. Events
 * wait in a bounded in-memory queue until flush hands a batch to the executor for writing. The
 * lifecycle callbacks count started activities to record start, end and duration. They also flush
 * when the app leaves the foreground.
 */
package cn.belnoro.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import cn.belnoro.android.oaid.vendor.OaidProviderFactory;
import cn.belnoro.android.prefs.InstallTimeProperty;
import cn.belnoro.android.prefs.OptOutProperty;
import cn.belnoro.android.prefs.PausePostProperty;
import cn.belnoro.android.prefs.RandomDeviceIdProperty;
import cn.belnoro.android.prefs.RandomIdProperty;
import cn.belnoro.android.prefs.SuperPropertiesProperty;
import cn.belnoro.android.router.TRouterInitializer;
import cn.belnoro.android.utils.GELog;
import cn.belnoro.android.utils.TaskExecutors;

/**
 * The analytics engine of one project (access token). Events are built with the preset and
 * super properties, queued in memory and written by {@link #flush} to the app's private event
 * log (files/gravity_engine/events_TOKEN.jsonl); ids, account, super and user properties are kept
 * in SharedPreferences ("gravity_engine_TOKEN"), so they survive restarts.
 */
public class GravityEngineSDK {
    private static final String TAG = "GravityEngine";
    /**
     * When the queue is full, track drops the oldest event before adding the new one. With 1000
     * events queued, the 1001st removes the first, so the size stays at 1000.
     */
    private static final int MAX_QUEUE = 1000;
    /**
     * Keyed by access token and guarded by synchronizing on the map itself. GEConfig already maps
     * a null token to "".
     */
    private static final Map<String, GravityEngineSDK> INSTANCES = new HashMap<>();

    /** Events the engine can record by itself. */
    public enum AutoTrackEventType {
        APP_START, APP_END, APP_INSTALL
    }

    private final GEConfig config;
    private final Context context;
    /**
     * One Future shared by every property wrapper and by prefs(). The file is opened on the
     * executor, so readers block only until it is loaded.
     */
    private final Future<SharedPreferences> storedPreferences;
    private final SuperPropertiesProperty superProperties;
    private final RandomDeviceIdProperty deviceId;
    private final RandomIdProperty randomId;
    private final InstallTimeProperty installTime;
    private final OptOutProperty optOut;
    private final PausePostProperty pausePost;
    /**
     * Guarded by its own monitor: track appends to it and flush empties it in one step.
     */
    private final List<JSONObject> queue = new ArrayList<>();
    /**
     * Guarded by its own monitor. The shown code only ever adds to this set, so an event type,
     * once enabled, stays enabled.
     */
    private final EnumSet<AutoTrackEventType> autoTrackEvents = EnumSet.noneOf(AutoTrackEventType.class);
    /**
     * Written by the background task of loadOaid and read by track. Events built before it is set,
     * or after the provider fails, carry no $oaid.
     */
    private volatile String oaid;
    // the started activities themselves: one started before the callbacks were registered (the
    // launch page, when the SDK starts on accepting the agreement) is not counted when it stops
    private final java.util.Set<Activity> startedActivities = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Activity, Boolean>());
    /**
     * Time at which the started set went from empty to non-empty. It is read and written only
     * while holding this engine's monitor.
     */
    private long foregroundSince;
    /**
     * Read and set only inside the synchronized registerLifecycle, so the callbacks are registered
     * once per engine.
     */
    private boolean lifecycleRegistered;

    private GravityEngineSDK(GEConfig config) {
        this.config = config;
        this.context = config.getContext();
        // For the token "abc" the file is gravity_engine_abc. prefs() uses the same name when it
        // falls back, so both paths see the same data.
        final String prefsName = "gravity_engine_" + config.getAccessToken();
        // Submitting the open to the executor lets the constructor return without waiting on disk.
        this.storedPreferences = TaskExecutors.getExecutor().submit(new Callable<SharedPreferences>() {
            @Override
            public SharedPreferences call() {
                return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }
        });
        this.superProperties = new SuperPropertiesProperty(storedPreferences);
        this.deviceId = new RandomDeviceIdProperty(storedPreferences);
        this.randomId = new RandomIdProperty(storedPreferences);
        this.installTime = new InstallTimeProperty(storedPreferences);
        this.optOut = new OptOutProperty(storedPreferences);
        this.pausePost = new PausePostProperty(storedPreferences);
    }

    /** The engine of the config's project, created and started on first call. */
    public static GravityEngineSDK setupAndStart(GEConfig config) {
        // A null config gives a null engine, so callers must check the result.
        if (config == null) {
            return null;
        }
        // Two threads asking for the same token get the same engine. A later config with that
        // token is ignored, because the engine keeps the one it was built with.
        synchronized (INSTANCES) {
            GravityEngineSDK instance = INSTANCES.get(config.getAccessToken());
            if (instance == null) {
                // Runs only when this token has no engine yet, before the engine is built.
                TRouterInitializer.init(config.getContext());
                instance = new GravityEngineSDK(config);
                // Only starts the lookup; the engine is returned before any OAID is known.
                instance.loadOaid();
                INSTANCES.put(config.getAccessToken(), instance);
            }
            return instance;
        }
    }

    private void loadOaid() {
        TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Throwable is caught, so errors from the vendor provider are only logged and oaid
                // stays null.
                try {
                    oaid = OaidProviderFactory.getProvider(context).getOaid();
                } catch (Throwable e) {
                    GELog.e(TAG, "oaid: " + e.getMessage());
                }
            }
        });
    }

    private SharedPreferences prefs() {
        try {
            // Blocks until the background load is done. If that load failed or the wait was
            // interrupted, the file is opened directly on the calling thread.
            return storedPreferences.get();
        } catch (Exception e) {
            return context.getSharedPreferences("gravity_engine_" + config.getAccessToken(), Context.MODE_PRIVATE);
        }
    }

    /** The client id registered by initialize or resetClientId, else the anonymous random id. */
    public String getCurrentClientId() {
        String clientId = prefs().getString("client_id", null);
        // A missing or empty client_id falls back to the random id. That covers the time before
        // initialize and after nothing was stored.
        return TextUtils.isEmpty(clientId) ? (String) randomId.get() : clientId;
    }

    /**
     * Registers the user of this install: stores the client id, name and channel and records an
     * $AppRegister event. The callback gets the stored user, or the reason it was refused.
     */
    public void initialize(String accessToken, String clientId, String clientName, String channel,
                           InitializeCallback callback, boolean enableSyncAttribution) {
        // A null or empty id fails with a null extra, and nothing is stored.
        if (TextUtils.isEmpty(clientId)) {
            if (callback != null) {
                callback.onFailed("client_id is empty", null);
            }
            return;
        }
        // apply updates the in-memory preferences at once, so the $AppRegister event tracked below
        // already carries the new client id.
        prefs().edit()
                .putString("client_id", clientId)
                .putString("client_name", clientName)
                .putString("channel", channel)
                .putBoolean("sync_attribution", enableSyncAttribution)
                .apply();
        // JSONObject.put with a null value removes the key, so a null name or channel is absent
        // from data.
        JSONObject data = new JSONObject();
        try {
            data.put("client_id", clientId);
            data.put("client_name", clientName);
            data.put("channel", channel);
        } catch (JSONException ignored) {
        }
        track("$AppRegister", data);
        // The callback reports success even when track dropped the event because of opt-out or
        // DEBUG_ONLY mode.
        if (callback != null) {
            callback.onSuccess(data, null);
        }
    }

    /** Binds later events to the account id. */
    public void login(String accountId) {
        // An empty id is ignored, and any account bound before stays bound.
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // track reads account_id again for every event, so the binding applies from the next event
        // on.
        prefs().edit().putString("account_id", accountId).apply();
    }

    /** Unbinds the account; later events carry only the client id. */
    public void logout(LogoutCallback callback) {
        // Removing a key that is absent does nothing, so the callback runs either way.
        prefs().edit().remove("account_id").apply();
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Replaces the client id used for later events. */
    public void resetClientId(String accessToken, String newClientId, ResetCallback callback) {
        if (TextUtils.isEmpty(newClientId)) {
            if (callback != null) {
                callback.onFailed("client_id is empty");
            }
            return;
        }
        // Only the stored id changes: no event is recorded and the account binding is kept.
        prefs().edit().putString("client_id", newClientId).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Adds the properties to every later event; a key set again takes the new value. */
    public void setSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        // Read, merge and write happen under this monitor, so two concurrent calls cannot lose
        // each other's keys.
        synchronized (superProperties) {
            JSONObject current = (JSONObject) superProperties.get();
            // Merges into a new object. Stored {a:1,b:2} plus {b:3,c:4} becomes {a:1,b:3,c:4}.
            JSONObject merged = new JSONObject();
            try {
                copyInto(current, merged);
                copyInto(properties, merged);
            } catch (JSONException e) {
                GELog.e(TAG, "setSuperProperties: " + e.getMessage());
                // If copying fails, nothing is stored and the earlier super properties stay.
                return;
            }
            superProperties.put(merged);
        }
    }

    /** Sets user properties that have no value yet; keys already set keep their first value. */
    public void user_setOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        // Waits for the preferences to load before taking the lock.
        SharedPreferences preferences = prefs();
        synchronized (this) {
            try {
                // "{}" when nothing is stored yet. Stored {vip:true} with {vip:false,age:3}
                // becomes {vip:true,age:3}.
                JSONObject user = new JSONObject(preferences.getString("user_properties", "{}"));
                Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!user.has(key)) {
                        user.put(key, properties.get(key));
                    }
                }
                preferences.edit().putString("user_properties", user.toString()).apply();
            } catch (JSONException e) {
                GELog.e(TAG, "user_setOnce: " + e.getMessage());
            }
        }
    }

    /**
     * Turns on the engine's own events: APP_INSTALL is recorded once per install, APP_START and
     * APP_END when the app comes to and leaves the foreground (APP_END with its duration).
     */
    public void enableAutoTrack(List<AutoTrackEventType> events) {
        if (events == null) {
            return;
        }
        synchronized (autoTrackEvents) {
            // Types enabled by earlier calls stay enabled.
            autoTrackEvents.addAll(events);
        }
        if (events.contains(AutoTrackEventType.APP_INSTALL)) {
            Object installed = installTime.get();
            // Absent, not a Long, or zero counts as a first install. The time is stored before the
            // event, so a later call with APP_INSTALL records nothing.
            if (!(installed instanceof Long) || (Long) installed == 0L) {
                installTime.put(System.currentTimeMillis());
                track("$AppInstall");
            }
        }
        // GEConfig keeps the application context when there is one, so normally this is an
        // Application and the callbacks can be registered.
        if ((events.contains(AutoTrackEventType.APP_START) || events.contains(AutoTrackEventType.APP_END))
                && context instanceof Application) {
            registerLifecycle((Application) context);
        }
    }

    private synchronized void registerLifecycle(Application application) {
        if (lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                boolean toForeground;
                synchronized (GravityEngineSDK.this) {
                    // Empty before this activity means the app is entering the foreground. If A
                    // starts and then B, only A's start records $AppStart.
                    toForeground = startedActivities.isEmpty();
                    startedActivities.add(activity);
                    if (toForeground) {
                        foregroundSince = System.currentTimeMillis();
                    }
                }
                // track runs outside the lock, so building the event does not hold up other
                // lifecycle callbacks.
                if (toForeground && isAutoTracked(AutoTrackEventType.APP_START)) {
                    track("$AppStart");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // -1 stands for "the app did not leave the foreground"; 0 ms is a valid duration.
                long duration = -1;
                synchronized (GravityEngineSDK.this) {
                    if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
                        // Measured only when this stop empties the set. Started at 10000 ms and
                        // last stopped at 25500 ms gives 15500 ms, sent as 15.5 seconds.
                        duration = System.currentTimeMillis() - foregroundSince;
                    }
                }
                // Foreground time is tracked even when only APP_START is enabled, but $AppEnd is
                // recorded only when APP_END is.
                if (duration >= 0 && isAutoTracked(AutoTrackEventType.APP_END)) {
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("$event_duration", duration / 1000.0);
                    } catch (JSONException ignored) {
                    }
                    track("$AppEnd", properties);
                    // Leaving the foreground writes out everything queued so far, including this
                    // $AppEnd.
                    flush();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private boolean isAutoTracked(AutoTrackEventType type) {
        synchronized (autoTrackEvents) {
            return autoTrackEvents.contains(type);
        }
    }

    /**
     * Same as track with no extra properties.
     */
    public void track(String eventName) {
        track(eventName, null);
    }

    /** Records an event with the preset, super and given properties (given ones win). */
    public void track(String eventName, JSONObject properties) {
        // Opt-out is read on every call, so switching it takes effect for the next event.
        if (TextUtils.isEmpty(eventName) || Boolean.TRUE.equals(optOut.get())) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            // Order matters: the preset fields are written first, super properties overwrite them,
            // and the caller's properties overwrite both. A super $model replaces Build.MODEL.
            JSONObject eventProperties = new JSONObject();
            eventProperties.put("$os", "Android");
            eventProperties.put("$os_version", Build.VERSION.RELEASE);
            eventProperties.put("$manufacturer", Build.MANUFACTURER);
            eventProperties.put("$model", Build.MODEL);
            // oaid may still be loading, or may have failed, and is then left out.
            if (!TextUtils.isEmpty(oaid)) {
                eventProperties.put("$oaid", oaid);
            }
            copyInto((JSONObject) superProperties.get(), eventProperties);
            copyInto(properties, eventProperties);

            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("client_id", getCurrentClientId());
            event.put("device_id", deviceId.get());
            // Read fresh for each event, so login and logout apply from the next event on.
            String accountId = prefs().getString("account_id", null);
            if (!TextUtils.isEmpty(accountId)) {
                event.put("account_id", accountId);
            }
            event.put("properties", eventProperties);
        } catch (JSONException e) {
            GELog.e(TAG, "track " + eventName + ": " + e.getMessage());
            // A failed put drops the whole event after logging it.
            return;
        }
        // Mode is read per event. DEBUG logs and queues the event, while DEBUG_ONLY logs it and
        // returns before the queue.
        GEConfig.ModeEnum mode = config.getMode();
        if (mode != GEConfig.ModeEnum.NORMAL) {
            GELog.i(TAG, "track: " + event);
        }
        if (mode == GEConfig.ModeEnum.DEBUG_ONLY) {
            return;
        }
        synchronized (queue) {
            if (queue.size() >= MAX_QUEUE) {
                queue.remove(0);
            }
            queue.add(event);
        }
    }

    /** Records a payment: amount (in the currency's minor unit), currency, order, reason, method. */
    public void trackPayEvent(int payAmount, String payType, String orderId, String payReason, String payMethod) {
        JSONObject properties = new JSONObject();
        try {
            // The amount goes in as given; nothing is converted here.
            properties.put("$pay_amount", payAmount);
            properties.put("$pay_type", payType);
            properties.put("$order_id", orderId);
            properties.put("$pay_reason", payReason);
            properties.put("$pay_method", payMethod);
        } catch (JSONException ignored) {
        }
        track("$PayEvent", properties);
    }

    /**
     * Writes the queued events, one JSON object a line, to the event log in the background. While
     * posting is paused the events stay queued.
     */
    public void flush() {
        // While paused, the queue is left untouched. track keeps adding to it, still capped at
        // MAX_QUEUE.
        if (Boolean.TRUE.equals(pausePost.get())) {
            return;
        }
        final List<JSONObject> batch;
        synchronized (queue) {
            if (queue.isEmpty()) {
                return;
            }
            // Copying and clearing under the lock sends events tracked during the write to the
            // next batch.
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        // The batch has already left the queue, so if this write fails it is only logged.
        TaskExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getFilesDir(), "gravity_engine");
                // Stops only when the directory is missing and cannot be created.
                if (!dir.exists() && !dir.mkdirs()) {
                    GELog.e(TAG, "flush: cannot create " + dir);
                    return;
                }
                // For the token "abc" the file is events_abc.jsonl inside files/gravity_engine.
                File file = new File(dir, "events_" + config.getAccessToken() + ".jsonl");
                // Opened in append mode, so each flush adds lines after the earlier ones;
                // try-with-resources closes the writer even on failure.
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                    for (JSONObject event : batch) {
                        writer.write(event.toString());
                        writer.write('\n');
                    }
                    GELog.i(TAG, "flush: " + batch.size() + " events");
                } catch (Exception e) {
                    GELog.e(TAG, "flush: " + e.getMessage());
                }
            }
        });
    }

    private static void copyInto(JSONObject from, JSONObject to) throws JSONException {
        // A null source adds nothing. Keys already in the target take the source's value, which is
        // what both merging and event building rely on.
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }
}
