/*
 * Sends HTTP GETs and parses their JSON bodies with Gson into Singles that run lazily. The
 * activation calls build their URL by appending a path and an encoded query to the static base set
 * by setActivityConfig. That call must come first, and the base must end with the separator the
 * appended paths expect.
 */
package com.britetro.iptvxperts.remote;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import entity.TrendItem;
import io.reactivex.Single;
import response.CodeResponse;
import response.LoginResponse;

/**
 * HTTP for the app: the activation API, whose base URL comes from remote config, and any panel URL;
 * answers are read by Gson into Singles.
 */
public class AppApiHelper {

    /**
     * Static, so one base URL serves every instance.
     */
    private static String activityConfig;
    private final Gson gson = new Gson();

    public static void setActivityConfig(String baseUrl) {
        activityConfig = baseUrl;
    }

    public Single<CodeResponse> getCode(String deviceId) {
        return get(activityConfig + "code?device_id=" + Uri.encode(deviceId), CodeResponse.class);
    }

    public Single<LoginResponse> login(String code, String deviceId) {
        return get(activityConfig + "login?code=" + Uri.encode(code) + "&device_id=" + Uri.encode(deviceId),
                LoginResponse.class);
    }

    public Single<List<TrendItem>> getTrends() {
        return get(activityConfig + "trends", new TypeToken<List<TrendItem>>() { }.getType());
    }

    /**
     * Nothing runs until subscription, and each subscribe opens a new connection. A failed request
     * or unparsable JSON becomes the Single's error, and the connection is disconnected either
     * way.
     */
    public <T> Single<T> get(String url, Type type) {
        return Single.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, type);
            } finally {
                connection.disconnect();
            }
        });
    }
}
