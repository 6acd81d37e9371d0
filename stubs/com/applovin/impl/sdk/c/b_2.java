package com.applovin.impl.sdk.c;

/** Stand-in for the reward-report SDK's setting keys, each with its default. */
public final class b_2<T> {
    /** Timeout of a report post, in milliseconds. */
    public static final b_2<Integer> bI = new b_2<>(30000);
    /** Where pending rewards are posted; no default. */
    public static final b_2<String> REWARD_REPORT_URL = new b_2<>(null);

    public final T defaultValue;

    private b_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
