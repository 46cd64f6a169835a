package app.anim.widget;

// Marks a callback registered on a widget.
public interface WidgetCallback {
}
