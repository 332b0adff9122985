// Stand-in for Baidu face SDK's LivenessTypeEnum (the liveness actions a user is asked to do).
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeft, HeadRight, HeadLeftOrRight, HeadUp, HeadDown
}
