// Stand-in for the Aliyun short-video SDK enum VideoCodecs (com.aliyun.video.android svideo SDK, served only by the
// vendor's own repository, not by the registry): the video encoder. Only the constant the app uses.
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
