// Stand-in for an internal class of Facebook Audience Network (com.facebook.ads.internal.*, real name not
// knowable): the media cache flag that NativeAdBase.MediaCacheFlag stands for inside the SDK.
package com.facebook.ads.internal;

public enum NativeMediaCacheFlag {
    NONE,
    ALL
}
