// Stand-in for play-services-ads' outlined string-concatenation helpers (not on Maven Central): only the members this project calls.
package com.google.android.gms.internal.ads;

public final class a_2 {
    private a_2() {
    }

    public static String e(String a, String b) {
        return a + b;
    }

    public static String o(String a, String b) {
        return a + b;
    }

    public static String p(String a, String b, String c) {
        return a + b + c;
    }

    public static String g(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
