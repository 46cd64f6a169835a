/*
 * Links a host view to accessibility services by publishing a node provider that models parts of
 * the host as virtual views with integer ids. Subclasses list the ids, hit-test points, fill each
 * node and perform actions. The provider builds the host node with those ids as children and sends
 * actions on other ids to the subclass. dispatchHoverEvent keeps the hovered id between calls and
 * sends hover exit and enter events through sendEventForVirtualView, which invalidateVirtualView
 * also uses to announce content changes.
 */
package helper;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import accessibility.NodeInfoWrapper;

/**
 * Gives accessibility services virtual views inside one host view.
 */
public abstract class VirtualViewHelper extends View.AccessibilityDelegate {
    /**
     * Integer.MIN_VALUE marks no virtual view; -1 cannot, since it is HOST_VIEW_ID.
     */
    public static final int INVALID_ID = Integer.MIN_VALUE;
    public static final int HOST_ID = AccessibilityNodeProvider.HOST_VIEW_ID;
    public final View host;
    private int hoveredId = INVALID_ID;

    private final AccessibilityNodeProvider provider = new AccessibilityNodeProvider() {
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
            // The host fills its own node first, which then gets one child for each id from
            // getVisibleVirtualViews.
            if (id == HOST_ID) {
                AccessibilityNodeInfo info = new AccessibilityNodeInfo(host);
                host.onInitializeAccessibilityNodeInfo(info);
                ArrayList<Integer> ids = new ArrayList<>();
                getVisibleVirtualViews(ids);
                for (int child : ids) {
                    info.addChild(host, child);
                }
                return info;
            }
            // A virtual node takes the host's enabled state and package before the subclass fills
            // it.
            AccessibilityNodeInfo info = new AccessibilityNodeInfo(host, id);
            info.setParent(host);
            info.setEnabled(host.isEnabled());
            info.setPackageName(host.getContext().getPackageName());
            onPopulateNodeForVirtualView(id, new NodeInfoWrapper(info));
            return info;
        }

        @Override
        public boolean performAction(int id, int action, Bundle arguments) {
            // Actions on the host go back to the view; all others go to the subclass.
            return id == HOST_ID ? host.performAccessibilityAction(action, arguments) : onPerformActionForVirtualView(id, action, arguments);
        }
    };

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract int getVirtualViewAt(float x, float y);

    public abstract void getVisibleVirtualViews(ArrayList virtualViewIds);

    public abstract boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper info);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return provider;
    }

    // Moves the hover to the virtual view under the pointer; true while one is hovered.
    public final boolean dispatchHoverEvent(MotionEvent event) {
        int id = event.getAction() == MotionEvent.ACTION_HOVER_EXIT ? INVALID_ID : getVirtualViewAt(event.getX(), event.getY());
        // A -1 from getVirtualViewAt means nothing is under the pointer; mapping it to INVALID_ID
        // keeps hover events off the host id.
        if (id == -1) {
            id = INVALID_ID;
        }
        // Moving from view 0 to empty space sends an exit for 0; sendEventForVirtualView drops the
        // enter for INVALID_ID.
        if (id != hoveredId) {
            sendEventForVirtualView(hoveredId, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            hoveredId = id;
            sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
        return id != INVALID_ID;
    }

    public final void invalidateVirtualView(int virtualViewId) {
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    // Sends an event from the virtual view through the host's parent while accessibility is on.
    public final boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = host.getParent();
        AccessibilityManager manager = host.getContext().getSystemService(AccessibilityManager.class);
        // Nothing is sent for INVALID_ID, for a host without a parent, or while accessibility is
        // off, and the result is then false.
        if (virtualViewId == INVALID_ID || parent == null || !manager.isEnabled()) {
            return false;
        }
        AccessibilityEvent event = new AccessibilityEvent(eventType);
        event.setSource(host, virtualViewId);
        event.setPackageName(host.getContext().getPackageName());
        return parent.requestSendAccessibilityEvent(host, event);
    }
}
