/*
 * A single callback with no arguments that a caller runs to signal completion.
 */
package com.ixsalix.huixinxuan.listener;

public interface OnBehaviorActionFinishListener {
    void onBehaviorFinish();
}
