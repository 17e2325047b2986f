// Stand-in for Facebook Audience Network's internal ad request kind (com.facebook.ads.internal.*), named as the
// app's code names it.
package com.facebook.a.b.o;

public enum n {
    /** Native ads. */
    a
}
