// Stand-in for Firebase datatransport's Priority (Google's Maven only): only the members this project calls.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
