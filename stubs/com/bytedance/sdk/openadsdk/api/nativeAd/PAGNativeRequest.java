// Stand-in for the Pangle ad SDK: a load request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
