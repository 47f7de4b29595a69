// Stand-in for Audience Network's SDK, which no registry serves: an ad.
package com.facebook.ads;

public interface Ad {
}
