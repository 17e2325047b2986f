// Stand-in for Facebook Audience Network's internal media cache flag (com.facebook.ads.internal.*), named as the
// app's code names it.
package com.facebook.a.b.o;

public enum h_2 {
    NONE,
    ALL
}
