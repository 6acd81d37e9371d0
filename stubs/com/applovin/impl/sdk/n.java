package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.b_2;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the reward-report SDK's instance: holds its settings. */
public final class n {
    private final Map<b_2<?>, Object> settings = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T a(b_2<T> setting) {
        Object value = settings.get(setting);
        return value != null ? (T) value : setting.defaultValue;
    }

    public <T> void set(b_2<T> setting, T value) {
        settings.put(setting, value);
    }
}
