// Stand-in for an internal class of Facebook Audience Network (com.facebook.ads.internal.*, real name not
// knowable): the kind of ads a request asks for.
package com.facebook.ads.internal;

public enum AdRequestKind {
    NATIVE
}
