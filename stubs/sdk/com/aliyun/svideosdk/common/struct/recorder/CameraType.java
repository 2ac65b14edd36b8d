// Stand-in for the Aliyun short-video SDK enum CameraType (com.aliyun.video.android svideo SDK, served only by the
// vendor's own repository, not by the registry): the camera the recording starts with. Only the constant the app uses.
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType {
    FRONT
}
