// Stand-in for the Aliyun short-video SDK enum VideoDisplayMode (com.aliyun.video.android svideo SDK, served only by the
// vendor's own repository, not by the registry): the how the video fills the frame. Only the constant the app uses.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    FILL
}
