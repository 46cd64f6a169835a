/*
 * A thin pass-through to one AccessibilityNodeInfo: each method forwards its argument to the node
 * call of the same name, so helpers fill a node through it.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void addAction(NodeAction action) {
        nodeInfo.addAction(action.action);
    }

    /**
     * Adds an action by its integer id, such as ACTION_SCROLL_FORWARD.
     */
    public void addActionId(int actionId) {
        nodeInfo.addAction(actionId);
    }

    public void setClassName(CharSequence className) {
        nodeInfo.setClassName(className);
    }

    public void setStateDescription(CharSequence description) {
        nodeInfo.setStateDescription(description);
    }
}
