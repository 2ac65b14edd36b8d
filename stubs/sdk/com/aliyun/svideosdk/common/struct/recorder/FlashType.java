// Stand-in for the Aliyun short-video SDK enum FlashType (com.aliyun.video.android svideo SDK, served only by the
// vendor's own repository, not by the registry): the flash mode of the recorder. Only the constant the app uses.
package com.aliyun.svideosdk.common.struct.recorder;

public enum FlashType {
    ON
}
