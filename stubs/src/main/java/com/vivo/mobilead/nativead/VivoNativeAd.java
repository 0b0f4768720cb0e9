package com.vivo.mobilead.nativead;

/** Stand-in for the vivo ad SDK's native ad: the project only declares fields of this type. */
public class VivoNativeAd {
}
