package app.anim.widget;

import android.view.View;

import androidx.recyclerview.widget.o0_2;

import views.SystemInsets;

// Applies insets to a view on top of its initial relative padding.
public interface PaddingInsetsListener {
    SystemInsets onApplyRelativeInsets(View view, SystemInsets insets, o0_2 initialPadding);
}
