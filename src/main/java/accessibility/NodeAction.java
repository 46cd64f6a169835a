/*
 * Wraps one platform accessibility action so NodeInfoWrapper.addAction can add it; SET_PROGRESS is
 * one shared instance.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class NodeAction {
    public static final NodeAction SET_PROGRESS = new NodeAction(AccessibilityAction.ACTION_SET_PROGRESS);
    public final AccessibilityAction action;

    public NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
