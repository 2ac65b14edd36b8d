// Stand-in for the Aliyun short-video SDK enum VideoQuality (com.aliyun.video.android svideo SDK, served only by the
// vendor's own repository, not by the registry): the quality of the recorded video. Only the constant the app uses.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    SD
}
